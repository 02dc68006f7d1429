/*
 * Parses a JSON reply with the inherited BaseResponse logic, so the mobile field and error fields
 * come from the base getters.
 */
package com.fentenix.openid.http.protocol.resp;

import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;

public class SearchBindMobileResp extends BaseResponse {

	private static final long serialVersionUID = -8437637420704579556L;

	@Override
	public void parseJson(String response) throws JSONException,
			ResponseException {
		// Must run first, because it is what sets mJsonObject.
		super.parseJson(response);
	
		if (mJsonObject == null) {
			throw new ResponseException("body is null");
		}

	}

}
