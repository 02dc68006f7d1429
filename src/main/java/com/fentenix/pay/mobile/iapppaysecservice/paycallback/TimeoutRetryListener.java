/*
 * Retry button of that same timeout dialog. It records the pay type's retry event, refills the
 * retry budget and posts message 2, so a new query is sent at once.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class TimeoutRetryListener extends DialogButtonListener {
    final PayQueryTask owner;
    TimeoutRetryListener(PayQueryTask task) {
        super();
        owner = task;
    }
    @Override
    public final void onDlgClick(View view) {
        if(owner.payType == 4 || owner.payType == 5){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1510);
        }else if(owner.payType == 2 || owner.payType == 11){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1604);
        }else if(owner.payType == 8){
            EventTracker.getInstance(owner.owner.activity).trackEvent(1704);
        }
        // Refilling to maxQueryTimes gives a full new round of resends. queryStopped is not
        // cleared, and the handler sends only while it is false.
        owner.owner.remainingQueries = owner.owner.maxQueryTimes;
        owner.owner.queryHandler.sendEmptyMessage(2);	//重新发查询
    }
}
