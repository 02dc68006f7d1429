package com.fentenix.pay.api.android;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 注册/登录成功后记下应用号和用户标识(用户名#类型)
 */
public final class PayConnect {
	private static PayConnect instance;
	public String appId;
	public String userTag;

	public static synchronized PayConnect getInstance(Context context) {
		if (instance == null)
			instance = new PayConnect();
		return instance;
	}

	public void init(String appId, String userTag) {
		this.appId = appId;
		this.userTag = userTag;
		Logger.log("PayConnect", "init()", "appId=" + appId + " userTag=" + userTag);
	}
}
