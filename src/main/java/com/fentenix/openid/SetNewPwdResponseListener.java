/*
 * Handles the reply to setting a new password. A reply that ReturnUtils accepts passes its uid to
 * the callback as RETCODE_SUCCESS with an empty name. Any other non-null reply reports
 * RETCODE_FAIL with uid 0 and logs the error message. A null response produces no callback.
 */
package com.fentenix.openid;

import android.app.Activity;

import com.fentenix.openid.http.ReturnUtils;
import com.fentenix.openid.http.event.ProgressActListener;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

    class SetNewPwdResponseListener extends ProgressActListener {
        final IpayAccountApi owner;
        final IAccountCallback callback;

        SetNewPwdResponseListener(IpayAccountApi ipayAccountApi,
                            Activity activity, String title,
                            IAccountCallback iAccountCallback) {
            super(activity, title);
            owner = ipayAccountApi;
            callback = iAccountCallback;
        }

        @Override
        public void onPostExecute(BaseResponse response) {
            super.onPostExecute(response);
            // Null is screened here, before ReturnUtils or any getter touches the response.
            if (response != null) {
                if(ReturnUtils.isReturnSuccess(response)) {
                    callback.onCallBack(IAccountCallback.RETCODE_SUCCESS, "",
                            response.getUid());
                } else {
                    String msg = response.getError_msg();
                    callback.onCallBack(IAccountCallback.RETCODE_FAIL, "",
                            0);
                    Logger.error("设置新密码失败：" + msg);
                }
            }
        }
    }
