/*
 * Listener for the sure button of the no-network dialog that AltCardPayClickListener shows. Its
 * click callback has an empty body, and it keeps a reference to that listener.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;

class AltCardNoNetworkListener extends DialogButtonListener
{
  final AltCardPayClickListener parent;

  AltCardNoNetworkListener(AltCardPayClickListener parent)
  {
    this.parent = parent;
  }

  public void onDlgClick(View view)
  {
  }
}
