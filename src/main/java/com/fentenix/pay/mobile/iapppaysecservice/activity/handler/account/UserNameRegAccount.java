package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.LoginViewFactory;

/**
 * 用户名注册: 与设置账户信息相同的激活请求, 界面不带确认密码
 */
public class UserNameRegAccount extends SetAccount {

	public UserNameRegAccount(BaseTab baseTab, ViewGroup rootView) {
		super(baseTab, rootView);
	}

	@Override
	View createView(Activity activity) {
		return LoginViewFactory.createLoginView(activity);
	}
}
