package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.utils.SessionManager;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.UserStatusResponse;

/**
 * 登录应答: 激活状态、登录名和余额交给支付界面, 然后批价
 */
final class AuthTaskListener implements ProgressListener {
    final StartTask outer;
    final StartTask.BegSessionListener listener;

    AuthTaskListener(StartTask outer, StartTask.BegSessionListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(BaseResponse response) {
        this.listener.onAfterBegSession(response);
        if (response.getRetCode() == 0) {
            UserStatusResponse status = (UserStatusResponse) response;
            this.outer.activity.IFACTIVE = status.ifActive == 1;
            this.outer.activity.LOGINNAME = status.loginName;
            this.outer.activity.setmBalance(status.balance);
            SessionManager.getInstance().setLoginName(status.loginName);
            SessionManager.getInstance().setBalance(status.balance);
            SessionManager.getInstance().save(this.outer.activity.mActivity);
            this.outer.activity.remotePricing(true);
        } else {
            this.outer.activity.payFail();
        }
    }
}
