/*
 * Touch handler for a card type view. On press it leaves custom-amount mode, clears the typed
 * amount, selects the type from the view's tag, and refreshes the description, right panel and
 * hint.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.MotionEvent;
import android.view.View;

class CardTypeTouchListener
  implements View.OnTouchListener
{
  final CardHandler handler;

  CardTypeTouchListener(CardHandler handler)
  {
    this.handler = handler;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.handler.isInputDeno = false;
      this.handler.denoGridView.requestFocus();
      this.handler.inputET.setText("");
      // The tag must be an Integer index, or the cast throws.
      int index = ((Integer)view.getTag()).intValue();
      this.handler.onClickIndex(index);
      this.handler.showCardDesc();
      this.handler.refreshRight();
      this.handler.displayHint((String)this.handler.mAmountLst.get(0));
      // Consumes the down event, while other actions return false.
      return true;
    }
    return false;
  }
}
