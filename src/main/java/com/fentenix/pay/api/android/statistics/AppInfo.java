package com.fentenix.pay.api.android.statistics;

import org.json.JSONObject;

/**
 * 应用标记(app_flag)内容: {"appuseseq":"应用流水号"}
 */
public final class AppInfo {
	public String appuseseq;

	public void parseJson(String json) {
		try {
			appuseseq = new JSONObject(json).optString("appuseseq", null);
		} catch (Exception e) {
			appuseseq = null;
		}
	}
}
