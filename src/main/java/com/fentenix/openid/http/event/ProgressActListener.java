/*
 * Shows a progress dialog the user cannot cancel as soon as the listener is built. The dialog
 * closes when the BaseResponse result arrives or when dismissPD is called. Subclasses add their
 * own result handling.
 */
package com.fentenix.openid.http.event;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fentenix.openid.http.protocol.resp.BaseResponse;

/***
 * <p>
 * 接口请求带dialog显示的回调
 * </p>
 *
 */
public abstract class ProgressActListener implements iActListener {
	private ProgressDialog mDialog;// 异步操作提示对话框创建
	public String wrongText;
	private Activity mActivity;

	/**
	 * With a null activity no dialog is created, so the later dismiss calls do nothing.
	 */
	public ProgressActListener(Activity activity, String msg) {
		if (activity != null) {
			mActivity = activity;
			mDialog = new ProgressDialog(mActivity);// 创建加载数据交互对话框实例
			mDialog.setCancelable(false);// 设置不允许手动取消该对话框
			mDialog.setMessage(msg);
			mDialog.show();
		}
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onPostExecute(BaseResponse result) {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void dismissPD() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
