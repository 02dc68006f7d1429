/*
 * Wraps AsyncTask so that subclasses override runInBackground and onResult. A non-cancelable
 * progress dialog is shown on the UI thread before the work, and onResult dismisses it afterwards.
 */
package com.fentenix.pay.mobile.iapppaysecservice.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

public class DialogTask extends AsyncTask<Void, Void, Void> {
	private String message;
	protected Activity activity;
	protected ProgressDialog dialog;

	public DialogTask(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	protected Void runInBackground() {
		return null;
	}

	/**
	 * Overrides must call super to dismiss the dialog, as ApkDownloadTask does.
	 */
	protected void onResult(Void result) {
		this.dialog.dismiss();
	}

	protected void onPreExecute() {
		this.dialog = new ProgressDialog(activity);
		this.dialog.setMessage(message);
		this.dialog.setCancelable(false);
		this.dialog.show();
	}

	protected Void doInBackground(Void... params) {
		return runInBackground();
	}

	protected void onPostExecute(Void result) {
		onResult(result);
	}
}
