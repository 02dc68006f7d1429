package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class SzfDenoHighlighter implements Runnable {

    final ASZFChargeHandler handler;

    SzfDenoHighlighter(ASZFChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        View view2 = handler.denoGridView.getChildAt(0);
        View gridview_item_bg = view2
                .findViewById(ResourceIds.getId("btn"));
        TextView tv_value = (TextView) view2
                .findViewById(ResourceIds
                        .getId("text"));
        gridview_item_bg.setBackgroundColor(Color
                .parseColor("#fec10a"));
        tv_value.setTextColor(Color.parseColor("#ffffff"));
    }
}
