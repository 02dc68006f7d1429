/*
 * Handles the pricing reply for the pay activity. On success it stores the response, decrypts any
 * returned app keys with the activity's random key into the temporary store, and then branches. An
 * empty pay info means no payment is needed: the fee state is cached locally and the flow ends or
 * shows a tip dialog. Otherwise the product is marked as priced and the main payment dialog opens.
 * On failure it records an event and shows a non-cancelable error dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.PricingResponse;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;

class PricingTask extends ProgressDialogTask {
	final PayActivity payActivity;
	final boolean isInitSend;

	PricingTask(PayActivity activity, Activity context,
			String taskMessage, boolean isInitSend) {
		super(context, taskMessage);
		this.payActivity = activity;
		this.isInitSend = isInitSend;
	}

	@Override
	public void onPostExecute(BaseResponse response) {
		super.onPostExecute(response);

		// A null response counts as failure as well as any non-zero code.
		if (response != null && response.getRetCode() == 0) {
			Logger.debug("批价成功 ");
			Logger.log("PayActivity",
					"remotePricing()", "pricing SUCCESS");

			payActivity.mPricingMessageResponse = (PricingResponse) response;
			String payInfo = payActivity.mPricingMessageResponse.getPayInfo();
			String appRespKey = payActivity.mPricingMessageResponse
					.getAppRespKey();
			String appModKey = payActivity.mPricingMessageResponse
					.getAppModKey();

			// Each key is decrypted and stored only when present, so a missing key leaves any
			// earlier stored value in place.
			if (!TextUtils.isEmpty(appRespKey)) {
				String key = DesProxy.decrypt(appRespKey,
						payActivity.RANDOM_KEY);
				payActivity.mTmpHelper.putString("AppRespKey", key);
			}
			if (!TextUtils.isEmpty(appModKey)) {
				String key = DesProxy.decrypt(appModKey,
						payActivity.RANDOM_KEY);
				payActivity.mTmpHelper.putString("AppModKey", key);
			}

			// Both null and empty pay info mean the item needs no payment.
			if (payInfo == null || "".equals(payInfo)) {
				Logger.debug("不需要支付 ");
				Logger.log("PayActivity",
						"remotePricing()", "prcing success and No Pay");
				// Cache key has the form user|wares|chargePoint.
				String key = payActivity.mOpenUserName + "|"
						+ payActivity.WaresId + "|"
						+ payActivity.ChargePoint;
				payActivity.mFeeType = payActivity.mPricingMessageResponse
						.getFeeType();
				// The in-memory count is one above the server's; a server count of 3 becomes 4
				// here, while the cached string keeps 3.
				payActivity.mFreeUseCount = payActivity.mPricingMessageResponse
						.getFreeUseCount()
						+ 1;
				payActivity.mEndTime = payActivity.mPricingMessageResponse
						.getEndTime();
				// Cached value has the form feeType|freeUseCount|endTime|0|currentTime, e.g.
				// "2|3|<end>|0|<now>".
				String localFeeValue = payActivity.mPricingMessageResponse
						.getFeeType()
						+ "|"
						+ payActivity.mPricingMessageResponse.getFreeUseCount()
						+ "|"
						+ payActivity.mPricingMessageResponse.getEndTime()
						+ "|0|"
						+ StringUtils.getCurrentTime();

				payActivity.isValidLocalFeeUserName();
				payActivity.mLocalFeeHelper.putString(key, localFeeValue);
				// When the "tip" flag is unset, dialog 1001 is shown; otherwise the activity
				// finishes straight away with the same code.
				if (!payActivity.mLocalFeeHelper
						.getBoolean("tip")) {
					payActivity.mActivity.showDialog(1001);
				} else {
					payActivity.finished(1001);
				}
			} else {
				// Records that this wares and charge point pair was priced with a payment due.
				String key = payActivity.WaresId + "|"
						+ payActivity.ChargePoint;
				payActivity.mHelper.putBoolean(key, true);
				// Clearing the flag first means event 1201 is sent once per activity, not on every
				// pricing.
				if (payActivity.isInitRecord) {
					payActivity.isInitRecord = false;
					EventTracker
							.getInstance(payActivity.mActivity)
							.onEvent(1201, payActivity.acid);
				}
				payActivity.showMainDialog();
			}
		} else {
			Logger.debug("批价失败 ");
			// Becomes the return code as text when a response exists, so the event reads e.g.
			// "pricing#-1", or "pricing#error" for null.
			String errorCode = "error";
			if (response != null) {
				errorCode = response.getRetCode() + "";
			}
			EventTracker.getInstance(payActivity.mActivity).onEvent(1103,
					"pricing#" + errorCode);
			String message = response != null ? response.errorMsg : null;
			// The fallback network message is also written back into the response so later readers
			// see it.
			if (TextUtils.isEmpty(message)) {
				ResourceHelper.init(payActivity.mActivity);
				message = ResourceHelper
						.getString("pay_network_unconnent");
				if (response != null) {
					response.errorMsg = message;
				}
			}
			new MessageDialogBuilder(payActivity.mActivity)
					.setMessage(message)
					.setNotCancelable()
					.setOnSureListener(new DialogButtonListener() {

						@Override
						public void onDlgClick(View view) {
							// Only a pricing sent at startup fails the payment; a later retry's
							// dialog click does nothing further here.
							if (!isInitSend) {
								return;
							}

							Logger.log("PayActivity",
									"remotePricing()", "pricing fail");
							payActivity.payFail();
						}
					}).show();
		}
	}
}
