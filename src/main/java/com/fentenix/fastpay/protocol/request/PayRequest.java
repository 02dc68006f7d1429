package com.fentenix.fastpay.protocol.request;

import com.fentenix.fastpay.protocol.base.BaseMessageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayRequest extends BaseMessageRequest {
	public String orderId;
	public String bindId;
	public ArrayList payParams;

	public PayRequest(String orderId, String bindId, ArrayList payParams) {
		super(4);
		this.orderId = orderId;
		this.bindId = bindId;
		this.payParams = payParams;
	}

	@Override
	protected final void buildBody(JSONObject body) throws JSONException {
		body.put("OrderID", orderId);
		body.put("BindID", bindId);
		JSONArray params = new JSONArray();
		for (Object o : payParams) {
			PayParam param = (PayParam) o;
			params.put(new JSONObject().put("Key", param.key).put("Value", param.value));
		}
		body.put("PayParams", params);
	}
}
