package com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay;

/**
 * 支付宝订单参数: 商品名, 描述, 金额(元), 商户订单号
 */
public class AliPayParams {
	public String productName;
	public String productDesc;
	public String amount;
	public String extra;
}
