/*
 * Toggles a collapsible info section: each tap flips the tab's isCpInfoShow flag, swaps the arrow
 * drawable between up and down, and shows or hides the four row views passed in at construction.
 */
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
    // The flag lives on the tab, so it persists between taps and other code reading it sees the
    // current state.
    this.tab.isCpInfoShow = (!this.tab.isCpInfoShow);
    if (this.tab.isCpInfoShow)
    {
      this.tab.arrowIV.setBackgroundDrawable(ResourceIds.getDrawable("lpay_arrow_up"));
      this.line1ly.setVisibility(View.VISIBLE);
      this.line2ly.setVisibility(View.VISIBLE);
      this.line3ly.setVisibility(View.VISIBLE);
      // Row four appears only when isShowQQ is true, which HelpInfoPoller sets once a qq value
      // arrives.
      if (this.tab.isShowQQ)
      {
        this.line4ly.setVisibility(View.VISIBLE);
        return;
      }
      this.line4ly.setVisibility(View.GONE);
      return;
    }
    this.tab.arrowIV.setBackgroundDrawable(ResourceIds.getDrawable("lpay_arrow_down"));
    this.line1ly.setVisibility(View.GONE);
    this.line2ly.setVisibility(View.GONE);
    this.line3ly.setVisibility(View.GONE);
    this.line4ly.setVisibility(View.GONE);
  }
}
