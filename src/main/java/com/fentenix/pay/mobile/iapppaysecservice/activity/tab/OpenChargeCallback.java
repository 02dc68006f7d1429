/*
 * Switches the tab to the charge screen: turns off auto pay, saves the current view bean on
 * mUiStack, then makes the new charge handler's bean current with id 2301.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge.AUserChargeHandler;

class OpenChargeCallback
  implements ICallBack
{
  final AMainTab tab;

  OpenChargeCallback(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public void onCallBack()
  {
    this.tab.mAct.isAutoPay = false;
    // The push must come before mCurrentViewBean is overwritten, or the previous screen's bean
    // would be lost.
    this.tab.mUiStack.push(this.tab.mCurrentViewBean);
    AUserChargeHandler chargeHandler = new AUserChargeHandler(this.tab);
    chargeHandler.init();
    this.tab.mCurrentViewBean = chargeHandler.mViewBean;
    this.tab.mCurrentViewBean.id = 2301;
  }
}
