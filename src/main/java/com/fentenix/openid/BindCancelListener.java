/*
 * Cancel-button handler for the phone-binding dialog: it closes the owner's bind dialog and
 * reports RETCODE_CANCEL with an empty phone string, the same result the Back key path gives but
 * without a toast.
 */
package com.fentenix.openid;

import android.view.View;

    class BindCancelListener implements View.OnClickListener {
        final IpayAccountApi owner;
        final BindMobileCallback bindCallBack;

        BindCancelListener(IpayAccountApi ipayAccountApi,
                                 BindMobileCallback bindMobileCallback) {
            owner = ipayAccountApi;
            bindCallBack = bindMobileCallback;
        }

        @Override
        public void onClick(View v) {
            owner.bindDialog.dismiss();
            bindCallBack.onCallBack(BindMobileCallback.RETCODE_CANCEL, "");
        }
    }
