package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;

class ChargeQueryCallback implements ICallBack {

    final ASZFChargeHandlerClosure9 chargeCallback;

    ChargeQueryCallback(ASZFChargeHandlerClosure9 chargeCallback) {
        this.chargeCallback = chargeCallback;
    }

    @Override
    public void onCallBack() {
        chargeCallback.handler.mBaseTab.back2Top();
    }
}
