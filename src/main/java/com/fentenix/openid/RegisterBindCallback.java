package com.fentenix.openid;

import android.widget.Toast;

    class RegisterBindCallback implements BindMobileCallback {
        final IpayAccountApiClosure8 outer;
        final int uid;

        RegisterBindCallback(IpayAccountApiClosure8 registerResponseListener,
                             int i) {
            outer = registerResponseListener;
            uid = i;
        }

        @Override
        public void onCallBack(int rCode, String phone) {
            if (rCode == 34950) {
                Toast.makeText(outer.activity, "绑定成功！" + phone, Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(outer.activity, "绑定失败！", Toast.LENGTH_SHORT)
                        .show();
            }
            outer.accountCallback.onCallBack(34950,
                    outer.registerMsgRequest.getUserName(), uid);
        }
    }
