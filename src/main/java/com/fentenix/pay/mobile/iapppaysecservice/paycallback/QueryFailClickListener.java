/*
 * Sure button of the dialog shown when FailInfo reports the query time exceeded. It records event
 * 1509, shows a payment-failed toast and stores the order id in PayQueryManager.lastOrderId;
 * polling has already stopped by then.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class QueryFailClickListener extends DialogButtonListener {
    final PayQueryTask owner;
    QueryFailClickListener(PayQueryTask task) {
        super();
        owner = task;
    }
    @Override
    public final void onDlgClick(View view) {
        EventTracker.getInstance(owner.owner.activity).trackEvent(1509);
        Toast.makeText(owner.owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
        PayQueryManager.lastOrderId = owner.orderId;
        Toast.makeText(owner.owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
    }
}
