/*
 * Click handler for the agreement checkbox in RegisterDialog. Each click flips the dialog's
 * isAgreementClick and isAgreement flags together and swaps the checkbox background to match.
 */
package com.fentenix.openid;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;

class RegisterAgreementListener implements View.OnClickListener {
	final RegisterDialog registerDialog;

	RegisterAgreementListener(RegisterDialog d) {
		registerDialog = d;
	}

	@Override
	public void onClick(View v) {
		// Both flags start as true in RegisterDialog, so the first click unchecks the box.
		if (registerDialog.isAgreementClick == true) {
			registerDialog.isAgreementClick = false;
			registerDialog.agreementCheckBox.setBackgroundDrawable(ResourceHelper.getInstance(registerDialog.activity).getDrawable(
					"pay_checkbox_unchecked"));
			registerDialog.isAgreement = false;
		} else {
			registerDialog.isAgreementClick = true;
			registerDialog.agreementCheckBox.setBackgroundDrawable(ResourceHelper.getInstance(registerDialog.activity).getDrawable("pay_checkbox_checked"));
			registerDialog.isAgreement = true;
		}
	}
}
