/*
 * Runs the TenPayTask flow with a prepared PaymentRequest; on success it credits the handler's
 * finalPrice to the activity balance and returns the tab to its top page.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.tenpay.TenPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;

class TenPayChargeTask extends TenPayTask
{
  final ChargeButtonListener outer;

  TenPayChargeTask(ChargeButtonListener outer, PayActivity activity, PaymentRequest request)
  {
    super(activity, request);
    this.outer = outer;
  }

  @Override
  public void onAfterHandler(String errorCode, String errorMsg)
  {
    // Failure only when errorCode and errorMsg are both non-empty; if either is empty, the result
    // is treated as success. On failure the balance is left as it is.
    if ((!TextUtils.isEmpty(errorCode)) && (!TextUtils.isEmpty(errorMsg)))
    {
      Logger.log("UserChargeHelper", "loadAliChargeView()", "tenpay charge fail");
      return;
    }
    Logger.log("UserChargeHelper", "loadAliChargeView()", "tenpay charge finish and start query chargeResult");
    // Adds finalPrice as last computed by displayGetAibeiBi, so it reflects the last nonzero
    // amount shown on the page.
    this.outer.handler.getActivity().mBalance = (this.outer.handler.getActivity().mBalance + this.outer.handler.finalPrice);
    this.outer.handler.mBaseTab.back2Top();
  }
}
