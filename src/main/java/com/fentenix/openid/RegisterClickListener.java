/*
 * Handles the register button. It reads the name and password from the owner's registration dialog
 * and passes three gates in order. The agreement must be accepted, both values must pass the
 * owner's isUserNameLegal and isPwdLegal checks, and the network must be available. Only then is
 * register called.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

    class RegisterClickListener implements View.OnClickListener {
        final IpayAccountApi owner;
        final Activity activity;
        final String appId;
        final IAccountCallback accountCallback;

        RegisterClickListener(IpayAccountApi ipayAccountApi, Activity activity,
                               String appId, IAccountCallback iAccountCallback) {
            owner = ipayAccountApi;
            this.activity = activity;
            this.appId = appId;
            accountCallback = iAccountCallback;
        }

        @Override
        public void onClick(View v) {
            Logger.error("======注册====");
            String userNameStr = owner.registerDialog.userNameET.getEditableText().toString();
            String pwdStr = owner.registerDialog.userPwdET.getEditableText().toString();
            if (owner.registerDialog.isAgreement) {
                // The && short-circuits, so the password is checked only after the user name
                // passes; when a check fails this method itself shows nothing.
                if (owner.isUserNameLegal(activity, userNameStr) && owner.isPwdLegal(activity, pwdStr)) {
                    if (DeviceUtils.isNetworkAvailable(activity)) {
                        owner.register(activity, appId, userNameStr,
                                pwdStr, accountCallback);
                    } else {
                        Toast.makeText(activity,
                                "网络连接失败，请检查网络！3",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Reached whenever the agreement flag is unset, before any field is validated.
                Toast.makeText(activity, "你尚未接受服务协议", Toast.LENGTH_SHORT).show();
            }

        }
    }
