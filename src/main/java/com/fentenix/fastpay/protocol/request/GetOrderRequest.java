package com.fentenix.fastpay.protocol.request;

import com.fentenix.fastpay.protocol.base.BaseMessageRequest;

public final class GetOrderRequest extends BaseMessageRequest {
	public GetOrderRequest() {
		super(3);
	}
}
