package com.fentenix.oneclickpay;

import com.fentenix.fastpay.keyboard.SafeKeyboard;

final class KeyboardListener implements SafeKeyboard.OnInputListener {
	private final YPUnbindCardActivity activity;

	KeyboardListener(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInput() {
		YPUnbindCardActivity.updatePayButtonState(activity);
	}
}
