package com.fentenix.fastpay.task.command;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.error.ExceptionError;
import com.fentenix.fastpay.error.ResponseError;
import com.fentenix.fastpay.error.ServerError;
import com.fentenix.fastpay.http.JsonResponseHandler;
import com.fentenix.fastpay.protocol.base.BaseMessageResponse;
import com.fentenix.fastpay.task.callback.TaskCallback;
import com.fentenix.fastpay.util.StringUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 建立会话、取商品、结束会话的应答: 验签, 解析到给定的应答对象, ErrorCode为0时 onSuccess
 */
final class MessageCallback extends JsonResponseHandler {
	final BaseMessageResponse resp;
	final TaskCallback taskCallback;

	MessageCallback(BaseMessageResponse resp, TaskCallback callback) {
		this.resp = resp;
		taskCallback = callback;
	}

	@Override
	public final void onFailure(Throwable t, String res) {
		new ExceptionError(t);
		taskCallback.onError(-1, t.getMessage());
	}

	@Override
	public final void onFailure(Throwable t, JSONArray err) {
		onFailure(t, (String) null);
	}

	@Override
	public final void onFailure(Throwable t, JSONObject err) {
		onFailure(t, (String) null);
	}

	@Override
	public final void onSuccess(Header[] headers, JSONObject response, String respRawStr) {
		String bodysign = null;
		for (int i = 0; headers != null && i < headers.length; i++) {
			if ("Body-Sign".equalsIgnoreCase(headers[i].getName()))
				bodysign = headers[i].getValue();
		}
		if (StringUtil.isEmpty(bodysign)) {
			new ResponseError("response error");
			taskCallback.onError(-3, "response error");
			return;
		}
		if (!bodysign.equalsIgnoreCase(DesProxy.sign(respRawStr + FastPayConfig.sessionKey))) {
			new ResponseError("response sign error");
			taskCallback.onError(-4, "response sign error");
			return;
		}
		try {
			resp.parse(response);
		} catch (Exception exception) {
			taskCallback.onError(-3, exception.getMessage());
			return;
		}
		Logger.debug("MessageCommand", resp.toString());
		if (resp.errorCode == 0) {
			taskCallback.onSuccess(resp);
			return;
		}
		new ServerError(resp.errorMessage);
		taskCallback.onError(resp.errorCode, resp.errorMessage);
	}

	@Override
	public final void onJsonFormatError() {
		new ResponseError("resp json format error!");
		taskCallback.onError(-3, "resp json format error");
	}
}
