package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.response.BaseResponse2;

/**
 * 请求回调: 关闭进度框, RetCode为0时成功, 否则失败
 */
public abstract class CallbackAdapter extends ProgressDialogTask {

	public CallbackAdapter(Activity activity, String progress) {
		super(activity, progress);
	}

	public abstract void onSuccess(BaseResponse2 result);

	protected abstract void onError(String errorCode, String message);

	@Override
	public void onPostExeute(BaseResponse2 response) {
		super.onPostExeute(response);
		if (response.getRetCode() == 0) {
			onSuccess(response);
		} else {
			onError(String.valueOf(response.getRetCode()), response.getErrorMsg());
		}
	}
}
