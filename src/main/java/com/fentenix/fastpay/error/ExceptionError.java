package com.fentenix.fastpay.error;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 一键支付的异常, 创建时即记入日志
 */
public class ExceptionError extends Exception {
	public ExceptionError(String msg) {
		super(msg);
		Logger.error("ExceptionError", msg);
	}

	public ExceptionError(Throwable t) {
		super(t);
		Logger.error("ExceptionError", String.valueOf(t));
	}
}
