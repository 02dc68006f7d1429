package com.fentenix.oneclickpay;

/**
 * 一键支付入口: 设置 callback 后启动 SplashActivity (extra "payorder"), 结果经 callback 返回
 */
public class OneClickPay {
	public static OneClickPayListener callback;
}
