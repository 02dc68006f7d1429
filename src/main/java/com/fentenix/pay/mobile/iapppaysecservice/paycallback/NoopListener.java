/*
 * Sure-button handler for OrderPayCallback's error dialog. The click does nothing, and the stored
 * callback reference is never read.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class NoopListener extends DialogButtonListener {
    final OrderPayCallback parent;

    NoopListener(OrderPayCallback orderpaycallback) {
        parent = orderpaycallback;
    }

    @Override
    public final void onDlgClick(View v) {
    }
}
