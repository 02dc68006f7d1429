package com.fentenix.oneclickpay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化时刷新支付按钮状态
 */
class ValidateTextWatcher implements TextWatcher {
	final YPUnbindCardActivity activity;

	ValidateTextWatcher(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		YPUnbindCardActivity.updatePayButtonState(activity);
	}
}
