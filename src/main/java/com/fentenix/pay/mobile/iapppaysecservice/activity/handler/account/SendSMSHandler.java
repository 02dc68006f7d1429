package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.app.Activity;
import android.telephony.SmsManager;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 发送注册/找回密码短信, 发出后回调 (服务端是否收到由后续请求查询)
 */
public abstract class SendSMSHandler {
	private Activity activity;
	private String number;
	private String content;

	public SendSMSHandler(Activity activity, String number, String content) {
		this.activity = activity;
		this.number = number;
		this.content = content;
	}

	public void handler() {
		Logger.debug("SendSMSHandler", "handler()", "send sms to " + number);
		try {
			SmsManager.getDefault().sendTextMessage(number, null, content, null, null);
		} catch (Exception e) {
			Logger.error("send sms failed: " + e.toString());
		}
		onAfterHandler(number, content);
	}

	public abstract void onAfterHandler(String number, String content);
}
