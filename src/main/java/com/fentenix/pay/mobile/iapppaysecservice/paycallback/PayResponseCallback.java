/*
 * Handles the response to the request started by PaymentLauncher.startHandling. The base
 * onPostExecute runs first for every response. A retCode of 0 goes to the caller's PayCallback. A
 * retCode of -99 shows a fixed message whose button calls payFail on the activity. Any other code
 * shows the server message with a button that does nothing.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.app.Activity;
import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.response.BaseResponse;

final class PayResponseCallback extends ProgressDialogTask {
	final PayCallback callback;
	final PayActivity payActivity;
	final PaymentLauncher owner;

	PayResponseCallback(PaymentLauncher owner, Activity activity, String message, PayCallback callback, PayActivity payActivity) {
		super(activity, message);
		this.owner = owner;
		this.callback = callback;
		this.payActivity = payActivity;
	}

	@Override
	public final void onPostExecute(BaseResponse response) {
		super.onPostExecute(response);
		if (response.getRetCode() == 0) {
			callback.onPayCallBack(response);
		} else if (response.getRetCode() == -99) {
			(new MessageDialogBuilder(payActivity.mActivity)).setMessage("系统忙,请稍后再试!").setNotCancelable().setOnSureListener(new PayFailListener(this)).show();
		} else {
			// An empty message is replaced with pay_network_unconnent and stored back in the
			// response before the dialog uses it.
			if (TextUtils.isEmpty(response.message)) {
				ResourceHelper.init(payActivity.mActivity);
				response.message = ResourceHelper.getString("pay_network_unconnent");
			}
			(new MessageDialogBuilder(payActivity.mActivity)).setMessage(response.message).setNotCancelable().setOnSureListener(new PayNoopListener(this)).show();
		}
	}
}
