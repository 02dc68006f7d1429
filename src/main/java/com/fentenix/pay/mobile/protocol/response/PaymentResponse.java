package com.fentenix.pay.mobile.protocol.response;

import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;

/**
 * 应用/绑卡支付应答(33315): PayOrder, TransID
 */
public final class PaymentResponse extends BaseResponse {
	public String payOrder;
	public String transId;

	public PaymentResponse() {
		commandId = 33315;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0 && body != null) {
			payOrder = body.optString("PayOrder", null);
			transId = body.optString("TransID", null);
		}
	}
}
