/*
 * Click handler that closes its BindSureDialog through dismiss, which skips a hidden dialog.
 */
package com.fentenix.openid;

import android.view.View;

class CancelClickListener
  implements View.OnClickListener
{
  final BindSureDialog owner;

  CancelClickListener(BindSureDialog dialog)
  {
    this.owner = dialog;
  }

  public void onClick(View view)
  {
    this.owner.dismiss();
  }
}
