/*
 * Handles the confirm button of the dialog shown after FailInfo.check reports a failure during
 * charge polling; the click only records analytics event 1509 for the charging activity.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.analytics.EventTracker;

final class ChargeCancelListener extends DialogButtonListener {
    final ChargeQueryCallback parent;

    ChargeCancelListener(ChargeQueryCallback chargequerycallback) {
        parent = chargequerycallback;
    }

    @Override
    public final void onDlgClick(View v) {
        EventTracker.getInstance(parent.charger.activity).track(1509);
    }
}
