/*
 * Dialog button handler for a failed session start. It either restarts initialisation from scratch
 * or reports the failure to the session listener.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.response.BaseResponse;

final class ErrorClickListener extends DialogButtonListener {
    final BegSessionCallback parent;
    final BaseResponse response;

    ErrorClickListener(BegSessionCallback parent, BaseResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void onDlgClick(View view) {
        // For command id 32768, it resets the config and its key store and writes false under
        // user_id in the tmp key store. It then runs init again with the same listener.
        if (this.response.commandId == 32768) {
            ConfigManager.getInstance().reset();
            ConfigManager.getInstance().resetKeyStore(this.parent.outer.activity.mActivity);
            this.parent.outer.tmpKeyStore.putBoolean(
                    "user_id", false);
            this.parent.outer.init(this.parent.listener);
        } else if (this.parent.listener != null) {
            // Any other reply is replaced by a new response with return code -1, so the listener
            // sees a failure whatever the original code was.
            BaseResponse response = new WrappedResponse(this);
            response.setRetCode(-1);
            this.parent.listener.onAfterBegSession(response);
        }
    }
}
