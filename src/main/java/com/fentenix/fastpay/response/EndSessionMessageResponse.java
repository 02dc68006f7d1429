/*
 * Response to command 32770 that carries only the base header fields. parseBody leaves the body
 * unread, and toString prints just the header.
 */
package com.fentenix.fastpay.response;

import com.fentenix.fastpay.protocol.base.BaseMessageResponse;

public final class EndSessionMessageResponse extends BaseMessageResponse {

	public EndSessionMessageResponse() {
		super(32770);
	}

	@Override
	public final String toString() {
		return "EndSessionMessageResponse [CommandID=" + commandId + ", MsgID="
				+ msgId + ", Version=" + version + ", TokenID=" + tokenId
				+ ", RetCode=" + retCode + ", ErrorMsg=" + errorMsg
				+ ", KeySeq=" + keySeq + "]";
	}
	
	@Override
	public final void parseBody(String body) {
	}

}
