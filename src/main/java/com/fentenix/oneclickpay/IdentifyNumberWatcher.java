package com.fentenix.oneclickpay;

final class IdentifyNumberWatcher extends ValidateTextWatcher {
	IdentifyNumberWatcher(YPUnbindCardActivity activity) {
		super(activity);
	}
}
