/*
 * Turns download-progress messages from ApkDownloadTask into the dialog's percentage text; only
 * message code 1 is handled.
 */
package com.fentenix.pay.mobile.iapppaysecservice.net;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
	final ApkDownloadTask task;

	ProgressHandler(ApkDownloadTask task) {
		this.task = task;
	}

	public final void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case 1:
			// The value is capped at 100 because the total is a fixed estimate. For example,
			// 268036 of 536072 bytes gives 0.5, which is shown as 50%.
			float progress = (float) task.downloadedBytes
					/ (float) task.totalBytes;
			int percent = (int) (progress * 100f);
			if (percent > 100) {
				percent = 100;
			}
			this.task.dialog.setMessage("已下载 " + percent + "%");
			break;
		}
	}
}
