/*
 * Turns a request into a JSON envelope. toJsonString writes the shared header fields into the json
 * object, then asks buildBody, which ClientInfoRequest overrides, for an object to place under
 * "Body". The base buildBody returns null, so a plain message carries only a header.
 */
package com.fentenix.mpay.protocol;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMessage implements Serializable {
	/**
	 * Default command id; ClientInfoRequest replaces it with 1025 in its constructor.
	 */
	public int commandId = 1;
	public int msgId = 0;
	public int nodeType = 0;
	public String nodeId = "absc";
	public String version = "3.3.0";
	public String tokenId = "";
	public int retCode = 0;
	public String errorMsg = "";
	/**
	 * Every toJsonString call writes into this same object. A key put by an earlier call, such as
	 * NodeID or TokenID, stays in the output even if that field is empty on a later call.
	 */
	protected JSONObject json = new JSONObject();

	public BaseMessage() {
	}

	public final void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public final String toJsonString() throws JSONException {
		// store command information in head
		json.put("CommandID", commandId);
		json.put("MsgID", msgId);
		json.put("NodeType", nodeType);
		json.put("RetCode", retCode);
		if (nodeId != null && !"".equals(nodeId)) {
			json.put("NodeID", nodeId);
		}
		json.put("Version", version);
		if (tokenId != null && !"".equals(tokenId)) {
			json.put("TokenID", tokenId);
		}

		JSONObject jsonBody = buildBody();

		// store the body to the whole json object
		if (jsonBody != null)
			json.put("Body", jsonBody);
		return json.toString();
	}

	JSONObject buildBody() throws JSONException {
		return null;
	}
}
