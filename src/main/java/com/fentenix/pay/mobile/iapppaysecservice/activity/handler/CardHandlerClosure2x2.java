package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

class CardHandlerClosure2x2 extends DialogButtonListener
{
  final CardHandlerClosure2 parent;

  CardHandlerClosure2x2(CardHandlerClosure2 parent)
  {
    this.parent = parent;
  }

  public void onDlgClick(View view)
  {
  }
}
