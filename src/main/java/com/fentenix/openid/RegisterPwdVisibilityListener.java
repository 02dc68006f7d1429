/*
 * Toggles the password field in RegisterDialog between masked and visible input on each click. It
 * also flips isShowPwd and swaps the checkbox background to match.
 */
package com.fentenix.openid;

import android.text.InputType;
import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;

class RegisterPwdVisibilityListener implements View.OnClickListener {
	private final RegisterDialog registerDialog;

	RegisterPwdVisibilityListener(RegisterDialog d) {
		registerDialog = d;
	}

	@Override
	public void onClick(View v) {
		// When the password is shown, this switches back to the masked password input type and
		// shows the unchecked box. Otherwise it switches to the visible-password type and shows
		// the checked box.
		if (registerDialog.isShowPwd == true) {
			registerDialog.userPwdET.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			// Puts the cursor back at the end of the existing text after the input type changes.
			registerDialog.userPwdET.setSelection(registerDialog.userPwdET.getEditableText().length());
			registerDialog.isShowPwd = false;
			registerDialog.showPwdCheckBox.setBackgroundDrawable(ResourceHelper.getInstance(registerDialog.activity).getDrawable(
					"pay_checkbox_unchecked"));
		} else {
			registerDialog.userPwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			registerDialog.userPwdET.setSelection(registerDialog.userPwdET.getEditableText().length());
			registerDialog.isShowPwd = true;
			registerDialog.showPwdCheckBox.setBackgroundDrawable(ResourceHelper.getInstance(registerDialog.activity).getDrawable(
					"pay_checkbox_checked"));
		}
	}
}
