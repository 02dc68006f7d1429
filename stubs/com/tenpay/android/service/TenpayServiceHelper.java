package com.tenpay.android.service;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

// Stand-in for Tenpay's client service (the Tenpay app, package com.tenpay.android.service), served by no registry.
// pay(payInfo, handler, what) takes the order (token_id, bargainor_id) and sends the handler `what` with
// "pay_result=<code>": the user's cancel (1) unless a test calls setPaid(true), then 0.
public class TenpayServiceHelper {
	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public TenpayServiceHelper(Context context) {
	}

	public void pay(Map<String, String> payInfo, Handler handler, int what) {
		handler.obtainMessage(what, "pay_result=" + (paid ? "0" : "1")).sendToTarget();
	}
}
