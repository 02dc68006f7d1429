/*
 * Serializes a PayRequest to JSON, signs it and posts it, leaving the reply to PayCallback. Every
 * failure before the post is reported through taskCallback.onError and still returns true, so the
 * return value carries no success information. -1 means no network, and -3 means the body could
 * not be built or signed.
 */
package com.fentenix.fastpay.task.command;

import android.content.Context;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.error.ExceptionError;
import com.fentenix.fastpay.error.ParseError;
import com.fentenix.fastpay.error.ResponseError;
import com.fentenix.fastpay.http.HttpSender;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.fastpay.protocol.request.PayRequest;
import com.fentenix.fastpay.task.callback.TaskCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.fastpay.util.StringUtil;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;

/**
 * 支付command,将签名后的支付请求发送给服务器端 pay command, sends the signed pay
 * request and reports the result on {@link TaskCallback}.
 * 
 */
public final class PayCommand {
	/**
	 * Synchronized on the class, so concurrent sends from different threads build and hand off
	 * their requests one at a time.
	 */
	public static synchronized boolean send(Context c, String url, PayRequest req,
			TaskCallback taskCallback) {

		// Checked first, so an offline device fails fast with -1 before any serialization.
		if (!DeviceUtils.isNetworkAvailable(c)) {
			new ExceptionError("network invalid");
			taskCallback.onError(-1, "network invalid");
			return true;
		}

		String reqJsonStr = null;
		try {
			reqJsonStr = req.toJsonString();
		} catch (JSONException e) {
			new ResponseError(e.getMessage());
			taskCallback.onError(-3, e.getMessage());
			return true;
		} catch (ParseError e) {
			new ParseError(e.getMessage());
			taskCallback.onError(-3, e.getMessage());
			return true;
		}

		if (StringUtil.isEmpty(reqJsonStr)) {
			new ResponseError("parse json error");
			taskCallback.onError(-3, "parse json error");
			return true;
		}

		Logger.debug("PayCommand", "req'data" + reqJsonStr);

		String checkSign = null;
		try {
			// The session key is appended to the body before signing. PayCallback verifies the
			// reply with the same body-plus-sessionKey scheme.
			checkSign = DesProxy.sign(reqJsonStr + FastPayConfig.sessionKey);
		} catch (Exception e) {
			new ResponseError("parse json error");
			taskCallback.onError(-3, "Body-Sign invalid");
			return true;
		}

		if (StringUtil.isEmpty(checkSign)) {
			new ResponseError("parse json error");
			taskCallback.onError(-3, "Body-Sign invalid");
			return true;
		}

		Header[] headers = new Header[] { new BasicHeader("Body-Sign",
				checkSign) };

		// The exact reqJsonStr that was signed is sent as the body, because the Body-Sign header
		// corresponds to that text only.
		HttpSender.post(c, url, headers, reqJsonStr, "application/json",
				new PayCallback(taskCallback));
		
		return true;
	}
}
