/*
 * Handles the server reply to a user name and password login. On success it shows a toast, closes
 * the login dialog and records the token and the request's user name on the owner. It then caches
 * the account with its uid, initialises PayConnect for the app with the user name plus "#2", may
 * start a version check and reports success. On failure it clears the owner's token and name,
 * empties the password field and reports RETCODE_FAIL with a null name and uid 0.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.widget.Toast;

import com.fentenix.openid.http.ReturnUtils;
import com.fentenix.openid.http.event.ProgressActListener;
import com.fentenix.openid.http.protocol.request.LoginMsgRequest;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.api.android.PayConnect;

    class LoginResponseListener extends ProgressActListener {
        final IpayAccountApi owner;
        final Activity activity;
        final String userName;
        /**
         * The request that was sent; its user name, not the userName field, is the value stored on
         * the owner and reported on success.
         */
        final LoginMsgRequest loginMsgRequest;
        final String appId;
        final IAccountCallback accountCallback;

        LoginResponseListener(IpayAccountApi ipayAccountApi,
                              Activity activity, String title, Activity popActivity,
                              String username, LoginMsgRequest loginMsgRequest,
                              String appId, IAccountCallback iAccountCallback) {
            super(activity, title);
            owner = ipayAccountApi;
            // The first Activity only goes to the parent's progress display; popActivity is used
            // for the toast, the cache, PayConnect and the version check.
            this.activity = popActivity;
            this.userName = username;
            this.loginMsgRequest = loginMsgRequest;
            this.appId = appId;
            accountCallback = iAccountCallback;
        }

        @Override
        public void onPostExecute(BaseResponse response) {
            super.onPostExecute(response);
            if (ReturnUtils.isReturnSuccess(response)) {
                Toast.makeText(this.activity, userName + "登录成功！",
                        Toast.LENGTH_SHORT).show();
                owner.loginDialog.dismiss();
                owner.mTokenId = response.getAccessToken();
                // Taken from the request, while the toast and the PayConnect tag use the userName
                // field, so the two differ only if the caller passed different values.
                owner.mUserName = loginMsgRequest.getUserName();
                Logger.error("登录成功");
                AccountCacheHelper.getInstance().addOrUpdateAccount(this.activity, owner.mUserName,
                        String.valueOf(response.getUid()), owner.mTokenId);
                PayConnect.getInstance(this.activity).init(appId,
                        userName + "#2");
                // The version check is skipped when the owner's isFromPay flag is set.
                if (!owner.isFromPay) {
                    owner.queryVersion(activity, appId);
                }
                accountCallback.onCallBack(IAccountCallback.RETCODE_SUCCESS, loginMsgRequest.getUserName(), response.getUid());
            } else {
                Logger.error("登陆失败");
                owner.mTokenId = null;
                owner.mUserName = "";
                // Only the password is cleared; the user name field keeps its text.
                owner.loginDialog.userPwdET.setText("");
                accountCallback.onCallBack(IAccountCallback.RETCODE_FAIL, null, 0);
            }
        }
    }
