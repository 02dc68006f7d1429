/*
 * Switches the card type when a type view is pressed: on ACTION_DOWN it updates the handler's
 * selection and description, calls refreshRight, and shows the amount and hint for the first
 * denomination.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.view.MotionEvent;
import android.view.View;

class SzfCardTypeTouchListener implements View.OnTouchListener {

    final ASZFChargeHandler handler;

    SzfCardTypeTouchListener(ASZFChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The view's tag must hold an Integer, or the cast and unboxing fail.
            int index = (int) (Integer) v.getTag();
            handler.onClickIndex(index);
            handler.showCardDesc(index);
            handler.refreshRight();
            handler.displayGetAibeiBi(Integer
                    .parseInt((String) handler.shenzhoufuAmountList.get(0)));
            handler.displayHint(0);
            return true;
        }
        return false;
    }
}
