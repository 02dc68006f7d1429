package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;

/**
 * 账户输入的检查 (原登录界面的方法, 登录已改由用户SDK完成)
 */
public class UserAccountLogin {
	private static final int MIN_LEN = 6;
	private static final int MAX_LEN = 16;

	// 检查账户名(checkName)或密码: 不能为空, 6到16位
	public static boolean checkAccountValid(Activity activity, EditText et, boolean checkName) {
		String text = et.getText().toString().trim();
		String label = checkName ? "账户名" : "密码";
		String msg = null;
		ResourceHelper.init(activity);
		if (TextUtils.isEmpty(text)) {
			msg = ResourceHelper.getString(checkName ? "pay_account_hint" : "pay_please_input_pwd");
		} else if (text.length() < MIN_LEN || text.length() > MAX_LEN) {
			msg = label + "为" + MIN_LEN + "到" + MAX_LEN + "位";
		}
		if (msg != null) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	// 切换显示/隐藏密码后保持输入类型与普通字体
	public static void setEditTextTextStyle(EditText et, int inputType) {
		et.setInputType(inputType);
		et.setTypeface(Typeface.DEFAULT);
	}
}
