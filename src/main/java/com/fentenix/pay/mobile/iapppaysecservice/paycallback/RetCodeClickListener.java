/*
 * Sure button of the dialog showing the server message for an unrecognised trade status. It
 * records the pay type's result event with the code as text, and stores the order id in
 * PayQueryManager.lastOrderId.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class RetCodeClickListener extends DialogButtonListener {
    final PayQueryTask owner;
    final int retCode;
    /**
     * Holds the trade status from the query response; only status 2 adds a payment-failed toast.
     */
    final int action;

    RetCodeClickListener(PayQueryTask task, int retCode, int action ) {
        super();
        owner = task;
        this.retCode = retCode;
        this.action = action;
    }
    @Override
    public final void onDlgClick(View view) {

        if(owner.payType == 4 || owner.payType == 5){
            EventTracker.getInstance(owner.owner.activity).trackEventResult(1514, "" + retCode);
        }else if(owner.payType == 2 || owner.payType == 11){
            EventTracker.getInstance(owner.owner.activity).trackEventResult(1608, "" + retCode);
        }else if(owner.payType == 8){
            EventTracker.getInstance(owner.owner.activity).trackEventResult(1708, "" + retCode);
        }
        if (action == 2) {
            Toast.makeText(owner.owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
        PayQueryManager.lastOrderId = owner.orderId;
    }
}
