package com.fentenix.pay.mobile.iapppaysecservice.payplugin.huajian;

import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;

/**
 * 华建话费短信支付/充值(4联通, 5电信): 取不低于金额的最小短信通道, 服务端下单, 把订单短信发到通道号码,
 * 然后 onAfterHandler(交易号, 多付转入余额的金额)
 */
public abstract class HuajianChargeTask {
	public BaseTab baseTab;
	private PayActivity activity;
	private int price;
	private int type;
	private String feeId;

	public HuajianChargeTask(PayActivity activity, View view, PayAccountItem item, int price, int type, String feeId) {
		this.activity = activity;
		this.price = price;
		this.type = type;
		this.feeId = feeId;
	}

	public void handler() {
		PayConfigHelper.ChannelInfo channel = null;
		for (Object o : PayConfigHelper.getInstance(activity.mActivity).getChannelList(activity.mActivity)) {
			PayConfigHelper.ChannelInfo info = (PayConfigHelper.ChannelInfo) o;
			int amount = Integer.parseInt(info.typeCode);
			if (amount >= price && (channel == null || amount < Integer.parseInt(channel.typeCode)))
				channel = info;
		}
		if (channel == null) { // 没有不低于金额的短信通道
			Toast.makeText(activity.mActivity, ResourceHelper.getString("pay_charge_not_support"), Toast.LENGTH_SHORT).show();
			return;
		}
		final PayConfigHelper.ChannelInfo smsChannel = channel;
		final int amount = Integer.parseInt(channel.typeCode);
		PaymentRequest request = new PaymentRequest();
		if (!TextUtils.isEmpty(feeId)) {
			request.transId = activity.mPricingMessageResponse.getTransId();
			request.feeId = feeId;
			request.oldPayTransId = PayQueryManager.lastOrderId;
		}
		request.payAccount = type;
		request.fee = price;
		request.denomination = amount;
		request.payAccountInfo = channel.typeCode;
		new PaymentLauncher().startHandling(activity, request, new PayCallback() {
			@Override
			public void onPayCallBack(Object obj) {
				PaymentResponse response = (PaymentResponse) obj;
				Logger.log("HuajianChargeTask", "handler()", "send sms to " + smsChannel.extra);
				SmsManager.getDefault().sendTextMessage(smsChannel.extra, null, response.payOrder, null, null);
				onAfterHandler(response.transId, String.valueOf(amount - price));
			}
		});
	}

	public abstract void onAfterHandler(String orderId, String payResult);
}
