package com.fentenix.openid;

import android.app.Activity;
import android.text.TextUtils;

import com.fentenix.openid.http.event.ProgressActListener;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

    class IpayAccountApiClosure16 extends ProgressActListener {
        final IpayAccountApi owner;
        final BindMobileCallback callback;

        IpayAccountApiClosure16(IpayAccountApi ipayAccountApi, Activity activity,
                           String title, BindMobileCallback bindMobileCallback) {
            super(activity, title);
            owner = ipayAccountApi;
            callback = bindMobileCallback;
        }

        @Override
        public void onPostExecute(BaseResponse response) {
            super.onPostExecute(response);
            if (response != null) {
                if (TextUtils.isEmpty(response.getError_code())) {
                    response.getUid();
                    String verifyCode = response.getVcode();
                    callback.onCallBack(34950, verifyCode);
                    Logger.error("获得验证码成功");
                } else {
                    String msg = response.getError_msg();
                    callback.onCallBack(2183, "");
                    Logger.error("获得验证码失败：" + msg);
                }
            }
        }
    }
