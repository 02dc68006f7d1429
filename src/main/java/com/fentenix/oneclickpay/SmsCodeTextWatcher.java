package com.fentenix.oneclickpay;

final class SmsCodeTextWatcher extends ValidateTextWatcher {
	SmsCodeTextWatcher(YPUnbindCardActivity activity) {
		super(activity);
	}
}
