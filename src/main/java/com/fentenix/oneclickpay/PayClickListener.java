package com.fentenix.oneclickpay;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
	private final YPUnbindCardActivity activity;

	PayClickListener(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!YPUnbindCardActivity.checkInput(activity))
			return;
		activity.showDialog(0);
		activity.paramList.clear();
		YPUnbindCardActivity.submitPay(activity);
	}
}
