package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fentenix.pay.mobile.iapppaysecservice.StartTask;
import com.fentenix.pay.mobile.response.BaseResponse;

/**
 * 联网时的等待框, 会话建立后关闭
 */
public class OnConnectDisplayer implements StartTask.BegSessionListener {
	private Activity mAct;
	private ProgressDialog mDialog;
	
	public OnConnectDisplayer(Activity context, String message) {
		if (context != null) {
			mAct = context;
			mDialog = new ProgressDialog(mAct);
			mDialog.setCancelable(false);
			mDialog.setMessage(message);
			if (!mAct.isFinishing()) {
				mDialog.show();
			}
		}
	}

	public void dismiss() {
		if ((null != mDialog) && (mDialog.isShowing())) {
			mDialog.dismiss();
		}
	}

	public void onAfterBegSession(int code) {
		if (!mAct.isFinishing()) {
			dismiss();
		}
	}
	
	public void onAfterBegSession(BaseResponse response) {
		if (!mAct.isFinishing()) {
			dismiss();
		}
	}
}
