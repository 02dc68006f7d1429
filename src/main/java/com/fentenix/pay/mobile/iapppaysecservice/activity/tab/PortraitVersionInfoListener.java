/*
 * A long press shows a dialog titled "版本信息" with the version text, device suffix and acid joined
 * by "_"; returning false leaves the long press unconsumed.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.app.AlertDialog;
import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

class PortraitVersionInfoListener
  implements View.OnLongClickListener
{
  final AMainTab tab;

  PortraitVersionInfoListener(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public boolean onLongClick(View view)
  {
    new AlertDialog.Builder(this.tab.mAct.mActivity).setTitle("版本信息").setMessage("V3.2.70_" + DeviceUtils.getVersionSuffix(this.tab.mAct.mActivity) + "_" + this.tab.mAct.acid).setNegativeButton("确定", null).create().show();
    return false;
  }
}
