/*
 * Sure-button handler built with a PayQueryTask. It records an analytics event chosen by payType,
 * then resets the owner's remainingQueries to maxQueryTimes and immediately posts message 2 to the
 * owner's queryHandler. Values other than 2, 4, 5, 8 and 11 record no event but still reset the
 * count and post the message.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.analytics.EventTracker;

final class QueryTimeoutSureListener extends DialogButtonListener {
    final PayQueryTask host;

    QueryTimeoutSureListener(PayQueryTask host) {
        this.host = host;
    }

    @Override
    public final void onDlgClick(View v) {
        if (!(host.payType == 4 || host.payType == 5)) {
            if (host.payType == 2 || host.payType == 11) {
                EventTracker.getInstance(host.owner.activity).track(1606);
            } else if (host.payType == 8) {
                EventTracker.getInstance(host.owner.activity).track(1706);
            }
        } else if (host.payType == 5 || host.payType == 4) {
            EventTracker.getInstance(host.owner.activity).track(1512);
        }
        host.owner.remainingQueries = host.owner.maxQueryTimes;
        host.owner.queryHandler.sendEmptyMessage(2);
    }
}
