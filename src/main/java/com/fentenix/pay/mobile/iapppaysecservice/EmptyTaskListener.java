package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.response.BaseResponse;

/**
 * 结束会话的应答无需处理
 */
final class EmptyTaskListener implements ProgressListener {
    final StartTask outer;

    EmptyTaskListener(StartTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(BaseResponse response) {
    }
}
