package com.fentenix.pay.mobile.response;

import org.json.JSONException;

/**
 * 应答报文: CommandID, MsgID, NodeType, NodeID, Version, TokenID, RetCode, ErrorMsg, Body (解析见mpay的BaseResponse2)
 */
public class BaseResponse extends com.fentenix.mpay.protocol.BaseResponse {
	/** 报文中实际的CommandID (32768为通用错误包) */
	public transient int type;
	public transient String errorMessage = "";
	public transient String message = "";
	public transient String errMsg = "";

	public void parse(String response) throws JSONException, ResponseException {
		parseBody(response);
	}

	public void parseBody(String response) throws JSONException, ResponseException {
		try {
			super.parse(response);
		} catch (JSONException e) {
			throw e;
		} catch (Exception e) {
			throw new ResponseException(e.getMessage());
		}
		type = commandId;
		errorMessage = message = errMsg = errorMsg;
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
}
