/*
 * Dialog button handler that resumes the session flow with a kept session reply. On click it hands
 * the reply to the callback's listener, and it does nothing when either the listener or the reply
 * is null.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.mobile.response.BegSessionResponse;

final class ContinueClickListener extends DialogButtonListener {
    final BegSessionCallback parent;
    final BegSessionResponse response;

    ContinueClickListener(BegSessionCallback parent, BegSessionResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void onDlgClick(View view) {
        if (this.parent.listener != null && response != null) {
            this.parent.listener.onAfterBegSession(response);
        }
    }
}
