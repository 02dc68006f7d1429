package com.fentenix.pay.mobile.protocol.response;

import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;

/**
 * SDK公告应答(33794): Affiche
 */
public final class AfficheResponse extends BaseResponse {
	private String affiche;

	public AfficheResponse() {
		commandId = 33794;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0 && body != null)
			affiche = body.optString("Affiche", null);
	}

	public String getAffiche() {
		return affiche;
	}
}
