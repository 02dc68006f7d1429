/*
 * Finishes a registration after the follow-up phone binding. A toast tells whether binding worked,
 * and in both cases the account callback gets RETCODE_SUCCESS with the requested user name and the
 * registration uid. A failed binding therefore never turns a registration into a failure.
 */
package com.fentenix.openid;

import android.widget.Toast;

    class RegisterBindCallback implements BindMobileCallback {
        final RegisterResponseListener outer;
        /**
         * The uid from the registration reply, kept here because the binding result carries only a
         * phone string.
         */
        final int uid;

        RegisterBindCallback(RegisterResponseListener registerResponseListener,
                             int uid) {
            outer = registerResponseListener;
            this.uid = uid;
        }

        @Override
        public void onCallBack(int rCode, String phone) {
            if (rCode == RETCODE_SUCCESS) {
                Toast.makeText(outer.activity, "绑定成功！" + phone, Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(outer.activity, "绑定失败！", Toast.LENGTH_SHORT)
                        .show();
            }
            outer.accountCallback.onCallBack(IAccountCallback.RETCODE_SUCCESS,
                    outer.registerMsgRequest.getUserName(), uid);
        }
    }
