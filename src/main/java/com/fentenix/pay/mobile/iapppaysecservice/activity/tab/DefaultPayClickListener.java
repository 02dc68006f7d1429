/*
 * Builds a pay-result request for the default pay account from the activity's current fee id and
 * transaction id, then hands it to the activity's payConfirm.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.text.TextUtils;
import android.view.View;

import com.fentenix.pay.mobile.protocol.request.PayResultRequest;

class DefaultPayClickListener
  implements View.OnClickListener
{
  final AMainTab tab;

  DefaultPayClickListener(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public void onClick(View view)
  {
    PayResultRequest localPayResultRequest = new PayResultRequest();
    localPayResultRequest.setFeeId(this.tab.mAct.mFeeinfoSchema.getFeeId());
    localPayResultRequest.setTransId(this.tab.mAct.mPricingMessageResponse.getTransId());
    localPayResultRequest.clearPrice();
    localPayResultRequest.setDefaultPayAccount();
    // acid is attached only when it is non-null and non-empty; otherwise the request goes out
    // without it.
    if (!TextUtils.isEmpty(this.tab.mAct.acid)) {
      localPayResultRequest.setAcid(this.tab.mAct.acid);
    }
    this.tab.mAct.payConfirm(localPayResultRequest);
  }
}
