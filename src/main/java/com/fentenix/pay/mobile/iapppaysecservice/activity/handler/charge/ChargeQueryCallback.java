/*
 * Ends the query chain begun in SzfChargeCallback: when CardChargeManager calls back, it reaches
 * the handler through that callback and calls mBaseTab.back2Top().
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;

class ChargeQueryCallback implements ICallBack {

    final SzfChargeCallback chargeCallback;

    ChargeQueryCallback(SzfChargeCallback chargeCallback) {
        this.chargeCallback = chargeCallback;
    }

    @Override
    public void onCallBack() {
        chargeCallback.handler.mBaseTab.back2Top();
    }
}
