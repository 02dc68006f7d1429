/*
 * Starts three kinds of payment request through the RequestService singleton. Each is paired with
 * its own ProgressDialogTask subclass, which shows a localized progress message and routes the
 * response to the caller's PayCallback. startPaying uses OrderResponseCallback and startHandling
 * uses PayResponseCallback. startPayment, and pay, which forwards to it, use OrderPayCallback.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import com.fentenix.pay.mobile.iapppaysecservice.activity.AsyncTaskBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.protocol.request.PayQueryRequest;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;

public final class PaymentLauncher {
	public final void startPaying(PayActivity params, PayRequest request, PayCallback callback) {
		RequestService service = RequestService.getInstance();
		// ResourceHelper.init is called before each getString, with the activity whose resources
		// supply the progress text.
		ResourceHelper.init(params.mActivity);
		service.pay(params, request, new OrderResponseCallback(this, params.mActivity, ResourceHelper.getString("pay_shenzhoufu_paying"), callback, params));
	}

	public final void startHandling(PayActivity params, PaymentRequest payRequest, PayCallback callback) {
		RequestService service = RequestService.getInstance();
		ResourceHelper.init(params.mActivity);
		service.handle(params, payRequest, new PayResponseCallback(this, params.mActivity, ResourceHelper.getString("pay_handling"), callback, params));
	}

	public final void startPayment(PayActivity params, PayQueryRequest payRequest, PayCallback callback) {
		RequestService service = RequestService.getInstance();
		ResourceHelper.init(params.mActivity);
		service.query(params, payRequest, new OrderPayCallback(this, params.mActivity, ResourceHelper.getString("pay_paying"), callback, params));
	}

	public final void pay(PayActivity params, PayQueryRequest payRequest, AsyncTaskBack callback) {
		// The AsyncTaskBack is passed where a PayCallback is expected, so it receives the result
		// through onPayCallBack.
		startPayment(params, payRequest, callback);
	}
}
