package com.fentenix.pay.mobile.iapppaysecservice;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.mobile.response.BegSessionResponse;

/**
 * 不升级: 按正常的会话应答继续
 */
final class AfterSessionDialogClickListener extends DialogButtonListener {
    final StartTask outer;
    final StartTask.BegSessionListener listener;
    final BegSessionResponse response;
    final boolean fromLocalCache;

    AfterSessionDialogClickListener(StartTask outer, StartTask.BegSessionListener listener,
            BegSessionResponse response, boolean fromLocalCache) {
        this.outer = outer;
        this.listener = listener;
        this.response = response;
        this.fromLocalCache = fromLocalCache;
    }

    @Override
    public final void onDlgClick(View view) {
        BegSessionCallback callback = new BegSessionCallback(outer, fromLocalCache, listener);
        callback.updateDeclined = true;
        callback.onPostExecute(response);
    }
}
