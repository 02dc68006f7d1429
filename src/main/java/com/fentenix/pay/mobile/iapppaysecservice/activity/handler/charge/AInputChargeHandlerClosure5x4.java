package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.fastpay.FastPayHandler;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

class AInputChargeHandlerClosure5x4 extends FastPayHandler
{
  final AInputChargeHandlerClosure5 outer;

  AInputChargeHandlerClosure5x4(AInputChargeHandlerClosure5 outer, PayActivity activity, String desc, String transId, String feeId, int price, int chargeAmount)
  {
    super(activity, desc, transId, feeId, price, chargeAmount);
    this.outer = outer;
  }

  @Override
  public void onAfterHandler(String errorCode, String transId)
  {
    Logger.log("UserChargeHelper", "loadFastPayChargeView()", "fastpay charge wait for the bind card result");
    this.outer.handler.getActivity().callBack = new AInputChargeHandlerClosure5x4x1(this);
  }
}
