package com.fentenix.openid;

import android.view.View;

class DismissListener
  implements View.OnClickListener
{
  final AccountMangerDialog owner;

  DismissListener(AccountMangerDialog dialog)
  {
    this.owner = dialog;
  }

  public void onClick(View view)
  {
    this.owner.dismiss();
  }
}
