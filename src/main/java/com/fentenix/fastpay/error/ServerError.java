package com.fentenix.fastpay.error;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 一键支付的错误, 创建时即记入日志
 */
public class ServerError extends Exception {
	public ServerError(String msg) {
		super(msg);
		Logger.error("ServerError", msg);
	}
}
