/*
 * On a touch down on a card type view, switches back to grid mode, clears the typed amount,
 * selects the card type whose index is in the view's tag, refreshes the right panel and shows the
 * first denomination's amount and hint.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.view.MotionEvent;
import android.view.View;

class GameCardTypeTouchListener implements View.OnTouchListener {
    final AGameCardChargeHandler handler;

    GameCardTypeTouchListener(AGameCardChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = true;
                handler.isInputDeno = false;
                handler.denoGridView.requestFocus();
                handler.inputET.setText("");
                int index = ((Integer)view.getTag()).intValue();
                handler.onClickIndex(index);
                handler.showCardDesc(index);
                handler.refreshRight();
                handler.displayDenoAibeibi(0);
                handler.displayHint((String)handler.lst.get(0));
            // Down falls through to this return, so the listener returns true only for ACTION_DOWN
            // and false for up and every other action.
            case MotionEvent.ACTION_UP:
            default:
                return handled;
        }
    }
}
