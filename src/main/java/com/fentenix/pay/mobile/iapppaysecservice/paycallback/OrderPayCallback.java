/*
 * Handles the response to a pay query started by PaymentLauncher.startPayment. The base
 * onPostExecute runs first for every response. A retCode of 0 or 106 is passed to the caller's
 * PayCallback; any other code shows a message dialog that cannot be cancelled and whose button
 * does nothing.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.app.Activity;
import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.response.BaseResponse;

final class OrderPayCallback extends ProgressDialogTask {
	final PayCallback callback;
	final PayActivity payActivity;
	final PaymentLauncher owner;

	OrderPayCallback(PaymentLauncher owner, Activity activity, String message, PayCallback callback, PayActivity payActivity) {
		super(activity, message);
		this.owner = owner;
		this.callback = callback;
		this.payActivity = payActivity;
	}

	@Override
	public final void onPostExecute(BaseResponse response) {
		super.onPostExecute(response);
		if (response.getRetCode() == 0 || response.getRetCode() == 106) {
			callback.onPayCallBack(response);
			return;
		} else {
			// An empty server message is replaced by the pay_network_unconnent string, and that
			// text is written back into the response object before the dialog shows it.
			if (TextUtils.isEmpty(response.message)) {
				ResourceHelper.init(payActivity.mActivity);
				response.message = ResourceHelper.getString("pay_network_unconnent");
			}
			(new MessageDialogBuilder(payActivity.mActivity)).setMessage(response.message).setNotCancelable().setOnSureListener(new NoopListener(this)).show();
			return;
		}
	}
}
