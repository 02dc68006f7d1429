package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.app.Activity;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.response.BaseResponse;

/**
 * 请求回调: 关闭进度框, RetCode为0时成功, 否则失败
 */
public abstract class CallbackAdapter extends ProgressDialogTask {

	public CallbackAdapter(Activity activity, String progress) {
		super(activity, progress);
	}

	public abstract void onSuccess(BaseResponse result);

	protected abstract void onError(String errorCode, String message);

	@Override
	public void onPostExecute(BaseResponse response) {
		super.onPostExecute(response);
		if (response.getRetCode() == 0) {
			onSuccess(response);
		} else {
			onError(String.valueOf(response.getRetCode()), response.getErrorMsg());
		}
	}
}
