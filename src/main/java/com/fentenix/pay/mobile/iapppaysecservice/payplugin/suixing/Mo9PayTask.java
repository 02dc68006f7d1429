package com.fentenix.pay.mobile.iapppaysecservice.payplugin.suixing;

import android.content.Intent;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.AppPayTask;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;
import com.mokredit.payment.MktPayment;

/**
 * mo9支付/充值(类型25), 结果回到 PayActivity.onActivityResult(611支付/511充值)
 */
public abstract class Mo9PayTask extends AppPayTask {
	public Mo9PayTask(PayActivity activity, String desc, String transId, String feeId, int price, int chargeAmount) {
		super(activity, 25, desc, transId, feeId, price, chargeAmount);
	}

	@Override
	protected void startPay(PaymentResponse response) {
		activity.mo9TransId = response.transId;
		Intent intent = new Intent(activity.mActivity, MktPayment.class);
		intent.putExtra("payorder", response.payOrder);
		activity.mActivity.startActivityForResult(intent, isCharge() ? 511 : 611);
	}
}
