/*
 * Handles the reply to a verification-code request. A response with an empty error code passes its
 * vcode to the callback as RETCODE_SUCCESS. One with any error code reports RETCODE_FAIL with an
 * empty string and logs the message. A null response reaches no callback.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.text.TextUtils;

import com.fentenix.openid.http.event.ProgressActListener;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

    class PwdVcodeResponseListener extends ProgressActListener {
        final IpayAccountApi owner;
        final BindMobileCallback callback;

        PwdVcodeResponseListener(IpayAccountApi ipayAccountApi, Activity activity,
                           String title, BindMobileCallback bindMobileCallback) {
            super(activity, title);
            owner = ipayAccountApi;
            callback = bindMobileCallback;
        }

        @Override
        public void onPostExecute(BaseResponse response) {
            super.onPostExecute(response);
            if (response != null) {
                // TextUtils.isEmpty treats null and "" alike, so a reply with no error code at all
                // is also taken as success.
                if (TextUtils.isEmpty(response.getError_code())) {
                    String verifyCode = response.getVcode();
                    callback.onCallBack(BindMobileCallback.RETCODE_SUCCESS, verifyCode);
                    Logger.error("获得验证码成功");
                } else {
                    String msg = response.getError_msg();
                    callback.onCallBack(BindMobileCallback.RETCODE_FAIL, "");
                    Logger.error("获得验证码失败：" + msg);
                }
            }
        }
    }
