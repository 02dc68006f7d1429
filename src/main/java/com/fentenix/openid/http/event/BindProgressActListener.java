/*
 * Shows a progress dialog the user cannot cancel as soon as the listener is built. The dialog
 * closes when the BindBaseResp result arrives or when dismissPD is called. Subclasses add their
 * own result handling.
 */
package com.fentenix.openid.http.event;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fentenix.openid.http.protocol.resp.BindBaseResp;

/***
 * <p>
 * 为绑定手机提供的回调
 * </p>
 *
 */
public abstract class BindProgressActListener implements BindActListener {
	private ProgressDialog mDialog;// 异步操作提示对话框创建
	public String wrongText;
	private Activity mActivity;

	/**
	 * With a null activity no dialog is created, so the later dismiss calls do nothing.
	 */
	public BindProgressActListener(Activity activity, String msg) {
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
	public void onPostExecute(BindBaseResp result) {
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
