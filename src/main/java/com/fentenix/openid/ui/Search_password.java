package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 忘记密码界面: 已绑定手机的用验证码设新密码, 未绑定的显示客服电话
 */
public class Search_password {
	public static final int ID_TITLE = 0x771;
	public static final int ID_NEW_PWD_EDIT = 0x772;
	public static final int ID_RESET_BTN = 0x773;
	public static final int ID_CLEAN_IMG = 0x774;
	public static final int ID_CONTACT_PHONE_TXT = 0x777;
	public static final int ID_CONTENT = 0x779;
	public static final int ID_REST_TXT = 0x781;
	public static final int ID_VCODE_EDIT = 0x782;
	public static final int ID_VCODE_BTN = 0x783;
	public static final int ID_BIND_TXT = 0x784;
	public static final int ID_NO_BIND = 0x785;
	public static final int ID_CONTACT = 0x786;
	public static final int ID_NO_BIND_TXT = 0x787;

	public static View getView(Activity activity) {
		int margin = DensityUtil.toPx(10, activity);
		int editHeight = DensityUtil.toPx(40, activity);
		int imgSize = DensityUtil.toPx(24, activity);

		FrameLayout parent = new FrameLayout(activity);
		parent.setLayoutParams(new ViewGroup.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		parent.setBackgroundColor(Color.WHITE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		parent.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout titleBarContainer = new FrameLayout(activity);
		titleBarContainer.setId(ID_TITLE);
		titleBarContainer.addView(Bind_titlebar.getView(activity));
		layout.addView(titleBarContainer);

		// 已绑定手机
		LinearLayout content = new LinearLayout(activity);
		content.setId(ID_CONTENT);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(margin, margin, margin, margin);
		layout.addView(content);
		TextView bindText = new TextView(activity);
		bindText.setId(ID_BIND_TXT);
		bindText.setTextColor(Color.BLACK);
		bindText.setTextSize(16);
		content.addView(bindText);

		RelativeLayout vcodeLayout = new RelativeLayout(activity);
		content.addView(vcodeLayout);
		EditText vcodeEdit = new EditText(activity);
		vcodeEdit.setId(ID_VCODE_EDIT);
		vcodeEdit.setHint("请输入短信验证码");
		vcodeEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		Button vcodeBtn = new Button(activity);
		vcodeBtn.setId(ID_VCODE_BTN);
		vcodeBtn.setText("获取验证码");
		vcodeBtn.setTextSize(12);
		vcodeBtn.setTextColor(Color.WHITE);
		vcodeBtn.setBackgroundDrawable(ButtonDrawables.getCodeButton(activity));
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(DensityUtil.toPx(88, activity), editHeight);
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		btnParams.topMargin = margin;
		vcodeLayout.addView(vcodeBtn, btnParams);

		RelativeLayout pwdLayout = new RelativeLayout(activity);
		content.addView(pwdLayout);
		EditText pwdEdit = new EditText(activity);
		pwdEdit.setId(ID_NEW_PWD_EDIT);
		pwdEdit.setHint("请输入新密码");
		pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ImageView cleanImage = new ImageView(activity);
		cleanImage.setId(ID_CLEAN_IMG);
		cleanImage.setImageDrawable(ResourceHelper.getInstance(activity).getDrawable("pay_clear"));
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
		imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		imgParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		imgParams.rightMargin = margin;
		pwdLayout.addView(cleanImage, imgParams);
		for (EditText edit : new EditText[] {vcodeEdit, pwdEdit}) {
			edit.setSingleLine();
			edit.setTextSize(14);
			edit.setBackgroundDrawable(BackgroundDrawables.getEditTextBackground(activity));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, editHeight);
			params.topMargin = margin;
			(edit == vcodeEdit ? vcodeLayout : pwdLayout).addView(edit, 0, params);
		}

		TextView restText = new TextView(activity);
		restText.setId(ID_REST_TXT);
		restText.setText("新密码为2-32位字符");
		restText.setTextColor(Color.parseColor("#808080"));
		content.addView(restText);
		Button restBtn = new Button(activity);
		restBtn.setId(ID_RESET_BTN);
		restBtn.setText("重置密码");
		restBtn.setTextColor(Color.parseColor("#E6941A"));
		restBtn.setBackgroundDrawable(ButtonDrawables.getPrimaryButton(activity));
		LinearLayout.LayoutParams restParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, editHeight);
		restParams.topMargin = margin;
		content.addView(restBtn, restParams);

		// 未绑定手机
		RelativeLayout noBind = new RelativeLayout(activity);
		noBind.setId(ID_NO_BIND);
		noBind.setPadding(margin, margin, margin, margin);
		layout.addView(noBind);
		TextView noBindText = new TextView(activity);
		noBindText.setId(ID_NO_BIND_TXT);
		noBindText.setTextColor(Color.BLACK);
		noBindText.setTextSize(16);
		noBind.addView(noBindText);
		LinearLayout contact = new LinearLayout(activity);
		contact.setId(ID_CONTACT);
		contact.setPadding(margin, 0, margin, margin);
		layout.addView(contact);
		TextView contactLabel = new TextView(activity);
		contactLabel.setText("请联系客服找回密码：");
		contact.addView(contactLabel);
		TextView contactPhone = new TextView(activity);
		contactPhone.setId(ID_CONTACT_PHONE_TXT);
		contactPhone.setTextColor(Color.BLUE);
		contact.addView(contactPhone);
		return parent;
	}
}
