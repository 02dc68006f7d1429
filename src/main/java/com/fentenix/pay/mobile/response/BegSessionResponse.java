package com.fentenix.pay.mobile.response;

import org.json.JSONException;

/**
 * 建立会话应答(32769). UserName一项携带升级包的下载地址
 */
public final class BegSessionResponse extends BaseResponse {
	private String userId;
	private String cfgVersion;
	private int updateType = -1;
	private String userName;

	public BegSessionResponse() {
		commandId = 32769;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0 && body != null) {
			userId = body.optString("UserID", null);
			cfgVersion = body.optString("CfgVersion", null);
			updateType = body.optInt("UpdateType", -1);
			userName = body.optString("UserName", null);
		}
	}

	public String getUserId() {
		return userId;
	}

	public String getCfgVersion() {
		return cfgVersion;
	}

	public int getUpdateType() {
		return updateType;
	}

	public String getUserName() {
		return userName;
	}
}
