package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.util.Log;

/**
 * 支付SDK日志
 */
public final class Logger {
	private static final String TAG = "IPay";

	public static void log(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		log(tag + " " + msg);
	}

	public static void log(String tag, String method, String msg) {
		log(tag + "." + method + " " + msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		debug(tag + " " + msg);
	}

	public static void debug(String tag, String method, String msg) {
		debug(tag + "." + method + " " + msg);
	}

	public static void trace(String tag, String method, String msg) {
		debug(tag, method, msg);
	}

	public static void info(String msg) {
		log(msg);
	}

	public static void info(String tag, String method, String msg) {
		log(tag, method, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		error(tag + " " + msg);
	}

	public static void error(String tag, String method, String msg) {
		error(tag + "." + method + " " + msg);
	}

	public static void logError(String msg) {
		error(msg);
	}

	/** 日志中隐去密钥等敏感值, 只留前后各2位 */
	public static String mask(String value) {
		if (value == null || value.length() <= 4)
			return "****";
		return value.substring(0, 2) + "****" + value.substring(value.length() - 2);
	}
}
