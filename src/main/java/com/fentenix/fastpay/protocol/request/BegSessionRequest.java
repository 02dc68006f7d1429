package com.fentenix.fastpay.protocol.request;

import com.fentenix.fastpay.protocol.base.BaseMessageRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class BegSessionRequest extends BaseMessageRequest {
	public String payOrder;

	public BegSessionRequest(String payOrder) {
		super(1);
		this.payOrder = payOrder;
	}

	@Override
	protected final void buildBody(JSONObject body) throws JSONException {
		body.put("PayOrder", payOrder);
	}
}
