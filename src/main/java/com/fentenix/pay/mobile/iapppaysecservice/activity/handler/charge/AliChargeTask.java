/*
 * Runs the AliPayTask flow for a charge started by ChargeButtonListener; on success it credits the
 * handler's finalPrice to the activity balance and returns the tab to its top page.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay.AliPayParams;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay.AliPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

class AliChargeTask extends AliPayTask
{
  final ChargeButtonListener outer;

  AliChargeTask(ChargeButtonListener outer, PayActivity activity, AliPayParams params, boolean isCharge, int amount, String extraInfo, String payName)
  {
    super(activity, params, isCharge, amount, extraInfo, payName);
    this.outer = outer;
  }

  @Override
  public void onAfterHandler(String errorCode, String errorMsg)
  {
    // Failure is recognised only when errorCode and errorMsg are both non-empty; if either is
    // empty, the result counts as success. On failure the balance is left as it is.
    if ((!TextUtils.isEmpty(errorCode)) && (!TextUtils.isEmpty(errorMsg)))
    {
      Logger.log("UserChargeHelper", "loadAliChargeView()", "aliapy charge fail");
      return;
    }
    Logger.log("UserChargeHelper", "loadAliChargeView()", "aliapy charge finish and start query chargeResult");
    // Adds finalPrice as last computed by displayGetAibeiBi.
    this.outer.handler.getActivity().mBalance = (this.outer.handler.getActivity().mBalance + this.outer.handler.finalPrice);
    this.outer.handler.mBaseTab.back2Top();
  }
}
