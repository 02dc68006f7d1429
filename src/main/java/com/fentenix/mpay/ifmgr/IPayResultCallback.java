package com.fentenix.mpay.ifmgr;

/**
 * 支付结果回调: retCode 1001 成功, 1002 失败, -1 用户退出; data 为 appid&waresid&exorderno
 */
public interface IPayResultCallback {
	void onPayResult(int retCode, String sign, String data);
}
