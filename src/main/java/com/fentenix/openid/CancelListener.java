/*
 * Click handler that closes the owning BindMobileDialog through dismiss, which checks visibility
 * first.
 */
package com.fentenix.openid;

import android.view.View;

class CancelListener
  implements View.OnClickListener
{
  final BindMobileDialog owner;

  CancelListener(BindMobileDialog dialog)
  {
    this.owner = dialog;
  }

  public void onClick(View view)
  {
    this.owner.dismiss();
  }
}
