/*
 * Builds a fast-pay PaymentRequest from the constructor's values plus state read from the
 * PayActivity. It then hands the request to PaymentLauncher together with a FastPayCallback.
 * Subclasses supply onAfterHandler, which OneClickCallback calls with the error code and
 * transaction id on failure, or with two nulls on success. The constructor writes chargeAmount
 * into the activity, so creating a handler changes shared activity state before handler() runs.
 */
package com.fentenix.pay.mobile.iapppaysecservice.payplugin.fastpay;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;

public abstract class FastPayHandler {
	
	/**
	 * Package-visible so that FastPayCallback can reach the activity's mActivity.
	 */
	PayActivity activity;
	private String desc;
	private String transId;
	private String feeId;
	/**
	 * Copy of the activity's bind id, set only when one is present at the time handler() runs.
	 */
	private String bindID = "";
	private int price;

	public FastPayHandler(PayActivity activity, String desc, String transId,
			String feeId, int price, int chargeAmount) {
		this.activity = activity;
		this.desc = desc;
		this.transId = transId;
		this.feeId = feeId;
		this.price = price;
		activity.chargeAmount = chargeAmount;
	}

	public void handler() {
		Logger.debug("FastPayHandler", "handler()", "Entry fastpay");
		PaymentRequest request = new PaymentRequest();
		// Without a fee id, the request carries the price as its denomination. With a fee id, it
		// carries the fee id and PayQueryManager's last order id instead, and never both. The fee
		// is set to the price in either case.
		if (TextUtils.isEmpty(this.feeId)) {
			request.transId = this.transId;
			request.denomination = this.price;
		} else {
			request.transId = this.transId;
			request.feeId = this.feeId;
			request.oldPayTransId = PayQueryManager.lastOrderId;
		}

		request.fee = this.price;
		request.orderDesc = this.desc;
		// The bind id is attached only when it is non-empty, so an empty one leaves payAccountInfo
		// unset.
		if (!TextUtils.isEmpty(activity.fastpay_bindID)) {
			Logger.log("activity.fastpay_bindID" + activity.fastpay_bindID);
			request.payAccountInfo = activity.fastpay_bindID;
			bindID = activity.fastpay_bindID;
			Logger.debug("FastPayHandler", "handler()", "bindID=" + bindID);
		}
		request.payAccount = 21;
		PaymentLauncher ph = new PaymentLauncher();
		ph.startHandling(activity, request, new FastPayCallback(this));
	}

	public abstract void onAfterHandler(String errorCode, String transId);
}
