/*
 * Click handler that closes the owning AccountManagerDialog through dismiss, skipping the call
 * when it is not showing.
 */
package com.fentenix.openid;

import android.view.View;

class DismissListener
  implements View.OnClickListener
{
  final AccountManagerDialog owner;

  DismissListener(AccountManagerDialog dialog)
  {
    this.owner = dialog;
  }

  public void onClick(View view)
  {
    this.owner.dismiss();
  }
}
