/*
 * Sure-button handler for OrderResponseCallback's error dialog; clicking it calls that callback's
 * dismissPD, which closes its progress dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

final class OrderDismissListener extends DialogButtonListener {
    final OrderResponseCallback parent;

    OrderDismissListener(OrderResponseCallback orderresponsecallback) {
        parent = orderresponsecallback;
    }

    @Override
    public final void onDlgClick(View v) {
        parent.dismissPD();
    }
}
