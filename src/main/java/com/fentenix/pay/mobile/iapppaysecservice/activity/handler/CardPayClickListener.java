/*
 * Handles clicks on the card payment button. It validates the card number, password and
 * denomination in a fixed order, stores them on the shared CardHandler, then pays directly, asks
 * for confirmation, or stops. Each failed check shows one toast and returns, so later checks and
 * the payment do not run. CardPayConfirmListener reads the stored fields when the user confirms a
 * mismatched amount. A missing network hands control to a dialog using CardNoNetworkListener.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ConfirmDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class CardPayClickListener
  implements View.OnClickListener
{
  final CardHandler handler;

  CardPayClickListener(CardHandler handler)
  {
    this.handler = handler;
  }

  public void onClick(View view)
  {
    DeviceUtils.hideKeyboard(this.handler.getActivity().mActivity);
    String cardNo = this.handler.cardNumET.getText().toString().trim();
    String password = this.handler.cardPwdET.getText().toString().trim();
    // All three inputs are trimmed before validation.
    String deno = this.handler.cardDenoET.getText().toString().trim();
    // The selected grid amount replaces the typed one only when AppConfig.useFixedAmount is on and
    // the custom field is not active, e.g. "100元" becomes "100".
    if ((AppConfig.useFixedAmount) && (!this.handler.isInputDeno)) {
      deno = ((String)this.handler.mAmountLst.get(this.handler.amountIndex)).replace("元", "").trim();
    }
    // Check order: empty card number, empty password, card number under 9 characters, password
    // under 8, empty typed amount, then validateEditInput.
    if (TextUtils.isEmpty(cardNo))
    {
      Activity activity = this.handler.getActivity().mActivity;
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      Toast.makeText(activity, ResourceHelper.getString("pay_pleast_input_id"), Toast.LENGTH_SHORT).show();
      return;
    }
    if (TextUtils.isEmpty(password))
    {
      Activity activity = this.handler.getActivity().mActivity;
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      Toast.makeText(activity, ResourceHelper.getString("pay_pleast_input_pwd"), Toast.LENGTH_SHORT).show();
      return;
    }
    if (cardNo.length() < 9)
    {
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      // The minimum length is passed as a format argument so the message shows 9.
      String message = ResourceHelper.getString("pay_card_no_min_error", new Object[] { Integer.valueOf(9) });
      Toast.makeText(this.handler.getActivity().mActivity, message, Toast.LENGTH_SHORT).show();
      return;
    }
    if (password.length() < 8)
    {
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      String message = ResourceHelper.getString("pay_card_pwd_min_error", new Object[] { Integer.valueOf(8) });
      Toast.makeText(this.handler.getActivity().mActivity, message, Toast.LENGTH_SHORT).show();
      return;
    }
    // Only a typed amount is checked for emptiness here, and any other amount goes on to
    // validateEditInput.
    if ((this.handler.isInputDeno) && (TextUtils.isEmpty(deno)))
    {
      Activity activity = this.handler.getActivity().mActivity;
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      Toast.makeText(activity, ResourceHelper.getString("pay_input_amount_null_error"), Toast.LENGTH_SHORT).show();
      return;
    }
    if (!this.handler.validateEditInput(deno, 1000, 1))
    {
      Activity activity = this.handler.getActivity().mActivity;
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      Toast.makeText(activity, ResourceHelper.getString("pay_input_correct_deno"), Toast.LENGTH_SHORT).show();
      return;
    }
    // Fields are written only after every check passes. CardPayConfirmListener relies on them when
    // the dialog is confirmed.
    this.handler.cardID = cardNo;
    this.handler.cardPwd = password;
    this.handler.cardDeno = deno;
    if (!DeviceUtils.isNetworkAvailable(this.handler.getActivity().mActivity))
    {
      MessageDialogBuilder dialog = new MessageDialogBuilder(this.handler.getActivity().mActivity);
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      // The click ends here, and nothing is paid on this path.
      dialog.setMessage(ResourceHelper.getString("pay_network_unconnent", new Object[0])).setNotCancelable().setOnSureListener(new CardNoNetworkListener(this)).show();
      return;
    }
    EventTracker.getInstance(this.handler.getActivity().mActivity).track(1702);
    // The denomination in hundredths for comparison with mPrice, e.g. "30" gives 3000, which pays
    // at once when mPrice is 3000.
    int amount = Integer.parseInt(this.handler.cardDeno) * 100;
    if (this.handler.mPrice == amount)
    {
      this.handler.cardPay(this.handler.cardID, this.handler.cardPwd, this.handler.cardType, this.handler.cardDeno);
      return;
    }
    // When validateAutoPay returns false, the click ends with no message and no payment.
    if (this.handler.validateAutoPay(amount))
    {
      // Denomination differs from the price: ask before paying
      if ((this.handler.ifSplit) && (this.handler.mBaseTab.mAct.isSupportWallet))
      {
        // Example: a 100 card (10000) for a price of 6000 leaves 4000, formatted as coins and
        // converted through getAibeibi for the prompt.
        int difference = amount - this.handler.mPrice;
        String differenceText = StringUtils.formatCoins(difference, "");
        String differenceAibeibi = StringUtils.formatAibeibi(this.handler.getActivity().getAibeibi(difference));
        ResourceHelper.setContext(this.handler.getActivity().mActivity);
        String message = ResourceHelper.getString("pay_deno_fast_pay", new Object[] { StringUtils.formatCoins(amount, "元"), StringUtils.formatCoins(this.handler.mPrice, ""), differenceText, differenceAibeibi, ResourceIds.getString("pay_unit_name") });
        // cardPay runs only if the user presses sure, and CardPayConfirmListener supplies the
        // stored card fields.
        new ConfirmDialogBuilder(this.handler.getActivity().mActivity).setMessage(message).setNotCancelable().setOnSureListener(new CardPayConfirmListener(this)).show();
        return;
      }
      // Splitting is off or wallet support is missing, so the larger denomination is not accepted.
      Activity activity = this.handler.getActivity().mActivity;
      ResourceHelper.setContext(this.handler.getActivity().mActivity);
      Toast.makeText(activity, ResourceHelper.getString("pay_deno_no_charge_to_pay"), Toast.LENGTH_SHORT).show();
    }
  }
}
