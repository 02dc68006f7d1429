/*
 * Default sure button listener for the message dialog. The base click dismisses the dialog, and
 * onDlgClick adds nothing.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.view.View;

final class SureButtonListener extends DialogButtonListener {

	private final MessageDialogBuilder builder;

	SureButtonListener(MessageDialogBuilder builder, ContentDialog dialog) {
		super(dialog);
		this.builder = builder;
	}

	@Override
	public final void onDlgClick(View v) {
	}
}
