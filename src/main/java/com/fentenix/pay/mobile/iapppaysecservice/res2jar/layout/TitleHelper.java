package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyEditText;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 找回密码页: 标题栏位置, 新密码, 显示密码, 客服邮箱和电话, 提交按钮
 */
public final class TitleHelper {

	public static View createTitleBar(Activity activity) {
		int m = DensityUtil.dip2px(10.0F, activity);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);

		FrameLayout titlebar = new FrameLayout(activity);
		ResourceHelper.init(activity);
		titlebar.setId(ResourceHelper.getId("common_titlebar"));
		page.addView(titlebar, new LinearLayout.LayoutParams(-1, -2));

		LinearLayout form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		form.setPadding(m, m, m, m);
		form.setBackgroundDrawable(BackgroundDrawables.createFormBackground(activity));
		LinearLayout.LayoutParams formParams = new LinearLayout.LayoutParams(-1, -2);
		formParams.setMargins(m, m, m, m);
		page.addView(form, formParams);

		MyEditText pwd = new MyEditText(activity, null);
		pwd.setId(ResourceHelper.getId("pay_pwd"));
		pwd.setSingleLine(true);
		pwd.setHint(ResourceHelper.getString("pay_please_input_new_pwd"));
		pwd.setKeyListener(new PasswordKeyListener());
		form.addView(pwd, new LinearLayout.LayoutParams(-1, -2));

		CheckBox display = new CheckBox(activity);
		display.setId(ResourceHelper.getId("display_pwd_check"));
		display.setTextColor(Color.parseColor("#575757"));
		display.setText(ResourceHelper.getString("pay_pwd_display_text"));
		form.addView(display);

		TextView email = new TextView(activity);
		email.setId(ResourceHelper.getId("email"));
		email.setTextColor(Color.parseColor("#575757"));
		form.addView(email);

		TextView phone = new TextView(activity);
		phone.setId(ResourceHelper.getId("phone"));
		form.addView(phone);

		Button submit = new Button(activity);
		submit.setId(ResourceHelper.getId("submit"));
		submit.setText(ResourceHelper.getString("pay_btn_sure"));
		submit.setTextColor(Color.parseColor("#cc6600"));
		submit.setBackgroundDrawable(ButtonDrawables.createSubmitBackground(activity));
		LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(40.0F, activity));
		submitParams.setMargins(m, 0, m, m);
		page.addView(submit, submitParams);
		return page;
	}
}
