/*
 * Dialog button handler that starts downloading an update APK. On click it builds an
 * ApkDownloadTask for the stored address on the payment activity, gives that task the session
 * listener, and runs it with no arguments.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.net.ApkDownloadTask;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class UpdateClickListener extends DialogButtonListener {
    final StartTask outer;
    final String apkUrl;
    final StartTask.BegSessionListener listener;

    UpdateClickListener(StartTask outer, String apkUrl, StartTask.BegSessionListener listener) {
        this.outer = outer;
        this.apkUrl = apkUrl;
        this.listener = listener;
    }

    @Override
    public final void onDlgClick(View view) {
        ApkDownloadTask task = new ApkDownloadTask(this.outer.activity.mActivity, this.apkUrl);
        task.setListener(this.listener);
        task.execute(new Void[0]);
    }
}
