/*
 * Receives the payment response for a fast-pay request and registers a OneClickCallback in
 * OneClickPay's static callback field. It then opens SplashActivity with the pay order, so the
 * later success or failure reaches the FastPayHandler that started the request.
 */
package com.fentenix.pay.mobile.iapppaysecservice.payplugin.fastpay;

import android.app.Activity;
import android.content.Intent;

import com.fentenix.oneclickpay.OneClickPay;
import com.fentenix.oneclickpay.SplashActivity;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;

final class FastPayCallback implements PayCallback 
{
	final FastPayHandler handler;
	
	FastPayCallback(FastPayHandler handler) 
	{
		this.handler = handler;
	}
	
	@Override
	public final void onPayCallBack(Object obj) 
	{
		PaymentResponse response = (PaymentResponse) obj;
		Activity mActivity = handler.activity.mActivity;
		String payOrder = response.payOrder;
		// The listener is kept in a static field, so a later fast-pay replaces any earlier
		// listener.
		OneClickPay.callback = new OneClickCallback(this, response);
		Intent intent = new Intent(mActivity, SplashActivity.class);
		intent.putExtra("payorder", payOrder);
		mActivity.startActivity(intent);
	}
}
