/*
 * An Android Handler that only carries per-request settings: an auto-pay flag, a progress
 * listener, the request, whether to search SMS, a delay and a FailInfo helper. Each setter just
 * stores its value for later readers, and this class defines no message handling of its own.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.os.Handler;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;

public class RequestHandler extends Handler {
    protected boolean isAutoPay;
    protected ProgressDialogTask listener;
    protected BaseRequest request;
    protected boolean needSearchSms = false;
    /**
     * Until the setters are called, the delay is 0 and the SMS search stays off.
     */
    protected int delayMillions = 0;
    protected FailInfo smsSearchUtil;

    public void setAutoPay(boolean isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    public void setNeedSearchSms(boolean needSearchSms) {
        this.needSearchSms = needSearchSms;
    }

    public void setSmsSearchUtil(FailInfo smsSearchUtil) {
        this.smsSearchUtil = smsSearchUtil;
    }

    public void setListener(ProgressDialogTask listener) {
        this.listener = listener;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    public void setDelayMillions(int delayMillions) {
        this.delayMillions = delayMillions;
    }
}
