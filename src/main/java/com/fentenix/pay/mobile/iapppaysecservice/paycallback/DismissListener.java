/*
 * Dialog button handler that closes the progress dialog of the PayQueryTask it was built with, and
 * does nothing else.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class DismissListener extends DialogButtonListener {
    final PayQueryTask host;

    DismissListener(PayQueryTask host) {
        this.host = host;
    }

    @Override
    public final void onDlgClick(View v) {
        host.dismissPD();
    }
}
