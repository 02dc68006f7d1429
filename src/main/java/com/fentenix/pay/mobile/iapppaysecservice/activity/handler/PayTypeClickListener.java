/*
 * Click listener for one pay account item: on click it forwards the owning handler's tab and that
 * item to the static APayButtonClickListener.onClick, passing null as the third argument.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.model.PayAccountItem;

class PayTypeClickListener implements View.OnClickListener {
    final APayTypeHandler handler;
    final PayAccountItem paytypeSchema;

    PayTypeClickListener(APayTypeHandler aPayTypeHandler, PayAccountItem payAccountItem) {
        this.handler = aPayTypeHandler;
        this.paytypeSchema = payAccountItem;
    }

    @Override
    public void onClick(View v) {
        APayButtonClickListener.onClick(this.handler.mBaseTab, this.paytypeSchema, null);
    }
}
