/*
 * Builds, entirely in code, a scrolling form for switching accounts and returns its root
 * RelativeLayout. The form has a coloured tip line, a framed block with an account row and a
 * password row, a show-password checkbox, and a confirm button pinned to the bottom. The root
 * places the scroll view above the button through the shared "submit" id, so both lookups must
 * keep using that name. Controls are tagged with ids looked up by name through ResourceHelper, and
 * init(context) is called before each lookup.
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
 * Holds no state; each createView call returns a new, independent view tree.
 */
public final class SwitchAccountView {
	@SuppressWarnings("ResourceType")
	public static View createView(Activity context) {

		RelativeLayout relativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams params_relativeLayout = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(params_relativeLayout);

		// Row padding, computed from -3 dip for the top and -5 dip for the bottom. Both rows use
		// these same values.
		int i = DensityUtil.dip2px(-3f, context);
		int nHeightOption = DensityUtil.dip2px(-5f, context);

		// 中间的账号密码输入
		ScrollView scrollView = new ScrollView(context);
		scrollView.setScrollbarFadingEnabled(false);
		RelativeLayout.LayoutParams params_scrollView = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		ResourceHelper.init(context);
		// This must resolve to the same id later set on the submit button. The rule is applied at
		// layout time, so the button may be added later.
		params_scrollView.addRule(RelativeLayout.ABOVE,
				ResourceHelper.getId("submit"));
		// -1 is RelativeLayout.TRUE, as boolean RelativeLayout rules require.
		params_scrollView.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		relativeLayout.addView(scrollView, params_scrollView);

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params_linearLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		scrollView.addView(linearLayout, params_linearLayout);

		// The tip line comes first in the column, above the framed block. Only its id, orange
		// colour and size are set, so it shows nothing until text is assigned through the tips id.
		TextView tips = new TextView(context);
		ResourceHelper.init(context);
		tips.setId(ResourceHelper.getId("tips"));
		tips.setTextColor(Color.parseColor("#ff6600"));
		tips.setTextSize(15f);
		int iTemp = DensityUtil.dip2px(5f, context);
		int iTop = DensityUtil.dip2px(10f, context);
		int iLeft = DensityUtil.dip2px(30f, context);
		LinearLayout.LayoutParams params_tips = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// iLeft is still 30 dip at this point. Since iTemp and iTop fill the top and right slots,
		// the margins come out as 30 dip left, 5 dip top, 10 dip right and 0 bottom.
		params_tips.setMargins(iLeft, iTemp, iTop, 0);
		linearLayout.addView(tips, params_tips);

		LinearLayout accountLayout = new LinearLayout(context);
		accountLayout.setOrientation(LinearLayout.VERTICAL);
		ResourceHelper.init(context);
		accountLayout
				.setId(ResourceHelper.getId("switch_account"));

		accountLayout.setBackgroundDrawable(BackgroundDrawables.getAccountBackground(context));

		// Reassigned to 35 dip after the tip's margins are fixed, so only the framed block, the
		// checkbox line and the button get 35 dip sides. Moving this line above the tip's
		// parameters would widen the tip's left margin too.
		iLeft = DensityUtil.dip2px(35f, context);
		LinearLayout.LayoutParams params_accountLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params_accountLayout.setMargins(iLeft, iTop, iLeft, iTemp);
		linearLayout.addView(accountLayout, params_accountLayout);

		// 账号行
		LinearLayout accountRow = new LinearLayout(context);
		accountRow.setOrientation(LinearLayout.HORIZONTAL);
		accountRow.setPadding(iTemp, i, iTemp, nHeightOption);
		LinearLayout.LayoutParams params_accountRow = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		accountLayout.addView(accountRow, params_accountRow);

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
		ResourceHelper.init(context);
		// Unlike the login form, this account field has a hint.
		etAccountName.setHint(ResourceHelper.getString("pay_account_hint", new Object[0]));
		etAccountName.setHintTextColor(Color.parseColor("#a9a9a9"));
		etAccountName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				32) });
		etAccountName.setKeyListener(new AccountKeyListener());

		// The account field fills the rest of its row here, the same as the password field below
		// it.
		LinearLayout.LayoutParams params_name = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params_name.setMargins(iTemp, 0, 0, 0);

		accountRow.addView(etAccountName, params_name);

		// 第一条线
		View accountLine = new View(context);
		accountLine.setBackgroundColor(Color.parseColor("#b0b0b0"));
		// The separator is 1 raw pixel tall whatever the density, and it is the only line in this
		// block.
		LinearLayout.LayoutParams params_accountLine = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		accountLayout.addView(accountLine, params_accountLine);

		// 密码行
		LinearLayout pwLayout = new LinearLayout(context);
		pwLayout.setOrientation(LinearLayout.HORIZONTAL);
		pwLayout.setPadding(iTemp, i, iTemp, nHeightOption);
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

		// The password variation with the text class masks the typed characters.
		etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_TEXT);

		// Both fields share the 32-character cap, and longer input is cut off.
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

		// The checkbox line uses the same 35 dip side margins as the framed block.
		RelativeLayout checkView = new RelativeLayout(context);
		ResourceHelper.init(context);
		checkView.setId(ResourceHelper.getId("check"));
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
		// Starts unchecked, matching the masked password field.
		pwdCb.setChecked(false);
		RelativeLayout.LayoutParams params_pwdCb = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Aligned left only; this form has no agreement group, so no LEFT_OF rule is needed.
		params_pwdCb.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		checkView.addView(pwdCb, params_pwdCb);

		// 底部确定按钮
		Button submitBtn = new Button(context);
		ResourceHelper.init(context);
		submitBtn.setId(ResourceHelper.getId("submit"));

		submitBtn.setTextSize(20f);
		ResourceHelper.init(context);
		submitBtn.setText(ResourceHelper.getString("pay_btn_sure", new Object[0]));
		submitBtn.setTextColor(Color.parseColor("#cc6600"));
		int paddingValue = DensityUtil.dip2px(7f, context);
		submitBtn.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
		submitBtn.setBackgroundDrawable(ButtonDrawables.getButtonBackground(context));

		RelativeLayout.LayoutParams params_submitBtn = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The 35 dip side margins line the button up with the block above, and the 10 dip bottom
		// margin keeps it off the bottom edge.
		params_submitBtn.setMargins(iLeft, 0, iLeft, iTop);
		params_submitBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		relativeLayout.addView(submitBtn, params_submitBtn);

		// Only the root is returned; the tip, fields and checkbox are reached later through their
		// ids.
		return relativeLayout;
	}
}
