package com.fentenix.oneclickpay;

final class PhoneTextWatcher extends ValidateTextWatcher {
	PhoneTextWatcher(YPUnbindCardActivity activity) {
		super(activity);
	}
}
