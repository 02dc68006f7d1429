package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

class CardHandlerClosure2x1 extends DialogButtonListener
{
  final CardHandlerClosure2 parent;

  CardHandlerClosure2x1(CardHandlerClosure2 parent)
  {
    this.parent = parent;
  }

  public void onDlgClick(View view)
  {
    this.parent.handler.cardPay(this.parent.handler.cardID, this.parent.handler.cardPwd, this.parent.handler.cardType, this.parent.handler.cardDeno);
  }
}
