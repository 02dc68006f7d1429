/*
 * Polls the server for the status of a card charge. startCharge builds a PayTransQueryRequest for
 * the transaction id, wraps the caller's ICallBack in a ChargeQueryCallback, and posts message 1
 * to a ChargeHandler, which sends the query through RequestService. The callback, handler and
 * dialog listeners all read and write this object's package-private fields, so remainingTimes,
 * stopped, startDate and lastDate are shared polling state. The constructor must run first because
 * it reads the retry interval and the retry limit from preferences.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.app.Activity;
import android.os.Handler;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.protocol.request.PayTransQueryRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CardChargeManager {
	Activity activity;
	int intervalMillis;
	int maxTimes;
	Date lastDate;
	/**
	 * Counts the retries left. ChargeQueryCallback decrements it, and the retry dialogs reset it
	 * to maxTimes.
	 */
	int remainingTimes;
	Handler handler;
	PayTransQueryRequest chargeRequest;
	PayActivity payActivity;
	Date startDate;
	ProgressDialogTask callback;
	/**
	 * Once true, ChargeHandler drops message 1, so no more queries go out.
	 */
	boolean stopped;
	private PrefHelper config;

	public CardChargeManager(PayActivity payActivity) {
		stopped = false;
		handler = new ChargeHandler(this);
		this.payActivity = payActivity;
		activity = this.payActivity.mActivity;
		config = new PrefHelper(activity);
		// The preference default is "5", so this 3 applies only when parsing throws. For example,
		// a stored "abc" keeps 3 and gives an intervalMillis of 3000.
		int periodInSecond = 3;
		try {
			periodInSecond = Integer.parseInt(config.getString("query_pertime_period", "5"));
		} catch (Exception e) {
			Logger.log("delayMillions" + e.toString());
		}
		// Converts seconds to milliseconds, so a stored "5" becomes a 5000 ms wait between
		// retries.
		intervalMillis = periodInSecond * 1000;
		int maxTimes = 3;
		try {
			maxTimes = Integer.parseInt(config.getString("query_max_times", "3"));
		} catch (Exception e) {
			maxTimes = 3;
		}
		this.maxTimes = maxTimes;
		remainingTimes = maxTimes;
	}

	public final void startCharge(int chargeType, String payTranId, FailInfo timer, ICallBack callback) {
		// startDate is set only when a timer is given. On each pending reply, ChargeQueryCallback
		// passes it to FailInfo.check.
		if (timer != null) {
			startDate = new Date();
			Logger.log("startDate: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(startDate));
		}
		chargeRequest = new PayTransQueryRequest();
		chargeRequest.setPayTransId(payTranId);
		ResourceHelper.init(activity);
		this.callback = new ChargeQueryCallback(this, activity, ResourceHelper.getString("pay_card_charging"), callback, timer, chargeType);
		// Message 1 makes ChargeHandler send the first query at once; later queries are posted
		// with a delay of intervalMillis.
		handler.sendEmptyMessage(1);
	}
}
