/*
 * Verifies and interprets the server's reply to a pay request, reporting one TaskCallback outcome.
 * The three onFailure overloads cover transport errors with -1. onSuccess requires a Body-Sign
 * header matching, ignoring case, the signature of the raw body plus FastPayConfig.sessionKey. It
 * then parses a PayMessageResponse and passes it on when errorCode is 0. Unlike the get-order and
 * query handlers, no status field is checked here.
 */
package com.fentenix.fastpay.task.command;

import com.fentenix.fastpay.error.ExceptionError;
import com.fentenix.fastpay.error.ResponseError;
import com.fentenix.fastpay.error.ServerError;
import com.fentenix.fastpay.http.JsonResponseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.fastpay.response.PayMessageResponse;
import com.fentenix.fastpay.task.callback.TaskCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.fastpay.util.StringUtil;
import com.fentenix.fastpay.config.FastPayConfig;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付结果 pay command callback
 * 
 */
final class PayCallback extends JsonResponseHandler {
	final TaskCallback taskCallback;

	PayCallback(TaskCallback callback) {
		taskCallback = callback;
	}

	@Override
	public final void onFailure(Throwable t, String res) {
		super.onFailure(t, res);
		new ExceptionError(t);
		taskCallback.onError(-1, t.getMessage());
	}

	@Override
	public final void onFailure(Throwable t, JSONArray err) {
		super.onFailure(t, err);
		new ExceptionError(t);
		taskCallback.onError(-1, t.getMessage());
	}

	@Override
	public final void onFailure(Throwable t, JSONObject err) {
		super.onFailure(t, err);
		new ExceptionError(t);
		taskCallback.onError(-1, t.getMessage());
	}

	@Override
	public final void onSuccess(Header[] headers, JSONObject response, String respRawStr) {
		// -3 covers every malformed reply: no JSON object, no headers, no Body-Sign header, or no
		// local signature.
		if (response == null || headers == null || headers.length == 0) {
			new ResponseError("response error");
			taskCallback.onError(-3, "response error");
			return;
		}

		// 获取验签字符串
		String bodysign = null;
		// The first header named Body-Sign, in any letter case, is taken and the rest are ignored.
		for (Header h : headers) {
			if ("Body-Sign".equalsIgnoreCase(h.getName())) {
				bodysign = h.getValue();
				break;
			}
		}

		if (StringUtil.isEmpty(bodysign)) {
			new ResponseError("response error");
			taskCallback.onError(-3, "response error");
			return;
		}

		// 生成checksign
		String myChecksign = null;
		try {
			// The local signature is built from respRawStr, the unparsed body. If that text
			// differs from what was signed, the comparison below fails with -4. A signing
			// exception leaves the value null, which reports -3.
			myChecksign = DesProxy.sign(respRawStr + FastPayConfig.sessionKey);
		} catch (Exception e) {
			// 签名失败时由下面的空值检查处理
		}
		if (StringUtil.isEmpty(myChecksign)) {
			new ResponseError("response error");
			taskCallback.onError(-3, "response error");
			return;
		}

		// 验证checksign是否正确
		if (!bodysign.equalsIgnoreCase(myChecksign)) {
			new ResponseError("response sign error");
			taskCallback.onError(-4, "response sign error");
			return;
		}

		PayMessageResponse resp = new PayMessageResponse();
		try {
			// A parse exception reports -3 with the exception's message, and nothing reaches
			// onSuccess.
			resp.parse(response);
		} catch (Exception exception) {
			taskCallback.onError(-3, exception.getMessage());
			return;
		}

		Logger.debug("PayCommand", resp.toString());

		// 检查errorCode,当服务器端返回的ErrorCode为0 则证明服务器返回的数据是正确的,否则错误.
		int resultCode = resp.errorCode;
		// Example: errorCode 0 forwards resp to onSuccess; errorCode 3001 reports onError(3001,
		// errorMessage), so the caller sees the server's own code.
		if (resultCode == 0) {
			taskCallback.onSuccess(resp);
			return;
		}
		// 服务器返回错误,调用"onError"
		new ServerError(resp.errorMessage);
		taskCallback.onError(resultCode, resp.errorMessage);
	}

	@Override
	public final void onJsonFormatError() {
		new ResponseError("resp json format error!");
		taskCallback.onError(-3, "resp json format error");
	}
}
