package com.fentenix.pay.analytics;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付过程的统计事件. 每次支付init一次; flush时连同交易流水号、商品号追加到应用目录的"pay_events"文件
 * (每行: 流水号|商品号|事件码|值|时间), 等待上报
 */
public final class EventTracker {
	private static final String EVENT_FILE = "pay_events";
	private static EventTracker instance;
	private final Context context;
	private final List<String> events = new ArrayList<String>();
	private String transSeq = "";
	private String waresId = "";

	private EventTracker(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized void init(Context context) {
		instance = new EventTracker(context);
	}

	public static synchronized EventTracker getInstance(Context context) {
		if (instance == null)
			init(context);
		return instance;
	}

	public synchronized void onEvent(int code, String value) {
		events.add(code + "|" + value + "|" + System.currentTimeMillis());
	}

	public void onEvent(int code) {
		onEvent(code, "");
	}

	public void onEventWithValue(int code, String value) {
		onEvent(code, value);
	}

	public void track(int code) {
		onEvent(code, "");
	}

	public void track(int code, String value) {
		onEvent(code, value);
	}

	public void trackEvent(int code) {
		onEvent(code, "");
	}

	public void trackEventResult(int code, String result) {
		onEvent(code, result);
	}

	public void trackWithCode(int code, String retCode) {
		onEvent(code, retCode);
	}

	public void setTransSeq(String transSeq) {
		this.transSeq = transSeq;
	}

	public void setWaresId(String waresId) {
		this.waresId = waresId;
	}

	public synchronized void flush() {
		StringBuilder sb = new StringBuilder();
		for (String event : events)
			sb.append(transSeq).append('|').append(waresId).append('|').append(event).append('\n');
		try {
			FileOutputStream out = context.openFileOutput(EVENT_FILE, Context.MODE_APPEND);
			try {
				out.write(sb.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
			events.clear();
		} catch (Exception e) {
			Logger.log("EventTracker", "flush()", e.toString());
		}
	}
}
