package com.fentenix.fastpay.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 应答须为json对象; 验签要用原始报文, 所以连同原文一起交给 onSuccess
 */
public abstract class JsonResponseHandler extends JsonHttpResponseHandler {
	@Override
	public final void onSuccess(int statusCode, Header[] headers, String responseBody) {
		Object json = null;
		try {
			json = new JSONTokener(responseBody).nextValue();
		} catch (Exception e) {
			// 非json由下面处理
		}
		if (json instanceof JSONObject)
			onSuccess(headers, (JSONObject) json, responseBody);
		else
			onJsonFormatError();
	}

	/** loopj 最后送到的消息: 应答已交出, 不必再留住 */
	@Override
	public void onFinish() {
		HttpSender.pending.remove(this);
	}

	public abstract void onSuccess(Header[] headers, JSONObject response, String respRawStr);

	public abstract void onJsonFormatError();
}
