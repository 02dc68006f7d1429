/*
 * Shows a non-cancelable progress dialog as soon as the object is constructed, and dismisses it
 * when onPostExecute or dismissPD is called. Subclasses add their result handling on top of these
 * listener callbacks.
 */
package com.fentenix.pay.mobile.iapppaysecservice.listener;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fentenix.pay.mobile.response.BaseResponse;

public abstract class ProgressDialogTask implements ProgressListener {
	private ProgressDialog mDialog;
	private Activity mActivity;
	/**
	 * Set only by the three-argument constructor, and only when an activity is given.
	 */
	public String wrongText;

	public ProgressDialogTask(Activity activity, String progress) {
		if (activity != null) {
			mActivity = activity;
			mDialog = new ProgressDialog(mActivity);
			mDialog.setCancelable(false);
			mDialog.setMessage(progress);
			mDialog.show();
		}
	}

	public ProgressDialogTask(Activity activity, String progress,
			String wrongText) {
		if (activity != null) {
			mActivity = activity;
			mDialog = new ProgressDialog(mActivity);
			mDialog.setCancelable(false);
			mDialog.setMessage(progress);
			this.wrongText = wrongText;
			mDialog.show();
		}
	}

	/**
	 * Takes the message from a string resource. Unlike the other constructors, it skips show()
	 * while the activity is finishing, though the dialog is still created.
	 */
	public ProgressDialogTask(Activity activity, int textId) {
		if (activity != null) {
			mActivity = activity;
			mDialog = new ProgressDialog(mActivity);
			mDialog.setMessage(activity.getText(textId));
			mDialog.setCancelable(false);
			if (!mActivity.isFinishing()) {
				mDialog.show();
			}
		}
	}

	/**
	 * Left empty because the dialog is already showing from the constructor.
	 */
	public void onPreExecute() {
	}

	public void onPostExecute(BaseResponse packet) {
		mDialog.dismiss();
	}

	public void dismissPD() {
		mDialog.dismiss();
	}
}
