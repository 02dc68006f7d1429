/*
 * Parses a JSON envelope into header fields and keeps the "Body" object for UpdateResponse to read
 * after it calls super.parse. Only retCode is not transient, so it alone survives Java
 * serialization of the object.
 */
package com.fentenix.mpay.protocol;

import java.io.Serializable;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BaseResponse implements Serializable {
	protected transient JSONObject root;
	protected transient JSONObject body;
	protected transient StringBuffer buffer;
	public transient int commandId;
	public transient int msgId;
	public transient int nodeType;
	public transient String nodeId = "";
	public transient String version = "";
	public transient String tokenId = "";
	public transient String errorMsg = "";
	/**
	 * Starts at -1 so that a reply without RetCode is never read as the success value 0 that
	 * UpdateResponse checks for.
	 */
	public int retCode = -1;

	public void parse(String response) throws Exception {
		if (response == null || "".equals(response))
			throw new Exception("response is null.");
		JSONTokener jsonTokener = new JSONTokener(response);
		// The top value must be a JSON object; an array or a bare value makes this cast throw.
		root = (JSONObject) jsonTokener.nextValue();

		// isNull is true both for an absent key and for a JSON null, so a missing header key keeps
		// its default.
		if (!root.isNull("Body"))
			body = root.getJSONObject("Body");
		if (!root.isNull("CommandID"))
			commandId = root.getInt("CommandID");
		if (!root.isNull("MsgID"))
			msgId = root.getInt("MsgID");
		if (!root.isNull("NodeType"))
			nodeType = root.getInt("NodeType");
		if (!root.isNull("NodeID"))
			nodeId = root.getString("NodeID");
		if (!root.isNull("Version"))
			version = root.getString("Version");
		if (!root.isNull("TokenID"))
			tokenId = root.getString("TokenID");
		if (!root.isNull("RetCode"))
			retCode = root.getInt("RetCode");
		if (!root.isNull("ErrorMsg"))
			errorMsg = root.getString("ErrorMsg");

	}

	public String toString() {
		buffer = new StringBuffer();
		buffer.append("CommandID:" + commandId).append(" MsgID:" + msgId)
				.append(" NodeType:" + nodeType).append(" NodeID:" + nodeId)
				.append(" Version:" + version).append(" TokenID:" + tokenId)
				.append(" RetCode:" + retCode);
		return buffer.toString();
	}
}
