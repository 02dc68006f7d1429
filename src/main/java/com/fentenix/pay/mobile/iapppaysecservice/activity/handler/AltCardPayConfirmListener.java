/*
 * Sure-button listener for the mismatched-denomination confirm dialog. On click it calls cardPay
 * with the card ID, password, type and denomination that were stored on the handler before the
 * dialog opened.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

class AltCardPayConfirmListener extends DialogButtonListener
{
  final AltCardPayClickListener parent;

  AltCardPayConfirmListener(AltCardPayClickListener parent)
  {
    this.parent = parent;
  }

  public void onDlgClick(View view)
  {
    this.parent.handler.cardPay(this.parent.handler.cardID, this.parent.handler.cardPwd, this.parent.handler.cardType, this.parent.handler.cardDeno);
  }
}
