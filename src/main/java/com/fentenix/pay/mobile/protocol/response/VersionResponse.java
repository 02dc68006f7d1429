package com.fentenix.pay.mobile.protocol.response;

import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;

/**
 * 应用版本应答(33793): AppVersion, DLUrl, IfMust(1 强制升级), ApkSize
 */
public final class VersionResponse extends BaseResponse {
	private String appVersion;
	private String dlUrl;
	private int ifMust;
	private int apkSize;

	public VersionResponse() {
		commandId = 33793;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0 && body != null) {
			appVersion = body.optString("AppVersion", null);
			dlUrl = body.optString("DLUrl", null);
			ifMust = body.optInt("IfMust");
			apkSize = body.optInt("ApkSize");
		}
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getDlUrl() {
		return dlUrl;
	}

	public int getIfMust() {
		return ifMust;
	}

	public int getApkSize() {
		return apkSize;
	}
}
