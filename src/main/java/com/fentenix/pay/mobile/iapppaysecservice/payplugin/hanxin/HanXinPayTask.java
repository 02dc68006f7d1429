package com.fentenix.pay.mobile.iapppaysecservice.payplugin.hanxin;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.AppPayTask;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;
import com.unionpay.upomp.bypay.util.UPOMP;

/**
 * 汉信(银联UPOMP插件)支付/充值, 结果回到 PayActivity.onActivityResult(699支付/599充值)
 */
public abstract class HanXinPayTask extends AppPayTask {
	public HanXinPayTask(PayActivity activity, String desc, String transId, String feeId, int price, int chargeAmount) {
		super(activity, 13, desc, transId, feeId, price, chargeAmount);
	}

	@Override
	protected void startPay(PaymentResponse response) {
		activity.hanxinPayTransId = response.transId;
		UPOMP.startPay(activity.mActivity, isCharge() ? 599 : 699);
		onAfterHandler(null, null);
	}
}
