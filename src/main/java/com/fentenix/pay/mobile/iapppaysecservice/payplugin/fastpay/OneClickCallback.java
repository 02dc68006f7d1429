/*
 * Passes OneClickPay's result back into the fast-pay flow. On failure, it sends the numeric code
 * as a string, together with the response's transaction id, to the handler's onAfterHandler. On
 * success, it passes two nulls.
 */
package com.fentenix.pay.mobile.iapppaysecservice.payplugin.fastpay;

import com.fentenix.oneclickpay.OneClickPayListener;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;

final class OneClickCallback implements OneClickPayListener
{
	final PaymentResponse response;
	final FastPayCallback callback;
	OneClickCallback(FastPayCallback callback, PaymentResponse response) 
	{
		this.callback = callback;
		this.response = response;
	}

	@Override
	public final void onFailure(int errorCode) 
	{
		Logger.log("一键支付失败");
		callback.handler.onAfterHandler(errorCode + "", response.transId);
	}
	
	@Override
	public final void onSuccess() 
	{
		Logger.log("一键支付成功");
		callback.handler.onAfterHandler(null, null);
	}
	
}
