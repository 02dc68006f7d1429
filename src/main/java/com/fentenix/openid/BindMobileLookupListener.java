/*
 * Handles the reply to a phone-number lookup in the binding flow. A null response, or one carrying
 * any non-empty error message, counts as failure and yields RETCODE_FAIL with an empty string.
 * Otherwise the mobile number from the response is passed on with RETCODE_SUCCESS.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.text.TextUtils;

import com.fentenix.openid.http.event.ProgressActListener;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

    class BindMobileLookupListener extends ProgressActListener {
        final IpayAccountApi owner;
        final BindMobileCallback bindCallBack;

        BindMobileLookupListener(IpayAccountApi ipayAccountApi, Activity activity,
                           String title, BindMobileCallback bindMobileCallback) {
            super(activity, title);
            owner = ipayAccountApi;
            bindCallBack = bindMobileCallback;
        }

        @Override
        public void onPostExecute(BaseResponse response) {
            super.onPostExecute(response);
            // Only the error message decides here, not the error code, so a reply whose error
            // message is empty is treated as success whatever its code.
            if (response == null || !TextUtils.isEmpty(response.getError_msg())) {
                // The null test is repeated because the condition above lets a null response into
                // this branch.
                String msg = response == null ? null : response.getError_msg();
                bindCallBack.onCallBack(BindMobileCallback.RETCODE_FAIL, "");
                Logger.error("找回手机号码失败：" + msg);
            } else {
                String phone = response.getMobile();
                Logger.error("找回手机号码成功：" + phone);
                bindCallBack.onCallBack(BindMobileCallback.RETCODE_SUCCESS, phone);
            }
        }
    }
