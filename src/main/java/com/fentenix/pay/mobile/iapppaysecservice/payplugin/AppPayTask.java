package com.fentenix.pay.mobile.iapppaysecservice.payplugin;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;

/**
 * 第三方应用支付/充值: 先向服务端下单(PaymentRequest), 再把订单交给第三方的应用或插件
 */
public abstract class AppPayTask {
	protected PayActivity activity;
	protected PaymentRequest request;

	public AppPayTask(PayActivity activity, PaymentRequest request) {
		this.activity = activity;
		this.request = request;
	}

	public AppPayTask(PayActivity activity, int payAccount, String desc, String transId, String feeId, int price, int chargeAmount) {
		this(activity, new PaymentRequest());
		activity.chargeAmount = chargeAmount;
		request.transId = transId;
		if (TextUtils.isEmpty(feeId)) {
			request.denomination = price;
		} else {
			request.feeId = feeId;
			request.oldPayTransId = PayQueryManager.lastOrderId;
		}
		request.fee = price;
		request.orderDesc = desc;
		request.payAccount = payAccount;
	}

	public void handler() {
		new PaymentLauncher().startHandling(activity, request, new PayCallback() {
			@Override
			public void onPayCallBack(Object obj) {
				startPay((PaymentResponse) obj);
			}
		});
	}

	/** 没有计费点即为充值 */
	protected boolean isCharge() {
		return TextUtils.isEmpty(request.feeId);
	}

	/** 把服务端的订单交给第三方 */
	protected abstract void startPay(PaymentResponse response);

	public abstract void onAfterHandler(String orderId, String payResult);
}
