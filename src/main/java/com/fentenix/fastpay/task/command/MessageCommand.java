package com.fentenix.fastpay.task.command;

import android.content.Context;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.error.ExceptionError;
import com.fentenix.fastpay.error.ParseError;
import com.fentenix.fastpay.http.HttpSender;
import com.fentenix.fastpay.http.JsonResponseHandler;
import com.fentenix.fastpay.protocol.base.BaseMessageRequest;
import com.fentenix.fastpay.protocol.base.BaseMessageResponse;
import com.fentenix.fastpay.task.callback.TaskCallback;
import com.fentenix.fastpay.util.StringUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;

/**
 * 建立会话、取商品、结束会话等命令: 签名后发出请求, 应答验签解析后交给 {@link TaskCallback}
 */
public final class MessageCommand {
	public static boolean send(Context c, String url, BaseMessageRequest req, BaseMessageResponse resp,
			TaskCallback taskCallback) {
		return send(c, url, req, new MessageCallback(resp, taskCallback), taskCallback);
	}

	static synchronized boolean send(Context c, String url, BaseMessageRequest req, JsonResponseHandler handler,
			TaskCallback taskCallback) {
		if (!DeviceUtils.isNetworkAvailable(c)) {
			new ExceptionError("network invalid");
			taskCallback.onError(-1, "network invalid");
			return true;
		}
		String reqJsonStr;
		String checkSign;
		try {
			reqJsonStr = req.toJsonString();
			checkSign = DesProxy.sign(reqJsonStr + FastPayConfig.sessionKey);
		} catch (JSONException e) {
			taskCallback.onError(-3, e.getMessage());
			return true;
		} catch (ParseError e) {
			taskCallback.onError(-3, e.getMessage());
			return true;
		}
		if (StringUtil.isEmpty(checkSign)) {
			taskCallback.onError(-3, "Body-Sign invalid");
			return true;
		}
		Logger.debug("MessageCommand", req.toString());
		Header[] headers = new Header[] { new BasicHeader("Body-Sign", checkSign) };
		HttpSender.post(c, url, headers, reqJsonStr, "application/json", handler);
		return true;
	}
}
