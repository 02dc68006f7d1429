/*
 * Handles the server reply to a registration. On success it shows a toast, stores the token and
 * name on the owner and caches the account with the returned uid. It then initialises PayConnect
 * with the user name plus "#1" and closes the registration dialog. Unless the owner's
 * isFromPayRegist flag is set, it opens the phone-binding UI with a RegisterBindCallback that
 * reports success once binding ends; with the flag set it reports success at once. On failure only
 * the owner's token and name are cleared.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.widget.Toast;

import com.fentenix.openid.http.ReturnUtils;
import com.fentenix.openid.http.event.ProgressActListener;
import com.fentenix.openid.http.protocol.request.RegisterMsgRequest;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.api.android.PayConnect;

    class RegisterResponseListener extends ProgressActListener {
        final IpayAccountApi owner;
        final Activity activity;
        final String userName;
        final String appId;
        final IAccountCallback accountCallback;
        /**
         * The sent request; its user name is the one reported to the callback, while the toast,
         * cache and PayConnect use the userName field.
         */
        final RegisterMsgRequest registerMsgRequest;

        RegisterResponseListener(IpayAccountApi ipayAccountApi,
                                 Activity activity, String progressStr, Activity activity2,
                                 String userName, String appId, IAccountCallback iAccountCallback,
                                 RegisterMsgRequest registerMsgRequest) {
            super(activity, progressStr);
            owner = ipayAccountApi;
            this.activity = activity2;
            this.userName = userName;
            this.appId = appId;
            accountCallback = iAccountCallback;
            this.registerMsgRequest = registerMsgRequest;
        }

        @Override
        public void onPostExecute(BaseResponse response) {
            super.onPostExecute(response);
            if (ReturnUtils.isReturnSuccess(response)) {
                Toast.makeText(this.activity, userName + "注册成功！", Toast.LENGTH_SHORT)
                        .show();
                owner.mTokenId = response.getAccessToken();
                owner.mUserName = userName;
                // The uid is read once and shared by the cache entry and the later success report,
                // whether direct or through RegisterBindCallback.
                int uid = response.getUid();
                AccountCacheHelper.getInstance().addOrUpdateAccount(
                        this.activity, userName, String.valueOf(uid),
                        owner.mTokenId);
                PayConnect.getInstance(this.activity).init(appId,
                        userName + "#1");
                owner.registerDialog.dismiss();
                if (!owner.isFromPayRegist) {
                    owner
                            .bindMobileUI(this.activity, new RegisterBindCallback(this, uid));
                } else {
                    accountCallback.onCallBack(IAccountCallback.RETCODE_SUCCESS,
                            registerMsgRequest.getUserName(), uid);
                }
            } else {
                owner.mTokenId = null;
                owner.mUserName = "";
            }
        }
    }
