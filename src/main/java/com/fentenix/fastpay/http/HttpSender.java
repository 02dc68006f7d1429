package com.fentenix.fastpay.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 异步POST, 结果在调用线程的Looper上交给 JsonResponseHandler
 */
public final class HttpSender {
	private static final AsyncHttpClient client = new AsyncHttpClient();
	/** loopj 1.4.4 的消息只弱引用 handler: 应答交到Looper之前须留住它, 否则被回收后应答就丢了 */
	static final Set<JsonResponseHandler> pending = Collections.synchronizedSet(new HashSet<JsonResponseHandler>());

	public static void post(Context context, String url, Header[] headers, String body,
			String contentType, JsonResponseHandler handler) {
		pending.add(handler);
		client.post(context, url, headers, new ByteArrayEntity(body.getBytes(Charset.forName("UTF-8"))), contentType, handler);
	}
}
