/*
 * Handles a pick in the denomination dialog opened by SzfDenoSpinnerListener: it stores the picked
 * index on the handler, shows that entry's label, then refreshes the amount display and hint from
 * the same index.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.content.DialogInterface;
import android.widget.TextView;

class DenoItemClickListener implements DialogInterface.OnClickListener {

    final SzfDenoSpinnerListener listener;

    DenoItemClickListener(SzfDenoSpinnerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The index is stored first because the two calls below read it back from
        // shenZhouAmountIndex; denosArray, denoArrayString and shenzhoufuAmountList must share one
        // order.
        listener.handler.shenZhouAmountIndex = which;
        TextView amountTV = (TextView) listener.cardDenoView
                .findViewById(android.R.id.text1);
        // 当前选择值
        amountTV.setText((CharSequence) listener.handler.denoArrayString.get(which));
        listener.handler.displayGetAibeiBi(Integer
                .parseInt((String) listener.handler.shenzhoufuAmountList
                        .get(listener.handler.shenZhouAmountIndex)));
        listener.handler.dealwithPortraitDisplayHint((String) listener.handler.shenzhoufuAmountList
                .get(listener.handler.shenZhouAmountIndex));
    }
}
