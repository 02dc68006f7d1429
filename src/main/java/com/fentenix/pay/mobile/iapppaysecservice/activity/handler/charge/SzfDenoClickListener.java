package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.app.Activity;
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
        if (handler.shenZhouAmountIndex != -1) {
            View view2 = handler.denoGridView
                    .getChildAt(handler.shenZhouAmountIndex);
            View gridview_item_bg = view2.findViewById(ResourceIds
                    .getId("btn"));
            TextView tv_value = (TextView) view2
                    .findViewById(ResourceIds
                            .getId("text"));
            Activity activity = handler.getActivity().mActivity;
            gridview_item_bg.setBackgroundDrawable(BackgroundDrawables
                    .getNormalDrawable());
            tv_value.setTextColor(Color.parseColor("#535353"));
        }
        View view2 = handler.denoGridView.getChildAt(position);
        View gridview_item_bg = view2
                .findViewById(ResourceIds.getId("btn"));
        TextView tv_value = (TextView) view2
                .findViewById(ResourceIds
                        .getId("text"));
        gridview_item_bg.setBackgroundColor(Color
                .parseColor("#fec10a"));
        tv_value.setTextColor(Color.parseColor("#ffffff"));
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
