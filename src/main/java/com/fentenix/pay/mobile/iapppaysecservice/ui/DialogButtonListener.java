/*
 * Base listener for dialog buttons. It dismisses its dialog and then calls onDlgClick, so handlers
 * run after the dialog is gone.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.view.View;

public abstract class DialogButtonListener implements View.OnClickListener {

	private ContentDialog dialog;

	public DialogButtonListener() {
	}

	public DialogButtonListener(ContentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A dialog must be set, through the constructor or setDialog, before any click, or this
		// line throws.
		this.dialog.dismiss();
		onDlgClick(v);
	}

	/**
	 * 事件处理, 点击之前Dialog已经消失
	 */
	public abstract void onDlgClick(View v);
	
	/** 普通的点击监听器也先关闭对话框再处理 */
	static DialogButtonListener wrap(final View.OnClickListener listener) {
		// An existing DialogButtonListener is returned as is rather than wrapped twice, and the
		// callers then reset its dialog.
		if (listener instanceof DialogButtonListener) {
			return (DialogButtonListener) listener;
		}
		return new DialogButtonListener() {
			@Override
			public void onDlgClick(View v) {
				listener.onClick(v);
			}
		};
	}

	public void setDialog(ContentDialog dialog) {
		this.dialog = dialog;
	}
}
