package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.fastpay.FastPayHandler;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

class FastPayChargeHandler extends FastPayHandler
{
  final ChargeButtonListener outer;

  FastPayChargeHandler(ChargeButtonListener outer, PayActivity activity, String desc, String transId, String feeId, int price, int chargeAmount)
  {
    super(activity, desc, transId, feeId, price, chargeAmount);
    this.outer = outer;
  }

  @Override
  public void onAfterHandler(String errorCode, String transId)
  {
    Logger.log("UserChargeHelper", "loadFastPayChargeView()", "fastpay charge wait for the bind card result");
    this.outer.handler.getActivity().callBack = new FastPayChargeCallback(this);
  }
}
