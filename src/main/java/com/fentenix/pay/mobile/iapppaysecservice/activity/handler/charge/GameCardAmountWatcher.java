/*
 * Keeps the handler's amount display in step with the typed game card amount: on each text change
 * it re-reads inputET, passes one hundred times the whole-number value to displayGetAibeiBi and
 * shows the amount as a hint with the "元" suffix.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class GameCardAmountWatcher implements TextWatcher {
    final AGameCardChargeHandler handler;

    GameCardAmountWatcher(AGameCardChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        try {
            if(TextUtils.isEmpty(handler.inputET.getText())) {
                handler.displayGetAibeiBi(0);
                handler.displayHint("");
            } else {
                String input = handler.inputET.getText().toString().trim();
                // Input "50" gives 5000; text that is not a whole number, such as "5.5", makes
                // parseInt throw and lands in the catch, which clears both displays just like an
                // empty field.
                int amountInCents = 100 * Integer.parseInt(input);
                handler.displayGetAibeiBi(amountInCents);
                handler.displayHint(input + "元");
            }
        } catch (Exception e) {
            handler.displayGetAibeiBi(0);
            handler.displayHint("");
        }

    }
}
