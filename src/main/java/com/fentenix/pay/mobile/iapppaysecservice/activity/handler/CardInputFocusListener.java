/*
 * When the custom amount field gains focus, switches the handler to custom-amount mode and clears
 * the preset cell's highlight and hint.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class CardInputFocusListener
  implements View.OnFocusChangeListener
{
  final CardHandler handler;

  CardInputFocusListener(CardHandler handler)
  {
    this.handler = handler;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    // Losing focus changes nothing. CardDenoClickListener and CardTypeTouchListener set
    // isInputDeno back to false.
    if (hasFocus)
    {
      this.handler.isInputDeno = true;
      // amountIndex keeps its value, so only the cell's look is reset. The pay listeners choose
      // the amount source by isInputDeno.
      if (this.handler.amountIndex != -1)
      {
        View item = this.handler.denoGridView.getChildAt(this.handler.amountIndex);
        View button = item.findViewById(ResourceIds.getId("btn"));
        TextView text = (TextView)item.findViewById(ResourceIds.getId("text"));
        button.setBackgroundDrawable(BackgroundDrawables.getNormal());
        text.setTextColor(Color.parseColor("#535353"));
        this.handler.displayHint("");
      }
    }
  }
}
