package com.fentenix.oneclickpay;

public interface OneClickPayListener {
	void onSuccess();

	void onFailure(int errorCode);
}
