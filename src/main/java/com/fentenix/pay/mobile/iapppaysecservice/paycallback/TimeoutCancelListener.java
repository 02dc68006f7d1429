/*
 * Cancel button of the dialog shown when pending status 0 results use up the retry budget. It
 * records the pay type's cancel event, if any, and dismisses the progress dialog, so no further
 * query is scheduled.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class TimeoutCancelListener extends DialogButtonListener {

    final PayQueryTask owner;

    TimeoutCancelListener(PayQueryTask task) {
        super();
        owner = task;
    }

    @Override
    public final void onDlgClick(View view) {
        if(owner.payType == 4 || owner.payType == 5){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1511);
        }else if(owner.payType == 2 || owner.payType == 11){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1605);
        }else if(owner.payType == 8){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1705);
        }
        owner.dismissPD();
    }
}
