package com.fentenix.pay.mobile.iapppaysecservice.activity;

import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.response.BaseResponse;

/**
 * 支付请求回调: 请求成功时 onPaySuccess
 */
public abstract class AsyncTaskBack implements PayCallback {

	public void onPayCallBack(Object response) {
		onPaySuccess((BaseResponse) response);
	}

	public abstract void onPaySuccess(BaseResponse response);

	public abstract void onPayFailed(String response, String orderId, String extra);

	public abstract void onPayCancel();

	public abstract void onConfirmFail();
}
