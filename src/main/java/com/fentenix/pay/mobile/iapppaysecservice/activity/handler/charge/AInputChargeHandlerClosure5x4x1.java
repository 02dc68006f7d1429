package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;

class AInputChargeHandlerClosure5x4x1
  implements ICallBack
{
  final AInputChargeHandlerClosure5x4 outer;

  AInputChargeHandlerClosure5x4x1(AInputChargeHandlerClosure5x4 outer)
  {
    this.outer = outer;
  }

  @Override
  public void onCallBack()
  {
    this.outer.outer.handler.mBaseTab.back2Top();
  }
}
