/*
 * Returns the denomination choice to the first entry: sets shenZhouAmountIndex to 0, calls
 * resetRightUIStatus, then gives grid child 0 the selected colors in the same way as
 * SzfDenoHighlighter.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class SzfDenoReset implements Runnable {

    final ASZFChargeHandler handler;

    SzfDenoReset(ASZFChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.shenZhouAmountIndex = 0;
        handler.resetRightUIStatus();

        // Other cells are not restored here, and grid child 0 must exist when this runs.
        View item = handler.denoGridView.getChildAt(0);
        View button = item
                .findViewById(ResourceIds.getId("btn"));
        TextView text = (TextView) item
                .findViewById(ResourceIds
                        .getId("text"));
        button.setBackgroundColor(Color
                .parseColor("#fec10a"));
        text.setTextColor(Color.parseColor("#ffffff"));
    }
}
