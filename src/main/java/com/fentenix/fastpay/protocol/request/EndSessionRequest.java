package com.fentenix.fastpay.protocol.request;

import com.fentenix.fastpay.protocol.base.BaseMessageRequest;

public final class EndSessionRequest extends BaseMessageRequest {
	public EndSessionRequest() {
		super(2);
	}
}
