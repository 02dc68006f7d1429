/*
 * Receives the result of the binding flow started by AccountManagerDialog.bindUi. It shows a
 * success toast with the returned message, or a failure toast for any other code.
 */
package com.fentenix.openid;

import android.widget.Toast;

class BindResultListener
  implements BindMobileCallback
{
  final AccountManagerDialog owner;

  BindResultListener(AccountManagerDialog dialog)
  {
    this.owner = dialog;
  }

  public void onCallBack(int code, String msg)
  {
    if (code == RETCODE_SUCCESS){
      Toast.makeText(this.owner.activity, "绑定成功！"+msg, Toast.LENGTH_SHORT).show();
    }else{
    	Toast.makeText(this.owner.activity, "绑定失败！", Toast.LENGTH_SHORT).show();
    }
  }
}
