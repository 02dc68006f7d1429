package com.fentenix.pay.mobile.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密钥交换应答(33537): 取出签名所用密钥表序号 Body.KeyIndex
 */
public final class JsonPacket {
	public int keyIndex;

	public void parse(String content) throws JSONException {
		keyIndex = new JSONObject(content).getJSONObject("Body").getInt("KeyIndex");
	}
}
