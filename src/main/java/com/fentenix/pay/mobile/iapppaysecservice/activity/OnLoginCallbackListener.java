package com.fentenix.pay.mobile.iapppaysecservice.activity;

/**
 * 账户登录回调(openid): 成功时给出openuid, 用户名和签名(accessToken)
 */
public abstract class OnLoginCallbackListener {
	public abstract void onLoginSuccess(String openuid, String userName, String openuidSig);

	public void onLoginCallbackError() {
	}
}
