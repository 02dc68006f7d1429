/*
 * A dialog whose window background is made transparent, so around the layout only the background
 * of its own content view shows.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ContentDialog extends Dialog {
	public ContentDialog(Activity c) {
		super(c);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
	
	public final void setDialogContent(View view) {
		this.setContentView(view);
	}
}
