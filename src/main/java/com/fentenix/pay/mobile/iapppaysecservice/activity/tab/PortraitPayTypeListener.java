/*
 * Starts payment with the tapped type first in the order string, followed by the remaining quick
 * types, e.g. list ["1","3","5"] and tapped 3 gives "3#1#5".
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.model.PayAccountItem;

import java.util.Iterator;

class PortraitPayTypeListener
  implements View.OnClickListener
{
  final AMainTab tab;
  final PayAccountItem paytypeSchema;

  PortraitPayTypeListener(AMainTab tab, PayAccountItem paytypeSchema)
  {
    this.tab = tab;
    this.paytypeSchema = paytypeSchema;
  }

  @Override
  public void onClick(View view)
  {
    // This edits the activity's shared firstTypeList itself, so the tapped type stays out of it
    // for later readers.
    this.tab.mAct.firstTypeList.remove(this.paytypeSchema.payAccount + "");
    String order = "" + this.paytypeSchema.payAccount;
    Iterator iterator = this.tab.mAct.firstTypeList.iterator();
    while (iterator.hasNext()) {
      order = order + "#" + (String)iterator.next();
    }
    APayButtonClickListener.onClick(this.tab, this.paytypeSchema, order);
  }
}
