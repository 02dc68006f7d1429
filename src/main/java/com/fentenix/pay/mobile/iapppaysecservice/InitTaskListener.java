package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.KeyExchangeResponse;

/**
 * 密钥交换应答: 保存服务端密钥后建立会话; 失败时与建立会话失败同样提示
 */
final class InitTaskListener implements ProgressListener {
    final StartTask outer;
    final StartTask.BegSessionListener listener;
    final DesProxy.KeySeq keySeq;

    InitTaskListener(StartTask outer, StartTask.BegSessionListener listener, DesProxy.KeySeq keySeq) {
        this.outer = outer;
        this.listener = listener;
        this.keySeq = keySeq;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(BaseResponse response) {
        if (response.getRetCode() == 0) {
            KeyExchangeResponse keys = (KeyExchangeResponse) response;
            ConfigManager.getInstance().saveKeys(keys.publicKey, keys.modKey,
                    keySeq.decrypt(keys.desKey), keySeq.decrypt(keys.desIv), keys.keySeq);
            outer.beginSession(listener, true);
        } else {
            new BegSessionCallback(outer, true, listener).onPostExecute(response);
        }
    }
}
