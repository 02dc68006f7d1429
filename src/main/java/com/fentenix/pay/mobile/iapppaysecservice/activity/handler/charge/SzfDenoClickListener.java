/*
 * Moves the selection in the denomination grid: the previously chosen cell gets its normal look
 * back, the tapped cell gets the selected colors, and the handler's index, amount display and hint
 * follow the new position.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class SzfDenoClickListener implements AdapterView.OnItemClickListener {

    final ASZFChargeHandler handler;

    SzfDenoClickListener(ASZFChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // An index of -1 means nothing is selected yet, so there is no old cell to restore. Grid
        // child indexes are treated as equal to adapter positions, both here and below.
        if (handler.shenZhouAmountIndex != -1) {
            View item = handler.denoGridView
                    .getChildAt(handler.shenZhouAmountIndex);
            View button = item.findViewById(ResourceIds
                    .getId("btn"));
            TextView text = (TextView) item
                    .findViewById(ResourceIds
                            .getId("text"));
            button.setBackgroundDrawable(BackgroundDrawables
                    .getNormalDrawable());
            text.setTextColor(Color.parseColor("#535353"));
        }
        // Only the old and new cells are touched, so every other cell keeps whatever look it
        // already had.
        View item = handler.denoGridView.getChildAt(position);
        View button = item
                .findViewById(ResourceIds.getId("btn"));
        TextView text = (TextView) item
                .findViewById(ResourceIds
                        .getId("text"));
        button.setBackgroundColor(Color
                .parseColor("#fec10a"));
        text.setTextColor(Color.parseColor("#ffffff"));
        // The index is saved before the lookups below, which read shenZhouAmountIndex back; the
        // amount string at that index must parse as an int, or parseInt throws.
        handler.shenZhouAmountIndex = position;
        handler.getActivity().getAibeibi(
                Integer.parseInt((String) handler.shenzhoufuAmountList
                        .get(handler.shenZhouAmountIndex)));
        handler.displayGetAibeiBi(Integer
                .parseInt((String) handler.shenzhoufuAmountList
                        .get(handler.shenZhouAmountIndex)));
        handler.displayHint(handler.shenZhouAmountIndex);
    }
}
