package com.fentenix.fastpay.task.callback;

/**
 * 一键支付命令的结果回调
 */
public interface TaskCallback {
	void onSuccess(Object response);

	void onError(int code, String msg);
}
