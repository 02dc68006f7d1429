/*
 * Handles the response to the order request started by PaymentLauncher.startPaying. Only a retCode
 * of 0 runs the base onPostExecute and then hands the response to the caller's PayCallback. Any
 * other code skips the base step and shows a message dialog that cannot be cancelled; its button
 * calls dismissPD.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.app.Activity;
import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.response.BaseResponse;

final class OrderResponseCallback extends ProgressDialogTask {
	final PayCallback callback;
	final PayActivity payActivity;
	final PaymentLauncher owner;

	OrderResponseCallback(PaymentLauncher owner, Activity activity, String message, PayCallback callback, PayActivity payActivity) {
		super(activity, message);
		this.owner = owner;
		this.callback = callback;
		this.payActivity = payActivity;
	}

	@Override
	public final void onPostExecute(BaseResponse response) {
		Logger.log("order  response = " + response.toString());
		Logger.log("order  response.getRetCode() = " + response.getRetCode());
		if (response.getRetCode() == 0) {
			// The base step runs before the callback, so whatever it does to the progress dialog
			// happens first.
			super.onPostExecute(response);
			callback.onPayCallBack(response);
		} else {
			// The empty-message fallback writes pay_network_unconnent into response.message, so
			// the dialog shows that string instead of an empty text.
			if (TextUtils.isEmpty(response.message)) {
				ResourceHelper.init(payActivity.mActivity);
				response.message = ResourceHelper.getString("pay_network_unconnent");
			}
			(new MessageDialogBuilder(payActivity.mActivity)).setMessage(response.message).setNotCancelable().setOnSureListener(new OrderDismissListener(this)).show();
		}
	}
}
