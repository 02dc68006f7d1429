/*
 * Downloads an APK into a temporary file on a background thread and reports progress through
 * ProgressHandler to the dialog that DialogTask shows. On success the file goes to the system
 * package installer through a VIEW intent. On failure a non-cancelable message dialog appears, and
 * its button runs CancelClickListener.
 */
package com.fentenix.pay.mobile.iapppaysecservice.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.fentenix.pay.mobile.iapppaysecservice.StartTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ApkDownloadTask extends DialogTask {
	File apkFile;
	private String apkUrl = "http://mobile.yeepay.com/sdk/Android/YeepayClient.apk";
	private boolean downloadSuccess = false;
	private Handler progressHandler;
	StartTask.BegSessionListener listener;
	/**
	 * A fixed expected size used as the progress denominator; the real download length is never
	 * read from the connection.
	 */
	long totalBytes = 536072L;
	long downloadedBytes = 0L;

	public ApkDownloadTask(Activity activity, String apkUrl) {
		super(activity, "已下载 0%");
		this.apkUrl = apkUrl;
		// The Handler binds to the looper of the thread that constructed the task, so progress
		// messages sent from runInBackground are handled there, where the dialog can be updated.
		this.progressHandler = new ProgressHandler(this);
	}

	protected final Void runInBackground() {
		InputStream stream = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(this.apkUrl);
			URLConnection connection = url.openConnection();
			connection.connect();
			stream = connection.getInputStream();
			if (stream != null) {
				apkFile = File.createTempFile("yeepay", ".apk");
				fos = new FileOutputStream(apkFile);
				byte[] buffer = new byte[128];
				int temp = 0;
				while (true) {
					temp = stream.read(buffer);
					// read returns -1 at end of stream, and the loop treats 0 the same way.
					if (temp <= 0) {
						break;
					}
					downloadedBytes = (downloadedBytes + temp);
					fos.write(buffer, 0, temp);
					// Sends one message per 128-byte chunk, and each message recomputes the
					// percentage.
					progressHandler.sendMessage(progressHandler.obtainMessage(1));
				}
				downloadSuccess = true;
			} else {
				throw new RuntimeException("stream is null");
			}
		} catch (Exception e) {
			// Any failure, including one after a partial download, leaves the flag false, so
			// onResult shows the failure dialog.
			downloadSuccess = false;
		} finally {
			if (stream != null)
				try {
					stream.close();
				} catch (IOException e) {
				}
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
				}
		}
		return null;
	}

	public final void setListener(StartTask.BegSessionListener listener) {
		this.listener = listener;
	}

	protected final void onResult(Void result) {
		super.onResult(result);
		if (downloadSuccess) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(this.apkFile),
					"application/vnd.android.package-archive");
			this.activity.startActivity(intent);
		} else {
			MessageDialogBuilder builder = new MessageDialogBuilder(this.activity);
			ResourceHelper.init(this.activity);
			builder.setMessage(
							ResourceHelper.getString("pay_download_fail"))
					.setNotCancelable()
					.setOnSureListener(new CancelClickListener(this))
					.show();
		}
	}
}
