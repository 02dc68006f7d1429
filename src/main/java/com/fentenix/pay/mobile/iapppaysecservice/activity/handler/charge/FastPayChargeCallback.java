/*
 * When invoked, returns the charge handler's tab to its top page, reaching the handler through the
 * outer chain of FastPayChargeHandler.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;

class FastPayChargeCallback
  implements ICallBack
{
  final FastPayChargeHandler outer;

  FastPayChargeCallback(FastPayChargeHandler outer)
  {
    this.outer = outer;
  }

  @Override
  public void onCallBack()
  {
    this.outer.outer.handler.mBaseTab.back2Top();
  }
}
