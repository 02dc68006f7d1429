package com.fentenix.pay.mobile.iapppaysecservice.payplugin.fee99;

import android.content.Intent;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.AppPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.umpay.PayStateType;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;
import com.umpay.creditcard.android.UmpayActivity;

/**
 * 联动优势(UmPay)支付/充值(类型16), 结果回到 PayActivity.onActivityResult(888支付/889充值)
 */
public class UmPayTask extends AppPayTask {
	public UmPayTask(PayActivity activity, String desc, String transId, String feeId, int price, int chargeAmount) {
		super(activity, 16, desc, transId, feeId, price, chargeAmount);
	}

	@Override
	protected void startPay(PaymentResponse response) {
		PayStateType.PayTransID = response.transId;
		Intent intent = new Intent(activity.mActivity, UmpayActivity.class);
		intent.putExtra("tradeNo", response.payOrder);
		activity.mActivity.startActivityForResult(intent, isCharge() ? 889 : 888);
		onAfterHandler(response.transId, response.payOrder);
	}

	@Override
	public void onAfterHandler(String ordId, String transdata) {
	}
}
