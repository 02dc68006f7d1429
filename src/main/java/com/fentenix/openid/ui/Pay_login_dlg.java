package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 登录界面: 公告, 用户名(记住的账户下拉), 密码, 忘记密码, 注册和登录按钮
 */
public class Pay_login_dlg {
	public static final int ID_AFFICHE_TXT = 0x5601;
	public static final int ID_USER_NAME = 0x5602;
	public static final int ID_ARROW = 0x5603;
	public static final int ID_ACCOUNT_LIST = 0x5604;
	public static final int ID_USER_PWD = 0x5605;
	public static final int ID_FORGET_TXT = 0x5606;
	public static final int ID_REGISTER_BTN = 0x5607;
	public static final int ID_LOGIN_BTN = 0x5608;

	public static View getView(Activity activity) {
		int margin = DensityUtil.toPx(10, activity);
		int editHeight = DensityUtil.toPx(38, activity);
		int btnHeight = DensityUtil.toPx(40, activity);

		FrameLayout parent = new FrameLayout(activity);
		parent.setLayoutParams(new ViewGroup.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		LinearLayout layout = new LinearLayout(activity);
		layout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.toPx(280, activity), LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(BackgroundDrawables.getDialogBackground(activity));
		parent.addView(layout);

		FrameLayout titleBarContainer = new FrameLayout(activity);
		ResourceHelper.getInstance(activity);
		titleBarContainer.setId(ResourceHelper.getId("titlebar"));
		titleBarContainer.addView(TitleBarLayout.createTitleBar(activity));
		layout.addView(titleBarContainer);

		TextView affiche = new TextView(activity);
		affiche.setId(ID_AFFICHE_TXT);
		affiche.setTextColor(Color.parseColor("#cc6600"));
		affiche.setPadding(margin, margin, margin, 0);
		layout.addView(affiche);

		RelativeLayout userLayout = new RelativeLayout(activity);
		userLayout.setPadding(margin, margin, margin, 0);
		layout.addView(userLayout);
		EditText userName = new EditText(activity);
		userName.setId(ID_USER_NAME);
		userName.setHint("用户名");
		userLayout.addView(userName, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, editHeight));
		TextView arrow = new TextView(activity);
		arrow.setId(ID_ARROW);
		arrow.setText("▼");
		arrow.setPadding(margin, margin, margin, margin);
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		arrowParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		userLayout.addView(arrow, arrowParams);

		ListView accountList = new ListView(activity);
		accountList.setId(ID_ACCOUNT_LIST);
		accountList.setVisibility(View.GONE);
		accountList.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		listParams.setMargins(margin, 0, margin, 0);
		layout.addView(accountList, listParams);

		EditText userPwd = new EditText(activity);
		userPwd.setId(ID_USER_PWD);
		userPwd.setHint("密码");
		userPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LinearLayout.LayoutParams pwdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, editHeight);
		pwdParams.setMargins(margin, margin, margin, 0);
		layout.addView(userPwd, pwdParams);
		for (EditText edit : new EditText[] {userName, userPwd}) {
			edit.setSingleLine();
			edit.setTextSize(14);
			edit.setBackgroundDrawable(BackgroundDrawables.getEditTextBackground(activity));
		}

		TextView forget = new TextView(activity);
		forget.setId(ID_FORGET_TXT);
		forget.setText("忘记密码？");
		forget.setTextColor(Color.BLUE);
		forget.setPadding(margin, margin, margin, 0);
		layout.addView(forget);

		LinearLayout btnList = new LinearLayout(activity);
		btnList.setPadding(margin, margin, margin, margin);
		layout.addView(btnList);
		Button registerBtn = new Button(activity);
		registerBtn.setId(ID_REGISTER_BTN);
		registerBtn.setText("注册");
		registerBtn.setTextColor(Color.parseColor("#808080"));
		registerBtn.setBackgroundDrawable(ButtonDrawables.getSecondaryButton(activity));
		Button loginBtn = new Button(activity);
		loginBtn.setId(ID_LOGIN_BTN);
		loginBtn.setText("登录");
		loginBtn.setTextColor(Color.parseColor("#cc6600"));
		loginBtn.setBackgroundDrawable(ButtonDrawables.getPrimaryButton(activity));
		for (Button btn : new Button[] {registerBtn, loginBtn}) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, btnHeight, 1);
			params.setMargins(margin / 2, 0, margin / 2, 0);
			btn.setTextSize(DensityUtil.getButtonTextSize(activity));
			btnList.addView(btn, params);
		}
		return parent;
	}
}
