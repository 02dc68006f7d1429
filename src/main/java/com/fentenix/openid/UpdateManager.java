package com.fentenix.openid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fentenix.pay.api.android.statistics.AppVersionInfo;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * 新版本提示, 下载(显示进度)并安装; 强制更新时不更新就退出
 */
public class UpdateManager {
	private Activity activity;

	public UpdateManager(Activity activity) {
		this.activity = activity;
	}

	public void showNoticeDialog(String message, Activity activity, final AppVersionInfo info) {
		final DownLoadDialogPrompt prompt = new DownLoadDialogPrompt(activity, message);
		prompt.downLoadBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prompt.dismiss();
				downloadApk(info.getDLUrl());
			}
		});
		prompt.cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prompt.dismiss();
				if (info.getIfMust() == 1) {
					UpdateManager.this.activity.finish();
				}
			}
		});
		prompt.show();
	}

	private void downloadApk(final String url) {
		final ContentDialog dialog = new ContentDialog(activity);
		dialog.setCancelable(false);
		dialog.setContentView(Progress_ui.getView(activity));
		final ProgressBar progressBar = (ProgressBar) dialog.findViewById(Progress_ui.PROGRESS);
		dialog.show();
		new AsyncTask<Void, Integer, File>() {
			protected File doInBackground(Void... params) {
				try {
					URLConnection connection = new URL(url).openConnection();
					long length = connection.getContentLength();
					File apk = new File(activity.getExternalCacheDir(), "update.apk");
					try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
						byte[] buffer = new byte[4096];
						long done = 0;
						for (int count; (count = in.read(buffer)) > 0; ) {
							out.write(buffer, 0, count);
							done += count;
							publishProgress(length > 0 ? (int) (done * 100 / length) : 0);
						}
					}
					return apk;
				} catch (Exception e) {
					Logger.error(e.toString());
					return null;
				}
			}

			protected void onProgressUpdate(Integer... values) {
				progressBar.setProgress(values[0]);
			}

			protected void onPostExecute(File apk) {
				dialog.dismiss();
				if (apk == null) {
					Toast.makeText(activity, "下载失败！", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		}.execute();
	}
}
