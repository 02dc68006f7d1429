/*
 * Keeps the converted-amount label in step with the custom amount field. On each change it scales
 * the field's value to hundredths and shows getAibeibi's result, or "0" when the field is empty or
 * cannot be parsed.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CardAmountWatcher
  implements TextWatcher
{
  final CardHandler handler;

  CardAmountWatcher(CardHandler handler)
  {
    this.handler = handler;
  }

  public void afterTextChanged(Editable editable)
  {
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    try
    {
      // Reads the field itself, not the text argument passed to the callback.
      if (!TextUtils.isEmpty(this.handler.inputET.getText()))
      {
        // e.g. "12.5" gives 1250.0, which the cast truncates to 1250.
        float amount = 100.0F * Float.parseFloat(this.handler.inputET.getText().toString().trim());
        String aibeibi = this.handler.getActivity().getAibeibi((int)amount);
        this.handler.gamecard_charge_amount.setText(aibeibi);
        return;
      }
      this.handler.gamecard_charge_amount.setText("0");
      return;
    }
    catch (Exception e)
    {
      // Text such as "." or "abc" makes parseFloat throw, and the label falls back to "0".
      this.handler.gamecard_charge_amount.setText("0");
    }
  }
}
