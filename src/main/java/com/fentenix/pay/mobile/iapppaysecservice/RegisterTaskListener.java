package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.protocol.request.AuthRequest;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.UserIdResponse;

/**
 * 静默注册应答: 以得到的用户ID静默登录
 */
final class RegisterTaskListener implements ProgressListener {
    final StartTask outer;
    final StartTask.BegSessionListener listener;

    RegisterTaskListener(StartTask outer, StartTask.BegSessionListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(BaseResponse response) {
        if (response.getRetCode() == 0) {
            this.outer.userId = ((UserIdResponse) response).getUserId();
            AuthRequest request = new AuthRequest();
            request.setAuthType(2);
            request.setAuthName(this.outer.userId);
            RequestService.getInstance().sendRequest(this.outer.activity,
                    request, new AuthTaskListener(this.outer, this.listener));
        } else {
            this.listener.onAfterBegSession(response);
            this.outer.activity.payFail();
        }
    }
}
