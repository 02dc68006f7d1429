/*
 * Sure-button handler for the retry dialog shown after the error-code retries run out. It records
 * an analytics event chosen by chargeType, resets the manager's remainingTimes to maxTimes and
 * posts message 1. ChargeHandler then queries at once, unless stopped is set, and a full new set
 * of retries begins.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.analytics.EventTracker;

final class QueryNowListener extends DialogButtonListener {
    final ChargeQueryCallback parent;

    QueryNowListener(ChargeQueryCallback chargequerycallback) {
        parent = chargequerycallback;
    }

    @Override
    public final void onDlgClick(View v) {
        if (parent.chargeType == 4 || parent.chargeType == 5) {
            EventTracker.getInstance(parent.charger.activity).track(1512);
        } else if (parent.chargeType == 2 || parent.chargeType == 11) {
            EventTracker.getInstance(parent.charger.activity).track(1606);
        } else if (parent.chargeType == 8) {
            EventTracker.getInstance(parent.charger.activity).track(1706);
        }
        parent.charger.remainingTimes = parent.charger.maxTimes;
        parent.charger.handler.sendEmptyMessage(1);
    }
}
