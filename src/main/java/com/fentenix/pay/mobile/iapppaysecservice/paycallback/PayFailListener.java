/*
 * Sure-button handler for the dialog that PayResponseCallback shows on retCode -99; clicking it
 * calls payFail on the callback's PayActivity.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class PayFailListener extends DialogButtonListener {
    final PayResponseCallback parent;

    PayFailListener(PayResponseCallback payresponsecallback) {
        parent = payresponsecallback;
    }

    @Override
    public final void onDlgClick(View v) {
        parent.payActivity.payFail();
    }
}
