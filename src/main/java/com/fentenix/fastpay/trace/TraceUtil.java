package com.fentenix.fastpay.trace;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 一键支付的操作轨迹
 */
public final class TraceUtil {
	public static void trace(Context context, String msg) {
		Logger.debug("trace", context.getClass().getSimpleName() + " " + msg);
	}
}
