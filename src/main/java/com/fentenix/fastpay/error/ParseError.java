package com.fentenix.fastpay.error;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 一键支付的错误, 创建时即记入日志
 */
public class ParseError extends Exception {
	public ParseError(String msg) {
		super(msg);
		Logger.error("ParseError", msg);
	}
}
