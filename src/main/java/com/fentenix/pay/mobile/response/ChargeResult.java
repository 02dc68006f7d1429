package com.fentenix.pay.mobile.response;

import org.json.JSONException;

/**
 * 卡类支付/充值应答(33301)
 */
public final class ChargeResult extends BaseResponse {
	public String transId;
	public String transactionId;

	public ChargeResult() {
		commandId = 33301;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0 && body != null)
			transId = transactionId = body.optString("TransID", null);
	}
}
