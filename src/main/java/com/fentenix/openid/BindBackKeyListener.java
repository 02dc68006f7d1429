/*
 * Intercepts the Back key on the owner's phone-binding dialog: it shows a "binding cancelled"
 * toast, dismisses the bind dialog and reports RETCODE_CANCEL with an empty phone string to the
 * binding callback.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

    class BindBackKeyListener implements DialogInterface.OnKeyListener {
        final IpayAccountApi owner;
        final Activity activity;
        final BindMobileCallback bindCallBack;

        BindBackKeyListener(IpayAccountApi ipayAccountApi, Activity activity,
                              BindMobileCallback bindMobileCallback) {
            owner = ipayAccountApi;
            this.activity = activity;
            bindCallBack = bindMobileCallback;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Toast.makeText(this.activity, "取消绑定！", Toast.LENGTH_SHORT).show();
                owner.bindDialog.dismiss();
                bindCallBack.onCallBack(BindMobileCallback.RETCODE_CANCEL, "");
            }
            // Returning false leaves the key event unconsumed, so the dialog's own key handling
            // still runs after this listener.
            return false;
        }
    }
