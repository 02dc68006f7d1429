package com.fentenix.pay.mobile.iapppaysecservice.payplugin.tenpay;

import android.os.Handler;
import android.os.Message;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.AppPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;
import com.tenpay.android.service.TenpayServiceHelper;

import java.util.HashMap;

/**
 * 财付通支付/充值: 服务端下单得到 token_id, 交给财付通客户端; 成功 onAfterHandler(null, null), 否则 (交易号, 结果码)
 */
public abstract class TenPayTask extends AppPayTask implements Handler.Callback {
	private String transId;

	public TenPayTask(PayActivity activity, PaymentRequest request) {
		super(activity, request);
	}

	@Override
	protected void startPay(PaymentResponse response) {
		transId = response.transId;
		HashMap<String, String> payInfo = new HashMap<String, String>();
		payInfo.put("token_id", response.payOrder);
		payInfo.put("bargainor_id", PayConfigHelper.getInstance(activity.mActivity).getTenPayBargainorId());
		new TenpayServiceHelper(activity.mActivity).pay(payInfo, new Handler(this), 1);
	}

	@Override
	public boolean handleMessage(Message msg) {
		String result = ((String) msg.obj).substring("pay_result=".length());
		Logger.log("TenPayTask", "handleMessage()", "tenpay result = " + result);
		if ("0".equals(result)) {
			onAfterHandler(null, null);
		} else {
			onAfterHandler(transId, result);
		}
		return true;
	}
}
