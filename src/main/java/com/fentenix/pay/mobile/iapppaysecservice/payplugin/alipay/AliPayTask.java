package com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.util.Base64;

import com.alipay.android.app.AlixPay;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付/充值: 用商户私钥签名订单交给支付宝客户端, 结果以消息2交给 PayActivity 的 Handler(onHandler);
 * 订单无法签名时 onAfterHandler(错误码, 原因)
 */
public abstract class AliPayTask {
	private PayActivity activity;
	private AliPayParams params;
	private boolean isCharge;
	private int amount;
	private String transId;

	public AliPayTask(PayActivity activity, AliPayParams params, boolean isCharge, int amount, String transId, String feeId) {
		this.activity = activity;
		this.params = params;
		this.isCharge = isCharge;
		this.amount = amount;
		this.transId = transId;
	}

	public void handler() {
		PayQueryManager.lastTradeId = transId;
		PayQueryManager.isQuerying = isCharge;
		PayQueryManager.pendingQueries = amount;
		PayConfigHelper helper = PayConfigHelper.getInstance(activity.mActivity);
		PayConfigHelper.AliPayConfig cfg = helper.getAliPayConfig();
		String info = "partner=\"" + cfg.partner + "\"&seller=\"" + cfg.seller + "\"&out_trade_no=\"" + params.extra
				+ "\"&subject=\"" + params.productName + "\"&body=\"" + params.productDesc + "\"&total_fee=\""
				+ params.amount.trim() + "\"&notify_url=\"" + URLEncoder.encode(helper.getAliPayCallback()) + "\"";
		final String orderInfo;
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(cfg.rsaPrivateKey, Base64.DEFAULT))));
			signature.update(info.getBytes("UTF-8"));
			orderInfo = info + "&sign=\"" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP))
					+ "\"&sign_type=\"RSA\"";
		} catch (Exception e) {
			Logger.log("AliPayTask", "handler()", "sign order fail: " + e);
			onAfterHandler("-1", e.toString());
			return;
		}
		new Thread() {
			@Override
			public void run() {
				String result = AlixPay.pay(activity.mActivity, orderInfo);
				activity.mHandler.obtainMessage(2, result).sendToTarget();
			}
		}.start();
	}

	public abstract void onAfterHandler(String errorCode, String errorMsg);
}
