package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.model.PayAccountItem;

class APayTypeHandlerClosure5 implements View.OnClickListener {
    final APayTypeHandler paytypeOnClickListener;
    final PayAccountItem paytypeSchema;

    APayTypeHandlerClosure5(APayTypeHandler aPayTypeHandler, PayAccountItem payAccountItem) {
        this.paytypeOnClickListener = aPayTypeHandler;
        this.paytypeSchema = payAccountItem;
    }

    @Override
    public void onClick(View v) {
        APayButtonClickListener.onClick(this.paytypeOnClickListener.mBaseTab, this.paytypeSchema, null);
    }
}
