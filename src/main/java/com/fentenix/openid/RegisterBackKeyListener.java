/*
 * Handles the Back key on the owner's registration dialog. When the owner's mIsForce flag is
 * clear, the dialog closes and RETCODE_CANCEL is reported with a null name and uid 0. When it is
 * set, only mForceCancelMsg is shown as a toast and this listener leaves the dialog open.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

    class RegisterBackKeyListener implements DialogInterface.OnKeyListener {
        final IpayAccountApi owner;
        final IAccountCallback accountCallback;
        final Activity activity;

        RegisterBackKeyListener(IpayAccountApi ipayAccountApi,
                                  IAccountCallback iAccountCallback, Activity activity) {
            owner = ipayAccountApi;
            accountCallback = iAccountCallback;
            this.activity = activity;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!owner.mIsForce) {
                    owner.registerDialog.dismiss();
                    accountCallback.onCallBack(
                            IAccountCallback.RETCODE_CANCEL, null, 0);
                } else {
                    Toast.makeText(this.activity,
                            owner.mForceCancelMsg, Toast.LENGTH_SHORT)
                            .show();
                }

            }
            // Returning false leaves the event unconsumed, so the dialog's own key handling still
            // runs after this, in the forced case too.
            return false;
        }

    }
