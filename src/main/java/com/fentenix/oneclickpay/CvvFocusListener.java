package com.fentenix.oneclickpay;

import android.view.View;

final class CvvFocusListener implements View.OnFocusChangeListener {
	private final YPUnbindCardActivity activity;

	CvvFocusListener(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			activity.keyboard.show();
		else
			activity.keyboard.hide();
	}
}
