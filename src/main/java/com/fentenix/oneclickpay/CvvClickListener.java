package com.fentenix.oneclickpay;

import android.view.View;

final class CvvClickListener implements View.OnClickListener {
	private final YPUnbindCardActivity activity;

	CvvClickListener(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboard.show();
	}
}
