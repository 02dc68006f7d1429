/*
 * Builds, entirely in code, a full-screen form with an account name, a password and a password
 * confirmation, and returns its root RelativeLayout. The root has two children: a scroll view
 * pinned to the top and a confirm button pinned to the bottom. The scroll view is laid out above
 * the button so the form scrolls rather than running under it. Inside the scroll view a vertical
 * column stacks two parts: a framed block of three label-and-field rows separated by thin lines,
 * and a line holding a show-password checkbox and an agreement checkbox with its text. Each
 * control that must be reached later gets an id looked up by name through ResourceHelper, and
 * ResourceHelper.init(context) is called before every lookup.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * Holds no state; each createView call builds a new, independent view tree for the given activity.
 */
public final class PayLoginView {
	/**
	 * Silences lint's resource-type check, since the ids passed to setId come from runtime name
	 * lookups.
	 */
	@SuppressWarnings("ResourceType")
	public static View createView(Activity context) {
		RelativeLayout relativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_relativeLayout = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(params_relativeLayout);

		// Row padding, computed from -3 dip for the top and -5 dip for the bottom. All three rows
		// share these values, so changing one changes every row.
		int i = DensityUtil.dip2px(-3.0f, context);
		int d = DensityUtil.dip2px(-5.0f, context);

		// 中间的账号密码输入
		ScrollView scrollView = new ScrollView(context);
		// Keeps the scroll bar drawn instead of letting it fade out, so it stays visible that the
		// form can scroll.
		scrollView.setScrollbarFadingEnabled(false);
		RelativeLayout.LayoutParams params_scrollView = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		ResourceHelper.init(context);
		// This id must equal the one later set on the submit button. RelativeLayout resolves rules
		// at layout time, so adding the button afterwards is fine, but a different name would
		// leave the scroll view free to overlap the button.
		params_scrollView.addRule(RelativeLayout.ABOVE,
				ResourceHelper.getId("submit"));
		// -1 is RelativeLayout.TRUE, the value that boolean rules such as ALIGN_PARENT_TOP expect.
		params_scrollView.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		relativeLayout.addView(scrollView, params_scrollView);

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params_linearLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		scrollView.addView(linearLayout, params_linearLayout);

		LinearLayout accountLayout = new LinearLayout(context);
		accountLayout.setOrientation(LinearLayout.VERTICAL);
		accountLayout.setBackgroundDrawable(BackgroundDrawables.getAccountBackground(context));
		ResourceHelper.init(context);
		accountLayout
				.setId(ResourceHelper.getId("set_account"));

		LinearLayout.LayoutParams params_accountLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Shared spacing. iTemp (5 dip) is reused for row padding and for the gap between each
		// label and its field. iLeft (35 dip) gives the framed block, the checkbox line and the
		// button the same side inset, so their edges line up. Here the block gets 35 dip on both
		// sides, 10 dip above and 5 dip below.
		int iTemp = DensityUtil.dip2px(5f, context);
		int iTop = DensityUtil.dip2px(10f, context);
		int iLeft = DensityUtil.dip2px(35f, context);
		params_accountLayout.setMargins(iLeft, iTop, iLeft, iTemp);
		linearLayout.addView(accountLayout, params_accountLayout);

		// 账号行
		LinearLayout accountRow = new LinearLayout(context);
		accountRow.setOrientation(LinearLayout.HORIZONTAL);
		accountRow.setPadding(iTemp, i, iTemp, d);
		LinearLayout.LayoutParams params_accountRow = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		accountLayout.addView(accountRow, params_accountRow);

		// No text is set on this label here, unlike the password labels; it only receives an id.
		TextView accountView = new TextView(context);
		ResourceHelper.init(context);
		accountView.setId(ResourceHelper.getId("pay_account_text"));
		accountView.setTextColor(Color.parseColor("#575757"));
		accountView.setTextSize(17f);
		LinearLayout.LayoutParams params_accountView = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		accountRow.addView(accountView, params_accountView);

		EditText etAccountName = new EditText(context);
		ResourceHelper.init(context);
		etAccountName.setId(ResourceHelper.getId("pay_account"));

		etAccountName.setBackgroundColor(Color.parseColor("#00000000"));
		etAccountName.setTextColor(Color.parseColor("#000000"));
		etAccountName.setTextSize(16f);
		etAccountName.setSingleLine(true);

		etAccountName.setHintTextColor(Color.parseColor("#a9a9a9"));
		// LengthFilter caps the field at 32 characters, and typed or pasted text beyond that is
		// cut off.
		etAccountName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				32) });
		etAccountName.setKeyListener(new AccountKeyListener());

		// Wrap-content width makes the account field only as wide as its content, while the two
		// password fields fill the rest of their rows.
		LinearLayout.LayoutParams params_name = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);// wrap_content
		// The left margin of iTemp (5 dip) is the only gap between the label and the field; the
		// password rows repeat it.
		params_name.setMargins(iTemp, 0, 0, 0);
		accountRow.addView(etAccountName, params_name);

		// 第一条线
		View accountLine = new View(context);
		accountLine.setBackgroundColor(Color.parseColor("#b0b0b0"));
		// The separator height is 1 raw pixel, not dip, so it stays a single hairline at every
		// screen density.
		LinearLayout.LayoutParams params_accountLine = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		accountLayout.addView(accountLine, params_accountLine);

		// 密码行
		LinearLayout pwLayout = new LinearLayout(context);
		pwLayout.setOrientation(LinearLayout.HORIZONTAL);
		pwLayout.setPadding(iTemp, i, iTemp, d);
		LinearLayout.LayoutParams params_pwlayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		accountLayout.addView(pwLayout, params_pwlayout);

		TextView pwhint = new TextView(context);
		ResourceHelper.init(context);
		pwhint.setText(ResourceHelper.getString("pay_login_pwd", new Object[0]));
		pwhint.setTextColor(Color.parseColor("#575757"));
		pwhint.setTextSize(17f);
		LinearLayout.LayoutParams params_pwHint = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pwLayout.addView(pwhint, params_pwHint);

		EditText etPwd = new EditText(context);
		ResourceHelper.init(context);
		etPwd.setId(ResourceHelper.getId("pay_pwd"));
		etPwd.setBackgroundColor(Color.parseColor("#00000000"));
		etPwd.setTextColor(Color.parseColor("#000000"));
		etPwd.setTextSize(16f);
		etPwd.setSingleLine(true);

		// The password variation combined with the text class makes the field mask the characters
		// typed into it.
		etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_TEXT);
		etPwd.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });

		etPwd.setKeyListener(new PasswordKeyListener());

		etPwd.setHintTextColor(Color.parseColor("#a9a9a9"));
		ResourceHelper.init(context);
		etPwd.setHint(ResourceHelper.getString("pay_please_input_pwd", new Object[0]));
		LinearLayout.LayoutParams params_pwd = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params_pwd.setMargins(iTemp, 0, 0, 0);
		pwLayout.addView(etPwd, params_pwd);

		// 第二条线
		View pwLine = new View(context);
		pwLine.setBackgroundColor(Color.parseColor("#b0b0b0"));
		LinearLayout.LayoutParams params_pwLine = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		accountLayout.addView(pwLine, params_pwLine);

		// 确认密码行
		LinearLayout pwConfirmLayout = new LinearLayout(context);
		pwConfirmLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Built the same way as the password row, with the same padding, text sizes and colours,
		// so the three rows look alike.
		pwConfirmLayout.setPadding(iTemp, i, iTemp, d);
		LinearLayout.LayoutParams params_pwConfrimLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		accountLayout.addView(pwConfirmLayout, params_pwConfrimLayout);

		TextView confirmText = new TextView(context);
		ResourceHelper.init(context);
		confirmText.setText(ResourceHelper.getString("pay_account_confirm_pwd", new Object[0]));
		confirmText.setTextColor(Color.parseColor("#575757"));
		confirmText.setTextSize(17f);
		LinearLayout.LayoutParams params_confirmText = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pwConfirmLayout.addView(confirmText, params_confirmText);

		EditText etConfirmPwd = new EditText(context);
		ResourceHelper.init(context);
		etConfirmPwd.setId(ResourceHelper.getId("pay_confirm_pwd"));

		etConfirmPwd.setBackgroundColor(Color.parseColor("#00000000"));
		etConfirmPwd.setTextColor(Color.parseColor("#000000"));
		etConfirmPwd.setTextSize(16f);
		etConfirmPwd.setSingleLine(true);

		etConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_TEXT);
		// The same 32-character cap as the password field, so the two values can reach the same
		// length.
		etConfirmPwd.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				32) });
		etConfirmPwd.setKeyListener(new PasswordKeyListener());

		etConfirmPwd.setHintTextColor(Color.parseColor("#a9a9a9"));
		ResourceHelper.init(context);
		etConfirmPwd.setHint(ResourceHelper.getString("pay_please_input_confirm_pwd", new Object[0]));

		LinearLayout.LayoutParams params_confirmPwd = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		params_confirmPwd.setMargins(iTemp, 0, 0, 0);
		pwConfirmLayout.addView(etConfirmPwd, params_confirmPwd);

		// A RelativeLayout, so the show-password checkbox can sit at the left end of the line and
		// the agreement group at the right end.
		RelativeLayout checkView = new RelativeLayout(context);
		ResourceHelper.init(context);
		checkView
				.setId(ResourceHelper.getId("check"));
		// Uses the same 35 dip side margins as the framed block above, so the checkbox line lines
		// up with it.
		LinearLayout.LayoutParams params_checkView = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params_checkView.setMargins(iLeft, 0, iLeft, 0);
		linearLayout.addView(checkView, params_checkView);

		CheckBox pwdCb = new CheckBox(context);
		ResourceHelper.init(context);
		pwdCb.setId(ResourceHelper.getId("display_pwd_check"));
		pwdCb.setTextColor(Color.parseColor("#575757"));
		pwdCb.setTextSize(16);
		ResourceHelper.init(context);
		pwdCb.setText(ResourceHelper.getString("pay_pwd_display_text", new Object[0]));
		// Starts unchecked, matching the masked input type set on both password fields.
		pwdCb.setChecked(false);
		RelativeLayout.LayoutParams params_pwdCb = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params_pwdCb.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		ResourceHelper.init(context);
		// LEFT_OF keeps the checkbox from running under the right-aligned agreement group. The id
		// looked up here must match the one set on protocol_check_ly below, and the rule is
		// resolved at layout time.
		params_pwdCb.addRule(
				RelativeLayout.LEFT_OF, ResourceHelper
						.getId("protocol_check_ly"));
		checkView.addView(pwdCb, params_pwdCb);

		LinearLayout protocol_check_ly = new LinearLayout(context);
		ResourceHelper.init(context);
		protocol_check_ly.setId(ResourceHelper.getId(
				"protocol_check_ly"));
		protocol_check_ly.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams params_protocol_check_ly = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params_protocol_check_ly.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				-1);
		checkView.addView(protocol_check_ly, params_protocol_check_ly);

		CheckBox protocol_check = new CheckBox(context);
		ResourceHelper.init(context);
		protocol_check.setId(ResourceHelper
				.getId("protocol_check"));
		// The agreement box starts checked, unlike the show-password box.
		protocol_check.setChecked(true);
		protocol_check_ly.addView(protocol_check,
				new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
		TextView tv = new TextView(context);
		ResourceHelper.init(context);
		tv.setId(ResourceHelper
				.getId("protocol_tv"));
		tv.setTextSize(16);
		// Only the link colour is set here. No text is assigned, so the view stays empty until
		// something fills it through its protocol_tv id.
		tv.setLinkTextColor(Color.parseColor("#0c5798"));
		protocol_check_ly.addView(tv,
				new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));

		// 底部确定按钮
		Button submitBtn = new Button(context);
		ResourceHelper.init(context);
		submitBtn.setId(ResourceHelper.getId("submit"));

		submitBtn.setTextSize(20f);
		ResourceHelper.init(context);
		submitBtn.setText(ResourceHelper.getString("pay_btn_sure", new Object[0]));
		submitBtn.setTextColor(Color.parseColor("#cc6600"));
		// 7 dip of padding on every side of the button label.
		int paddingValue = DensityUtil.dip2px(7f, context);
		submitBtn.setPadding(paddingValue, paddingValue, paddingValue,
				paddingValue);
		submitBtn.setBackgroundDrawable(ButtonDrawables.getButtonBackground(context));

		RelativeLayout.LayoutParams params_submitBtn = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The 35 dip side margins match the framed block. ALIGN_PARENT_BOTTOM pins the button to
		// the bottom, and the 10 dip bottom margin keeps it off the edge.
		params_submitBtn.setMargins(iLeft, 0, iLeft, iTop);
		params_submitBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		relativeLayout.addView(submitBtn, params_submitBtn);

		// Only the root is returned; the fields are reachable later only through the ids assigned
		// above.
		return relativeLayout;
	}
}
