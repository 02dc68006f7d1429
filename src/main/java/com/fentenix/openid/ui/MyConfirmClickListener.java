/*
 * Works like MyClickListener but has no constructor argument. Its dialog stays null until
 * setDialog is called, so clicks before that pass null.
 */
package com.fentenix.openid.ui;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;

public abstract class MyConfirmClickListener implements IclickListener {
	private ContentDialog dialog;
	

	@Override
	public void onClick(View v) {
		onDlgClick(dialog);
	}
	
	public void setDialog(ContentDialog dialog) {
		this.dialog = dialog;
	}

	public abstract void onDlgClick(ContentDialog dialog);
}
