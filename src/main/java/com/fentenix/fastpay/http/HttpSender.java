package com.fentenix.fastpay.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

/**
 * 异步POST, 结果在调用线程的Looper上交给 JsonResponseHandler
 */
public final class HttpSender {
	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void post(Context context, String url, Header[] headers, String body,
			String contentType, JsonResponseHandler handler) {
		client.post(context, url, headers, new StringEntity(body, "UTF-8"), contentType, handler);
	}
}
