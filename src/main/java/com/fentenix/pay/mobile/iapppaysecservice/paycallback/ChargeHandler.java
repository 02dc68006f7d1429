/*
 * Turns message 1 into a charge status query, built from the owning CardChargeManager's request
 * and callback. It is created in that manager's constructor.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.os.Handler;
import android.os.Message;

import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;

final class ChargeHandler extends Handler {
    final CardChargeManager parent;

    ChargeHandler(CardChargeManager cardchargemanager) {
        parent = cardchargemanager;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message codes other than 1 fall through and are ignored.
        switch (msg.what) {
            case 1:
                // Sends the next charge status query unless polling was stopped
                if (!parent.stopped) {
                    RequestService.getInstance().queryCharge(parent.payActivity, parent.chargeRequest, parent.callback);
                    return;
                }
                // While stopped is true, every message 1 ends here, including retries that were
                // already queued.
                break;
        }
    }
}
