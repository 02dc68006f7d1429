/*
 * Async task that fetches the charge list behind a progress dialog; after the superclass's
 * post-execute handling, only a zero return code stores the response on the pay activity and then
 * fires the optional callback.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.app.Activity;

import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.ChargeListResponse;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;

class ChargeListTask extends ProgressDialogTask {
	final PayActivity payActivity;
	final ICallBack callBack;

	ChargeListTask(PayActivity activity, Activity context,
			String taskMessage, ICallBack back) {
		super(context, taskMessage);
		this.payActivity = activity;
		this.callBack = back;
	}

	@Override
	public void onPostExecute(BaseResponse response) {
		super.onPostExecute(response);
		// Non-zero codes leave the activity's stored charge list and the callback untouched.
		if (response.getRetCode() == 0) {
			payActivity.mGetChargeListMsgResponse = (ChargeListResponse) response;
			if (callBack != null) {
				callBack.onCallBack();
			}
		}
	}
}
