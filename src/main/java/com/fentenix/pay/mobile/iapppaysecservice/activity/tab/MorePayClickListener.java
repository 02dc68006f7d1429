/*
 * Reports which pay types were offered as event 1205, logs event 1301, then asks the tab to
 * display the whole pay list.
 */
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
  public void onClick(View view)
  {
    String payTypes = "";
    // A fast pay type takes priority; otherwise the quick-button list is joined with "#".
    if (this.tab.mAct.fastPaytypeSchema != null)
    {
      payTypes = "" + this.tab.mAct.fastPaytypeSchema.payAccount;
    }
    else if (!this.tab.mAct.firstTypeList.isEmpty())
    {
      Iterator iterator = this.tab.mAct.firstTypeList.iterator();
      String joined = "";
      while (iterator.hasNext()) {
        joined = joined + "#" + (String)iterator.next();
      }
      // Each item is prefixed with "#", so ["1","3"] gives "#1#3" and substring(1) trims it to
      // "1#3"; an empty list leaves payTypes as "".
      payTypes = joined.substring(1);
    }
    EventTracker.getInstance(this.tab.mAct.mActivity).onEventWithValue(1205, payTypes);
    EventTracker.getInstance(this.tab.mAct.mActivity).onEvent(1301);
    this.tab.displayWholePayList();
  }
}
