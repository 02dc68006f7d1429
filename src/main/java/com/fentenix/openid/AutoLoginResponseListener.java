/*
 * Handles the server reply to a token-based automatic login made through the account API object.
 * On success it stores the new access token and user name on the owner and caches the account with
 * its uid. It may then start a version check and close the login dialog before reporting success
 * with the uid. On failure the error code decides whether the cached token and login state are
 * kept or cleared, and both failure paths end in the same RETCODE_FAIL report.
 */
package com.fentenix.openid;

import android.app.Activity;

import com.fentenix.openid.http.ReturnUtils;
import com.fentenix.openid.http.event.ProgressActListener;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

    class AutoLoginResponseListener extends ProgressActListener {
        final IpayAccountApi owner;
        final String userNameStr;
        final Activity activity;
        final String appId;
        /**
         * When true, the owner's login dialog is dismissed on success and its password field
         * cleared on failure, so true is only valid while owner.loginDialog is set.
         */
        final boolean isCloseDialog;
        final IAccountCallback accountCallback;
        /**
         * The cached token that was sent; on a failure that is neither a timeout nor code "17",
         * this is the entry removed from the account cache.
         */
        final String tokenID;

        AutoLoginResponseListener(IpayAccountApi ipayAccountApi,
                          Activity activity, String progressTitle,
                          String userNameStr, Activity activity2, String appId,
                          boolean isCloseDialog,
                          IAccountCallback iAccountCallback, String tokenId) {
            // The first Activity only feeds the parent's progress display; the second one is used
            // for the account cache and the version check, and the two may be the same object.
            super(activity, progressTitle);
            owner = ipayAccountApi;
            this.userNameStr = userNameStr;
            this.activity = activity2;
            this.appId = appId;
            this.isCloseDialog = isCloseDialog;
            accountCallback = iAccountCallback;
            tokenID = tokenId;
        }

        @Override
        public void onPostExecute(BaseResponse response) {
            super.onPostExecute(response);
            if (ReturnUtils.isReturnSuccess(response)) {
                // The owner's token and name are set before caching so the cache entry and the
                // in-memory state hold the same token; the int uid is turned into a string for the
                // cache.
                owner.mTokenId = response.getAccessToken();
                owner.mUserName = userNameStr;
                AccountCacheHelper.getInstance().addOrUpdateAccount(
                        this.activity, userNameStr,
                        String.valueOf(response.getUid()),
                        owner.mTokenId);
                Logger.error("自动登录成功，uid=" + response.getUid());
                // The version check is skipped when the owner's isFromPay flag is set.
                if (!owner.isFromPay) {
                    owner.queryVersion(this.activity, appId);
                }
                if (isCloseDialog) {
                    owner.loginDialog.dismiss();
                }
                accountCallback.onCallBack(IAccountCallback.RETCODE_SUCCESS,
                        userNameStr, response.getUid());
            } else {
                String resultCode = response.getError_code();
                // For CONNECT_TIMEOUT or "17" neither the cache nor the owner's token and name are
                // touched; any other code removes the token, resets the owner to null token and
                // empty name, and may clear the password field.
                if (resultCode.equals(BaseResponse.CONNECT_TIMEOUT)
                        || resultCode.equals("17")) {
                    // these codes keep the cached token
                } else {
                    Logger.error("自动登录失败");
                    AccountCacheHelper.getInstance().removeTokenId(activity,
                            tokenID);
                    owner.mTokenId = null;
                    owner.mUserName = "";
                    if (isCloseDialog) {
                        owner.loginDialog.userPwdET.setText("");
                    }
                }
                // Both failure kinds reach this report, always with a null name and uid 0.
                accountCallback.onCallBack(IAccountCallback.RETCODE_FAIL,
                        null, 0);
            }
        }
    }
