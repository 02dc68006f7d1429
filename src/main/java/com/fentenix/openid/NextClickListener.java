/*
 * Handles BindSureDialog's confirm button. A nonempty name closes the dialog and starts the
 * bound-number lookup, while an empty one only shows a toast.
 */
package com.fentenix.openid;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class NextClickListener
  implements View.OnClickListener
{
  final BindSureDialog owner;

  NextClickListener(BindSureDialog dialog)
  {
    this.owner = dialog;
  }

  public void onClick(View view)
  {
    String userName = this.owner.userNameET.getEditableText().toString();
    if (!TextUtils.isEmpty(userName))
    {
      this.owner.dismiss();
      this.owner.getBindMobile(userName);
    }
    else{
        Toast.makeText(this.owner.activity, "请输入账号名称", Toast.LENGTH_SHORT).show();
    }
  }
}
