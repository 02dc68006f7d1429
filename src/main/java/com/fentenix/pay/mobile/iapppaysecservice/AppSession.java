/*
 * Keeps one process-wide session object holding the payment activity, its application context, a
 * token and an acid string, plus static status fields that any code can read. getInstance creates
 * the object on first call and returns the same one afterwards. setActivity must run before
 * getChannel or getContext, because both read the context that setActivity stores.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

public final class AppSession {
	private static AppSession instance = null;
	private String token;
	private PayActivity activity;
	private Context context;
	public static int status = 0x0000;
	/** 资源包更新结果: 1 成功或无需更新, 99 失败 */
	public static int resourceStatus;
	private String acid;
	public boolean loggedIn = false;

	private AppSession() {

	}

	public static AppSession getInstance() {
		if (instance == null) {
			instance = new AppSession();
		}
		return instance;
	}

	public final String getToken() {
		return token;
	}

	public final void setActivity(PayActivity payActivity) {
		activity = payActivity;
		// Stores the activity's application context; getContext returns null and getChannel passes
		// null to DeviceUtils until this has run.
		context = payActivity.mActivity
				.getApplicationContext();
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final PayActivity getActivity() {
		return this.activity;
	}

	public final void setAcid(String acid) {
		this.acid = acid;
	}

	/** 渠道号, 默认渠道为 general */
	public final String getChannel() {
		return DeviceUtils.getChannelId(context);
	}

	public final Context getContext() {
		return context;
	}
}
