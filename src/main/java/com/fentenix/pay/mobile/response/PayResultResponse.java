package com.fentenix.pay.mobile.response;

import org.json.JSONException;

/**
 * 支付/充值结果查询应答(33288): Status 0处理中, 1成功, 其他失败
 */
public final class PayResultResponse extends BaseResponse {
	public int status = -1;
	public int balance;
	private String retMsg;

	public PayResultResponse() {
		commandId = 33288;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0) {
			if (body == null)
				throw new ResponseException("body is null");
			status = body.optInt("Status", -1);
			balance = body.optInt("Balance");
			retMsg = body.optString("RetMsg", null);
		}
	}

	@Override
	public String getRetMsg() {
		return retMsg != null ? retMsg : getErrorMsg();
	}

	public String getResultMessage() {
		return getRetMsg();
	}
}
