/*
 * Default cancel button listener. The base click dismisses the dialog, and onDlgClick adds
 * nothing, so a click only closes it.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.view.View;

/**
 * 取消按钮监听器
 */
final class CancelButtonListener extends DialogButtonListener {

	private final ConfirmDialogBuilder builder;

	CancelButtonListener(ConfirmDialogBuilder builder, ContentDialog dialog) {
		super(dialog);
		this.builder = builder;
	}

	@Override
	public final void onDlgClick(View v) {
	}
}
