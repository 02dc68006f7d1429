/*
 * Turns message code 2 into one pay-result query, sent through RequestService with the manager's
 * current request and task, unless the manager has stopped querying; other message codes do
 * nothing.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.os.Handler;
import android.os.Message;

import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;

final class PayQueryHandler extends Handler{

    final PayQueryManager owner;

    PayQueryHandler(PayQueryManager manager) {
        super();
        owner = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            case 2:
                //查询支付结果
                if (!owner.queryStopped) {
                    RequestService.getInstance().sendRequest(owner.payActivity, owner.queryRequest, owner.queryTask);//发起查询;
                }
                break;
        }
    }
}
