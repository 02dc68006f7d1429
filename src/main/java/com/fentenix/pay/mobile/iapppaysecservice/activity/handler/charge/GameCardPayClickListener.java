/*
 * Validates the card form and starts a game card charge when the pay button is pressed. The amount
 * comes from the grid entry at amountIndex when AppConfig.denoListEnabled is set and the user has
 * not switched to typing, otherwise from cardDenoET. Checks run in a fixed order and only the
 * first failure is shown, as a short toast. On success the card number, password and amount are
 * stored on the handler, the amount is passed to getAibeibi and an analytics event is tracked
 * before diankaCharge is called.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

class GameCardPayClickListener implements View.OnClickListener {
    final AGameCardChargeHandler handler;

    GameCardPayClickListener(AGameCardChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        DeviceUtils.hideSoftInput(handler.getActivity().mActivity);
        String cardNumber = handler.cardNumET.getText().toString().trim();
        String cardPassword = handler.cardPwdET.getText().toString().trim();
        String denomination = handler.cardDenoET.getText().toString();
        // Use the selected grid amount unless the user typed one in
        if(AppConfig.denoListEnabled && !handler.isInputDeno) {
            // Grid entries carry a "元" suffix, so "50元" becomes "50" after the replace and trim.
            denomination = ((String)handler.lst.get(handler.amountIndex)).replace("元", "");
            denomination = denomination.trim();
        }

        // Check order: empty number, empty password, number under 9 characters, password under 8,
        // empty typed amount, then validateEditInput; each failure initialises ResourceHelper with
        // the activity before fetching its message.
        if(TextUtils.isEmpty(cardNumber)) {
            ResourceHelper.init(handler.getActivity().mActivity);
            Toast.makeText(handler.getActivity().mActivity, ResourceHelper.getString("pay_pleast_input_id"), Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(cardPassword)) {
            ResourceHelper.init(handler.getActivity().mActivity);
            Toast.makeText(handler.getActivity().mActivity, ResourceHelper.getString("pay_pleast_input_pwd"), Toast.LENGTH_SHORT).show();
        } else if(cardNumber.length() < 9) {
            ResourceHelper.init(handler.getActivity().mActivity);
            String message = ResourceHelper.getString("pay_card_no_min_error", new Object[]{Integer.valueOf(9)});
            Toast.makeText(handler.getActivity().mActivity, message, Toast.LENGTH_SHORT).show();
        } else if(cardPassword.length() < 8) {
            ResourceHelper.init(handler.getActivity().mActivity);
            String message = ResourceHelper.getString("pay_card_pwd_min_error", new Object[]{Integer.valueOf(8)});
            Toast.makeText(handler.getActivity().mActivity, message, Toast.LENGTH_SHORT).show();
        } else if(handler.isInputDeno && TextUtils.isEmpty(denomination)) {
            ResourceHelper.init(handler.getActivity().mActivity);
            Toast.makeText(handler.getActivity().mActivity, ResourceHelper.getString("pay_input_amount_null_error"), Toast.LENGTH_SHORT).show();
        } else if(!handler.validateEditInput(denomination, 1000, 1)) {
            ResourceHelper.init(handler.getActivity().mActivity);
            Toast.makeText(handler.getActivity().mActivity, ResourceHelper.getString("pay_input_correct_deno"), Toast.LENGTH_SHORT).show();
        } else {
            handler.diankaID = cardNumber;
            handler.diankaPWD = cardPassword;
            handler.diankaDeno = denomination;
            // A denomination of "50" gives 5000 for getAibeibi, the same scaling the amount
            // watcher uses.
            int amountInCents = 100 * Integer.parseInt(denomination);
            handler.getActivity().getAibeibi(amountInCents);
            EventTracker.getInstance(handler.getActivity().mActivity).trackEvent(1702);
            handler.diankaCharge();
        }
    }
}
