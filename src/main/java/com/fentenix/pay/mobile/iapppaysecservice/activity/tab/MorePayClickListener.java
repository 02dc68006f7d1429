package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.view.View;

import com.fentenix.pay.analytics.EventTracker;

import java.util.Iterator;

class MorePayClickListener
  implements View.OnClickListener
{
  final AMainTab tab;

  MorePayClickListener(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public void onClick(View paramView)
  {
    String localObject = "";
    if (this.tab.mAct.fastPaytypeSchema != null)
    {
      localObject = "" + this.tab.mAct.fastPaytypeSchema.payAccount;
    }
    else if (!this.tab.mAct.firstTypeList.isEmpty())
    {
      Iterator localIterator = this.tab.mAct.firstTypeList.iterator();
      String str = "";
      while (localIterator.hasNext()) {
        str = str + "#" + (String)localIterator.next();
      }
      localObject = str.substring(1);
    }
    EventTracker.getInstance(this.tab.mAct.mActivity).onEventWithValue(1205, localObject);
    EventTracker.getInstance(this.tab.mAct.mActivity).onEvent(1301);
    this.tab.displayWholePayList();
  }
}
