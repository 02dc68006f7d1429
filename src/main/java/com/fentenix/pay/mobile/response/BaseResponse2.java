package com.fentenix.pay.mobile.response;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 应答报文: CommandID, MsgID, NodeType, NodeID, Version, TokenID, RetCode, ErrorMsg, Body
 */
public class BaseResponse2 implements Serializable {
	protected transient JSONObject root;
	protected transient JSONObject body;
	protected transient StringBuffer buffer;
	public transient int commandId;
	/** 报文中实际的CommandID (32768为通用错误包) */
	public transient int type;
	public transient int msgId;
	public transient int nodeType;
	public transient String nodeId = "";
	public transient String version = "";
	public transient String tokenId = "";
	public transient String errorMsg = "";
	public transient String errorMessage = "";
	public transient String message = "";
	public transient String errMsg = "";
	public int retCode = -1;

	public void parse(String response) throws JSONException, ResponseException {
		parseBody(response);
	}

	public void parseBody(String response) throws JSONException, ResponseException {
		if (response == null || "".equals(response))
			throw new ResponseException("response is null.");
		root = (JSONObject) new JSONTokener(response).nextValue();

		if (!root.isNull("Body"))
			body = root.getJSONObject("Body");
		if (!root.isNull("CommandID"))
			type = commandId = root.getInt("CommandID");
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
			errorMsg = errorMessage = message = errMsg = root.getString("ErrorMsg");
	}

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public String getTokenId() {
		return tokenId;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getMessage() {
		return getErrorMsg();
	}

	public String getRetMsg() {
		return getErrorMsg();
	}

	public String toString() {
		buffer = new StringBuffer();
		buffer.append("CommandID:" + commandId).append(" MsgID:" + msgId)
				.append(" NodeType:" + nodeType).append(" NodeID:" + nodeId)
				.append(" Version:" + version).append(" TokenID:" + tokenId)
				.append(" RetCode:" + retCode).append(" ErrorMsg:" + errorMsg);
		return buffer.toString();
	}
}
