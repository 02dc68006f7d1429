/*
 * Runnable that makes the first denomination the current choice. It sets amountIndex to 0, calls
 * resetRightUIStatus, and then paints cell 0 as selected.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class CardDenoReset
  implements Runnable
{
  final CardHandler handler;

  CardDenoReset(CardHandler handler)
  {
    this.handler = handler;
  }

  public void run()
  {
    // The index changes before resetRightUIStatus is called, and the cell is repainted after that
    // call returns.
    this.handler.amountIndex = 0;
    this.handler.resetRightUIStatus();
    View item = this.handler.denoGridView.getChildAt(0);
    View button = item.findViewById(ResourceIds.getId("btn"));
    ((TextView)item.findViewById(ResourceIds.getId("text"))).setTextColor(Color.parseColor("#ffffff"));
    button.setBackgroundColor(Color.parseColor("#fec10a"));
  }
}
