/*
 * Handles the button on the download-failure dialog: it reports 0 to the session listener, closes
 * the activity and deletes any partial temporary APK.
 */
package com.fentenix.pay.mobile.iapppaysecservice.net;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class CancelClickListener extends DialogButtonListener {
	final ApkDownloadTask task;

	CancelClickListener(ApkDownloadTask task) {
		this.task = task;
	}

	public final void onDlgClick(View v) {
		// Relies on setListener having been called on the task before the button is pressed.
		this.task.listener.onAfterBegSession(0);
		this.task.activity.finish();
		if (task.apkFile != null && task.apkFile.exists())
			task.apkFile.delete();
	}
}
