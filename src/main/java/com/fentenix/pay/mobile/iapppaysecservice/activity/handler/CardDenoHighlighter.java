/*
 * Runnable that paints the first denomination cell as selected, with white text on yellow, without
 * changing amountIndex or any other handler state.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class CardDenoHighlighter
  implements Runnable
{
  final CardHandler handler;

  CardDenoHighlighter(CardHandler handler)
  {
    this.handler = handler;
  }

  public void run()
  {
    // Needs the grid to have at least one child when this runs.
    View item = this.handler.denoGridView.getChildAt(0);
    View button = item.findViewById(ResourceIds.getId("btn"));
    ((TextView)item.findViewById(ResourceIds.getId("text"))).setTextColor(Color.parseColor("#ffffff"));
    button.setBackgroundColor(Color.parseColor("#fec10a"));
  }
}
