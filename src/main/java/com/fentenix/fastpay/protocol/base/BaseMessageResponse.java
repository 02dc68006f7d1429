package com.fentenix.fastpay.protocol.base;

import com.fentenix.fastpay.error.ParseError;
import com.fentenix.fastpay.error.ResponseError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键支付应答: 报文头 CommandID, MsgID, Version, TokenID, RetCode, ErrorMsg, KeySeq 及字符串 Body
 */
public abstract class BaseMessageResponse implements Serializable {
	public int commandId;
	public int msgId;
	public String version;
	public String tokenId;
	public int retCode;
	public String errorMsg;
	public int keySeq;
	// RetCode 与 ErrorMsg 的别名
	public int errorCode;
	public String errorMessage;

	public BaseMessageResponse(int commandId) {
		this.commandId = commandId;
	}

	public void parse(JSONObject json) throws Exception {
		msgId = json.optInt("MsgID");
		version = json.optString("Version");
		tokenId = json.optString("TokenID");
		retCode = errorCode = json.getInt("RetCode");
		errorMsg = errorMessage = json.optString("ErrorMsg");
		keySeq = json.optInt("KeySeq");
		if (retCode == 0)
			parseBody(json.getString("Body"));
	}

	public abstract void parseBody(String body) throws ParseError, ResponseError, JSONException;

	/** 数组元素为对象时转为 HashMap, 以便应答可序列化 */
	protected ArrayList parseArrayList(JSONArray array) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			Object item = array.get(i);
			if (item instanceof JSONObject) {
				JSONObject obj = (JSONObject) item;
				HashMap<String, Object> map = new HashMap<String, Object>();
				for (Iterator it = obj.keys(); it.hasNext();) {
					String key = (String) it.next();
					map.put(key, obj.get(key));
				}
				item = map;
			}
			list.add(item);
		}
		return list;
	}

	protected String[] parseStringArray(JSONArray array) throws JSONException {
		String[] items = new String[array.length()];
		for (int i = 0; i < items.length; i++)
			items[i] = array.getString(i);
		return items;
	}
}
