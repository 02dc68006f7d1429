/*
 * Opens a list dialog of the labels in denosArray when the view is clicked. DenoItemClickListener
 * handles the pick and reaches cardDenoView and the handler through this object.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.app.AlertDialog;
import android.view.View;

class SzfDenoSpinnerListener implements View.OnClickListener {

    final ASZFChargeHandler handler;
    final String[] denosArray;
    final View cardDenoView;

    SzfDenoSpinnerListener(ASZFChargeHandler handler, String[] denosArray, View cardDenoView) {
        this.handler = handler;
        this.denosArray = denosArray;
        this.cardDenoView = cardDenoView;
    }

    @Override
    public void onClick(View v) {
        // 显示面值选择框的逻辑
        new AlertDialog.Builder(handler.getActivity().mActivity)
                .setItems(denosArray, new DenoItemClickListener(this)).show();
    }
}
