package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Date;

/**
 * 话费充值失败短信: 运营商从failAddr发来含failMsg的短信即为充值失败
 */
public class FailInfo {
	private Activity activity;
	private String failMsg;
	private String failAddr;

	public FailInfo(Activity activity, String failMsg, String failAddr) {
		this.activity = activity;
		this.failMsg = failMsg;
		this.failAddr = failAddr;
	}

	/** 在[from,to]间收到失败短信返回1(停止查询), 否则0 */
	public int check(Date from, Date to) {
		if (TextUtils.isEmpty(failMsg) || from == null || to == null)
			return 0;
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "address", "body" }, "date>=? and date<=?",
					new String[] { String.valueOf(from.getTime()), String.valueOf(to.getTime()) }, null);
			while (cursor != null && cursor.moveToNext()) {
				String address = cursor.getString(0);
				String body = cursor.getString(1);
				if (body != null && body.contains(failMsg)
						&& (TextUtils.isEmpty(failAddr) || (address != null && address.endsWith(failAddr))))
					return 1;
			}
		} catch (Exception e) {
			Logger.log("FailInfo", "check()", e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return 0;
	}

	public int checkTimeout(Date from, Date to) {
		return check(from, to);
	}
}
