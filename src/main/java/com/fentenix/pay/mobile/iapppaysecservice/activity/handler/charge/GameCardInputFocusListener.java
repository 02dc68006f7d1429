/*
 * When the custom amount field gains focus, switches the handler into typed-amount mode: it sets
 * isInputDeno so the pay listeners use the typed text, zeroes the displayed amount and
 * un-highlights the selected grid cell; losing focus does nothing.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class GameCardInputFocusListener implements View.OnFocusChangeListener {
    final AGameCardChargeHandler handler;

    GameCardInputFocusListener(AGameCardChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            handler.isInputDeno = true;
            handler.displayGetAibeiBi(0);
            // amountIndex itself is kept, so only the cell's look and the hint are cleared; with
            // -1 the hint is left as it was.
            if(handler.amountIndex != -1) {
                View item = handler.denoGridView.getChildAt(handler.amountIndex);
                View button = item.findViewById(ResourceIds.getId("btn"));
                TextView text = (TextView)item.findViewById(ResourceIds.getId("text"));
                button.setBackgroundDrawable(BackgroundDrawables.unselectedBackground());
                text.setTextColor(Color.parseColor("#535353"));
                handler.displayHint("");
            }
        }

    }
}
