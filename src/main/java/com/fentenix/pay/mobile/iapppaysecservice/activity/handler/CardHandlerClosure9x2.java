package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

class CardHandlerClosure9x2 extends DialogButtonListener
{
  final CardHandlerClosure9 parent;

  CardHandlerClosure9x2(CardHandlerClosure9 parent)
  {
    this.parent = parent;
  }

  public void onDlgClick(View view)
  {
  }
}
