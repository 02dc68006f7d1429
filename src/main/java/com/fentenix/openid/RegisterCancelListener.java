/*
 * Handles the cancel button of the registration dialog. Without forced registration it closes the
 * dialog and reports RETCODE_CANCEL with a null name and uid 0. With mIsForce set, it shows
 * mForceCancelMsg, closes the dialog and reopens the login UI with the same appId and callback, so
 * the caller gets no cancel result on that path.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

    class RegisterCancelListener implements View.OnClickListener {
        final IpayAccountApi owner;
        final IAccountCallback accountCallback;
        final Activity activity;
        final String appId;

        RegisterCancelListener(IpayAccountApi ipayAccountApi,
                               IAccountCallback iAccountCallback, Activity activity,
                               String appId) {
            owner = ipayAccountApi;
            accountCallback = iAccountCallback;
            this.activity = activity;
            this.appId = appId;
        }

        @Override
        public void onClick(View v) {
            if (!owner.mIsForce) {
                owner.registerDialog.dismiss();
                accountCallback.onCallBack(IAccountCallback.RETCODE_CANCEL,
                        null, 0);
            } else {
                Toast.makeText(this.activity, owner.mForceCancelMsg,
                        Toast.LENGTH_SHORT).show();
                // Unlike the Back key handler, which leaves the dialog open when forced, this path
                // closes it before moving to login.
                owner.registerDialog.dismiss();
                owner
                        .loginUI(this.activity, appId, accountCallback, true);
            }

        }
    }
