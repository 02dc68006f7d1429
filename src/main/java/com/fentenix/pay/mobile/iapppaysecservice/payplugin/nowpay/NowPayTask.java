package com.fentenix.pay.mobile.iapppaysecservice.payplugin.nowpay;

import android.content.Intent;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.AppPayTask;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;
import com.ipaynow.plugin.NowPayActivity;

/**
 * 现在支付(NowPay)支付/充值, 结果回到 PayActivity.onActivityResult(10), isNowpay 区分支付与充值
 */
public abstract class NowPayTask extends AppPayTask {
	public NowPayTask(PayActivity activity, String desc, String transId, String feeId, int price, int chargeAmount) {
		super(activity, 26, desc, transId, feeId, price, chargeAmount);
	}

	@Override
	protected void startPay(PaymentResponse response) {
		activity.nowTransId = response.transId;
		activity.isNowpay = !isCharge();
		Intent intent = new Intent(activity.mActivity, NowPayActivity.class);
		intent.putExtra("payorder", response.payOrder);
		activity.mActivity.startActivityForResult(intent, 10);
	}
}
