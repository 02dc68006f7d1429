package com.fentenix.oneclickpay;

import android.widget.CompoundButton;

final class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final YPUnbindCardActivity activity;

	ProtocolCheckListener(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		YPUnbindCardActivity.updatePayButtonState(activity);
	}
}
