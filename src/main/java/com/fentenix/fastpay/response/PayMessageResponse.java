/*
 * Response to command 32772 that carries only the base header fields. parseBody leaves the body
 * unread, and toString prints just the header.
 */
package com.fentenix.fastpay.response;

import com.fentenix.fastpay.protocol.base.BaseMessageResponse;

//快捷支付返回
public final class PayMessageResponse extends BaseMessageResponse {

	public PayMessageResponse() {
		super(32772);
	}

	@Override
	public final void parseBody(String body)  {
		
	}

	@Override
	public final String toString() {
		return "PayMessageResponse [CommandID=" + commandId + ", MsgID=" + msgId
				+ ", Version=" + version + ", TokenID=" + tokenId
				+ ", RetCode=" + retCode + ", ErrorMsg=" + errorMsg
				+ ", KeySeq=" + keySeq + "]";
	}

}
