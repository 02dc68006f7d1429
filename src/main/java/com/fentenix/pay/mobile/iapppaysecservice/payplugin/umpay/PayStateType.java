package com.fentenix.pay.mobile.iapppaysecservice.payplugin.umpay;

/**
 * UmPay 当前交易状态: 交易号, 支付未成功时作为下次的原交易号
 */
public class PayStateType {
	public static String PayTransID = "";
}
