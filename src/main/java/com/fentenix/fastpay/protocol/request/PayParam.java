package com.fentenix.fastpay.protocol.request;

/**
 * 支付参数, 如 CVN2, PhoneNum
 */
public class PayParam {
	public String key;
	public String value;
}
