package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 快速注册界面
 */
public class Pay_register_dlg {
	public static final int ID_USER_NAME = 0x8800;
	public static final int ID_USER_PWD = 0x8811;
	public static final int ID_REGISTER_BTN = 0x8855;
	public static final int ID_CANCEL_BTN = 0x8866;
	public static final int ID_SHOW_PWD_TXT = 0x7766;
	public static final int ID_SHOW_PWD_BTN = 0x7777;
	public static final int ID_AGREEMENT_BTN = 0x7788;
	public static final int ID_AGREEMENT_TXT = 0x7799;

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

		EditText userName = new EditText(activity);
		userName.setId(ID_USER_NAME);
		userName.setHint("用户名：1-39位字符");
		EditText userPwd = new EditText(activity);
		userPwd.setId(ID_USER_PWD);
		userPwd.setHint("密码：2-32位字符");
		userPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		for (EditText edit : new EditText[] {userName, userPwd}) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, editHeight);
			params.setMargins(margin, margin, margin, 0);
			edit.setSingleLine();
			edit.setTextSize(14);
			edit.setBackgroundDrawable(BackgroundDrawables.getEditTextBackground(activity));
			layout.addView(edit, params);
		}
		addCheckRow(activity, layout, ID_SHOW_PWD_BTN, ID_SHOW_PWD_TXT, "显示密码", "pay_checkbox_unchecked");
		addCheckRow(activity, layout, ID_AGREEMENT_BTN, ID_AGREEMENT_TXT, "同意用户注册协议", "pay_checkbox_checked");

		LinearLayout btnList = new LinearLayout(activity);
		btnList.setPadding(margin, margin, margin, margin);
		layout.addView(btnList);
		Button cancelBtn = new Button(activity);
		cancelBtn.setId(ID_CANCEL_BTN);
		cancelBtn.setText("取消");
		cancelBtn.setTextColor(Color.parseColor("#808080"));
		cancelBtn.setBackgroundDrawable(ButtonDrawables.getCancelButton(activity));
		Button registerBtn = new Button(activity);
		registerBtn.setId(ID_REGISTER_BTN);
		registerBtn.setText("注册");
		registerBtn.setTextColor(Color.parseColor("#cc6600"));
		registerBtn.setBackgroundDrawable(ButtonDrawables.getPrimaryButton(activity));
		for (Button btn : new Button[] {cancelBtn, registerBtn}) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, btnHeight, 1);
			params.setMargins(margin / 2, 0, margin / 2, 0);
			btn.setTextSize(DensityUtil.getButtonTextSize(activity));
			btnList.addView(btn, params);
		}
		return parent;
	}

	private static void addCheckRow(Activity activity, LinearLayout layout, int btnId, int textId, String text, String drawable) {
		int margin = DensityUtil.toPx(10, activity);
		int boxSize = DensityUtil.toPx(20, activity);
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(margin, margin, margin, 0);
		layout.addView(row);
		Button box = new Button(activity);
		box.setId(btnId);
		box.setBackgroundDrawable(ResourceHelper.getInstance(activity).getDrawable(drawable));
		row.addView(box, new LinearLayout.LayoutParams(boxSize, boxSize));
		TextView textView = new TextView(activity);
		textView.setId(textId);
		textView.setText(text);
		textView.setTextColor(Color.parseColor("#444444"));
		textView.setPadding(margin / 2, 0, 0, 0);
		row.addView(textView);
	}
}
