/*
 * Sure-button handler for PayResponseCallback's general error dialog. The click does nothing, and
 * the stored callback reference is never read.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class PayNoopListener extends DialogButtonListener {
    final PayResponseCallback parent;

    PayNoopListener(PayResponseCallback payresponsecallback) {
        parent = payresponsecallback;
    }

    @Override
    public final void onDlgClick(View v) {
    }
}
