package com.fentenix.fastpay.protocol.request;

import com.fentenix.fastpay.protocol.base.BaseMessageRequest;

public final class GetItemsRequest extends BaseMessageRequest {
	public GetItemsRequest() {
		super(6);
	}
}
