package com.fentenix.fastpay.protocol.request;

import com.fentenix.fastpay.protocol.base.BaseMessageRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryPayResultRequest extends BaseMessageRequest {
	public String orderId;

	public QueryPayResultRequest(String orderId) {
		super(5);
		this.orderId = orderId;
	}

	@Override
	protected final void buildBody(JSONObject body) throws JSONException {
		body.put("OrderID", orderId);
	}
}
