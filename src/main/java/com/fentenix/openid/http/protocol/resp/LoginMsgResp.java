/*
 * Delegates parsing to BaseResponse, so callers read uid, accessToken, clientSecret and error
 * fields through the inherited getters.
 */
package com.fentenix.openid.http.protocol.resp;

import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;

public class LoginMsgResp extends BaseResponse {

	private static final long serialVersionUID = -127496573263385916L;

	@Override
	public void parseJson(String response) throws JSONException,
			ResponseException {
		super.parseJson(response);
		
		// Rejects a parse that left no object.
		if (mJsonObject == null) {
			throw new ResponseException("body is null");
		}

	}

}
