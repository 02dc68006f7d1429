/*
 * Logs analytics event 1207 through the activity's tracker, then asks the owning tab to open its
 * charge screen on every tap.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.view.View;

import com.fentenix.pay.analytics.EventTracker;

class ChargeClickListener
  implements View.OnClickListener
{
  final AMainTab tab;

  ChargeClickListener(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public void onClick(View view)
  {
    EventTracker.getInstance(this.tab.mAct.mActivity).onEvent(1207);
    this.tab.openCharge();
  }
}
