/*
 * Bridges the charge request to the result query. When the charge reports back, the result is cast
 * to ChargeResult and a CardChargeManager query is started with its transactionId;
 * ChargeQueryCallback handles the query's completion.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.paycallback.CardChargeManager;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.response.ChargeResult;

class SzfChargeCallback implements PayCallback {

    final ASZFChargeHandler handler;

    SzfChargeCallback(ASZFChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPayCallBack(Object result) {
        ChargeResult chargeResult = (ChargeResult) result;
        Logger.info(
                "UserChargeHelper",
                "diankaCharge()",
                "yeepay GameCard charge finish and start query chargeResult");

        // A new CardChargeManager is made for each callback; passing this object lets
        // ChargeQueryCallback reach the handler.
        new CardChargeManager(handler.getActivity()).startCharge(
                2, chargeResult.transactionId, null, new ChargeQueryCallback(this));
    }
}
