/*
 * Shows a message dialog with the service phone number from telNum and, on a second line, the qq
 * value when it is non-null and non-empty.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;

class ServiceContactClickListener
  implements View.OnClickListener
{
  final AMainTab tab;

  ServiceContactClickListener(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public void onClick(View view)
  {
    String str = "客服电话： " + this.tab.telNum;
    if ((this.tab.qq != null) && (!this.tab.qq.equals(""))) {
      str = str + "\nQQ 群     ： " + this.tab.qq;
    }
    new MessageDialogBuilder(this.tab.mAct.mActivity).setMessage(str).show();
  }
}
