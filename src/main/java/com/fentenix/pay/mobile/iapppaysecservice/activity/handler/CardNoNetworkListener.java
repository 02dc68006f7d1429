package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

class CardNoNetworkListener extends DialogButtonListener
{
  final CardPayClickListener parent;

  CardNoNetworkListener(CardPayClickListener parent)
  {
    this.parent = parent;
  }

  public void onDlgClick(View view)
  {
  }
}
