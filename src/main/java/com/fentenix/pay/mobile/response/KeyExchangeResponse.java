package com.fentenix.pay.mobile.response;

import org.json.JSONException;

/**
 * 密钥交换应答(33537): KeyIndex, KeySeq, PublicKey, ModKey(服务端公钥), DesKey, DesIv(以本端临时公钥加密)
 */
public final class KeyExchangeResponse extends BaseResponse {
	public int keySeq;
	public String publicKey;
	public String modKey;
	public String desKey;
	public String desIv;

	public KeyExchangeResponse() {
		commandId = 33537;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0 && body != null) {
			keySeq = body.optInt("KeySeq", -1);
			publicKey = body.optString("PublicKey", "");
			modKey = body.optString("ModKey", "");
			desKey = body.optString("DesKey", "");
			desIv = body.optString("DesIv", "");
		}
	}
}
