/*
 * Cancel button of the timeout dialog shown after network-error retries run out. It records an
 * event chosen by the task's pay type (none for other types) and dismisses the task's progress
 * dialog, so no further query is scheduled.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class QueryCancelListener extends DialogButtonListener {

    final PayQueryTask owner;

    QueryCancelListener(PayQueryTask task) {
        super();
        owner = task;
    }

    @Override
    public final void onDlgClick(View view) {
        if(owner.payType == 4 || owner.payType == 5){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1513);
        }else if(owner.payType == 2 || owner.payType == 11){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1607);
        }else if(owner.payType == 8){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1707);
        }
        owner.dismissPD();
    }
}
