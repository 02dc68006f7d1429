/*
 * Handles the login button on the owner's login dialog. It reads the name and password fields,
 * then picks a path by the dialog's isAutoLogin flag. With the flag set, the dialog's stored
 * tokenId goes to loginAuto and the password field is ignored. Otherwise both fields must be
 * non-empty before login is called. Each path checks network availability first and shows a toast
 * instead of sending when there is none.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

    class LoginClickListener implements View.OnClickListener {
        final IpayAccountApi owner;
        final Activity activity;
        final String appId;
        final IAccountCallback accountCallback;

        LoginClickListener(IpayAccountApi ipayAccountApi, Activity activity,
                           String appId, IAccountCallback iAccountCallback) {
            owner = ipayAccountApi;
            this.activity = activity;
            this.appId = appId;
            accountCallback = iAccountCallback;
        }

        @Override
        public void onClick(View v) {
            // The Wi-Fi level is only logged; it does not affect which login path runs.
            Logger.error("当前信号量：" + owner.getWifiLevel(activity));
            String userNameStr = owner.loginDialog.userNameET
                    .getEditableText().toString();
            String pwdStr = owner.loginDialog.userPwdET
                    .getEditableText().toString();
            Logger.error("loginDialog.isAutoLogin:"
                    + owner.loginDialog.isAutoLogin);
            // In the token path the user name is passed on without any emptiness check.
            if (owner.loginDialog.isAutoLogin) {/** tokenid 自动登陆 */
                Logger.error("自动登陆，后台验证");
                if (DeviceUtils.isNetworkAvailable(activity)) {
                    owner.loginAuto(userNameStr,
                            owner.loginDialog.tokenId, activity, appId,
                            accountCallback, true);
                } else {
                    Toast.makeText(activity,
                            "网络连接失败，请检查网络！1",
                            Toast.LENGTH_SHORT).show();
                }
            } else {/** 手动登陆 */
                // Lengths are tested without trimming, so whitespace counts as filled; for example
                // a single space as password passes this check and is sent to login.
                if (userNameStr != null && userNameStr.length() > 0
                        && pwdStr != null && pwdStr.length() > 0) {/** 内容填写完整 */
                    if (DeviceUtils.isNetworkAvailable(activity)) {
                        owner.login(activity, userNameStr, pwdStr, appId, accountCallback);
                    } else {
                        Toast.makeText(activity, "网络连接失败，请检查网络！2",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {/** 没填或者不完全，提示 */
                    Toast.makeText(activity, "请输入完整的用户名和密码", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
