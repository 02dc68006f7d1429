package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class CpArrowToggleListener
  implements View.OnClickListener
{
  final AMainTab tab;
  final View line1ly;
  final View line2ly;
  final View line3ly;
  final View line4ly;

  CpArrowToggleListener(AMainTab tab, View line1ly, View line2ly, View line3ly, View line4ly)
  {
    this.tab = tab;
    this.line1ly = line1ly;
    this.line2ly = line2ly;
    this.line3ly = line3ly;
    this.line4ly = line4ly;
  }

  @Override
  public void onClick(View view)
  {
    this.tab.isCpInfoShow = (!this.tab.isCpInfoShow);
    if (this.tab.isCpInfoShow)
    {
      this.tab.arrowIV.setBackgroundDrawable(ResourceIds.getDrawable("lpay_arrow_up"));
      this.line1ly.setVisibility(0);
      this.line2ly.setVisibility(0);
      this.line3ly.setVisibility(0);
      if (this.tab.isShowQQ)
      {
        this.line4ly.setVisibility(0);
        return;
      }
      this.line4ly.setVisibility(8);
      return;
    }
    this.tab.arrowIV.setBackgroundDrawable(ResourceIds.getDrawable("lpay_arrow_down"));
    this.line1ly.setVisibility(8);
    this.line2ly.setVisibility(8);
    this.line3ly.setVisibility(8);
    this.line4ly.setVisibility(8);
  }
}
