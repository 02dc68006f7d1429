package com.fentenix.fastpay.protocol.base;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.error.ParseError;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键支付请求: 报文头 CommandID, MsgID, Version, TokenID, KeySeq; Body 为3DES加密的json,
 * 会话建立前用内置密钥 KeySeq 加密, 之后用会话的 desKey
 */
public abstract class BaseMessageRequest {
	private static final AtomicInteger msgIdSeq = new AtomicInteger(1);
	public final int commandId;
	public final int msgId = msgIdSeq.getAndIncrement();
	public String version = "1.0";

	protected BaseMessageRequest(int commandId) {
		this.commandId = commandId;
	}

	protected void buildBody(JSONObject body) throws JSONException {
	}

	public String toJsonString() throws JSONException, ParseError {
		JSONObject body = new JSONObject();
		buildBody(body);
		String encrypted = FastPayConfig.desKey == null ? DesProxy.encrypt(body.toString(), FastPayConfig.keySeq)
				: DesProxy.encrypt(body.toString(), FastPayConfig.desKey);
		if (encrypted == null)
			throw new ParseError("3Des body error.");
		JSONObject json = new JSONObject();
		json.put("CommandID", commandId);
		json.put("MsgID", msgId);
		json.put("Version", version);
		json.put("TokenID", FastPayConfig.tokenId);
		json.put("KeySeq", FastPayConfig.keySeq);
		json.put("Body", encrypted);
		return json.toString();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [CommandID=" + commandId + ", MsgID=" + msgId + "]";
	}
}
