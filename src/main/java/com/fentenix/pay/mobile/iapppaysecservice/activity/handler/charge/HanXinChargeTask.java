/*
 * Runs a HanXin payment for a charge. Its completion hook does not check the error arguments and
 * does not change the balance.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.hanxin.HanXinPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

class HanXinChargeTask extends HanXinPayTask
{
  final ChargeButtonListener outer;

  HanXinChargeTask(ChargeButtonListener outer, PayActivity activity, String orderId, String subject, String description, int payType, int amount)
  {
    super(activity, orderId, subject, description, payType, amount);
    this.outer = outer;
  }

  @Override
  public void onAfterHandler(String errorCode, String errorMsg)
  {
    Logger.log("UserChargeHelper", "loadAliChargeView()", "HanXin charge not query chargeResult");
    // Nothing happens right away: a callback is stored on the activity, and the tab returns to its
    // top page only when that callback is invoked later. Each new task replaces any callback
    // stored before it.
    this.outer.handler.getActivity().callBack = new ICallBack()
    {
      @Override
      public void onCallBack()
      {
        HanXinChargeTask.this.outer.handler.mBaseTab.back2Top();
      }
    };
  }
}
