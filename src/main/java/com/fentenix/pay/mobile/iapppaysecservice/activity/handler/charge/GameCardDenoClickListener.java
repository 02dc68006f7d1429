/*
 * Handles taps on a denomination grid cell: it leaves typed-amount mode, clears the input field,
 * restores the earlier selected cell's look, highlights the tapped cell and records its position
 * in the shared amountIndex, which the pay listeners later read to pick the amount.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class GameCardDenoClickListener implements AdapterView.OnItemClickListener {
    final AGameCardChargeHandler handler;

    GameCardDenoClickListener(AGameCardChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing isInputDeno makes the pay listeners read the amount from lst at amountIndex
        // rather than from the text field.
        handler.isInputDeno = false;
        handler.denoGridView.requestFocus();
        handler.inputET.setText("");
        View item;
        // An amountIndex of -1 means nothing is selected yet, so there is no earlier cell to
        // un-highlight.
        if(handler.amountIndex != -1) {
            item = handler.denoGridView.getChildAt(handler.amountIndex);
            View previousButton = item.findViewById(ResourceIds.getId("btn"));
            TextView previousText = (TextView)item.findViewById(ResourceIds.getId("text"));
            previousButton.setBackgroundDrawable(BackgroundDrawables.unselectedBackground());
            previousText.setTextColor(Color.parseColor("#535353"));
        }

        item = handler.denoGridView.getChildAt(position);
        View button = item.findViewById(ResourceIds.getId("btn"));
        TextView text = (TextView)item.findViewById(ResourceIds.getId("text"));
        button.setBackgroundColor(Color.parseColor("#fec10a"));
        text.setTextColor(Color.parseColor("#ffffff"));
        handler.amountIndex = position;
        handler.displayDenoAibeibi(handler.amountIndex);
        // The hint shows the raw list entry, suffix included.
        handler.displayHint((String)handler.lst.get(handler.amountIndex));
    }
}
