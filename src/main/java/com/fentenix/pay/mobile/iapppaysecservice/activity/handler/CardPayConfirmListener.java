package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

class CardPayConfirmListener extends DialogButtonListener
{
  final CardPayClickListener parent;

  CardPayConfirmListener(CardPayClickListener parent)
  {
    this.parent = parent;
  }

  public void onDlgClick(View view)
  {
    this.parent.handler.cardPay(this.parent.handler.cardID, this.parent.handler.cardPwd, this.parent.handler.cardType, this.parent.handler.cardDeno);
  }
}
