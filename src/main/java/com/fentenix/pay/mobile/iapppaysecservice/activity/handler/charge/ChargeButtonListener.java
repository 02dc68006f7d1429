package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay.AliPayParams;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.fee99.UmPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.nowpay.NowPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.suixing.Mo9PayTask;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;

// 充值按钮: 按充值方式调起对应的支付插件
class ChargeButtonListener
  implements View.OnClickListener
{
  final AInputChargeHandler handler;

  ChargeButtonListener(AInputChargeHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void onClick(View view)
  {
    if ((this.handler.isInputDeno) && (!this.handler.isAliAmountLegal(this.handler.inputET)))
      return;
    PayActivity activity = this.handler.getActivity();
    int amount = this.handler.tempAliAmount;
    String desc = this.handler.mTitleName;
    Logger.debug("UserChargeHelper", "charge", "methodType=" + this.handler.methodType + " amount=" + amount);
    switch (this.handler.methodType)
    {
    case AInputChargeHandler.ALIPAY_CHARGE:
      // 充值先向服务端下单, 其交易号即支付宝订单号(取消时据此判为失败)
      PaymentRequest order = new PaymentRequest();
      order.payAccount = 1;
      order.fee = amount;
      order.denomination = amount;
      order.orderDesc = desc;
      new PaymentLauncher().startHandling(activity, order, new PayCallback()
      {
        @Override
        public void onPayCallBack(Object obj)
        {
          AliPayParams params = new AliPayParams();
          params.productName = desc;
          params.productDesc = desc;
          params.amount = String.format("%2.2f", amount / 100.0);
          params.extra = ((PaymentResponse)obj).transId;
          new AliChargeTask(ChargeButtonListener.this, activity, params, true, amount, params.extra, null).handler();
        }
      });
      break;
    case AInputChargeHandler.TENPAY_CHARGE:
      PaymentRequest request = new PaymentRequest();
      request.payAccount = 9;
      request.fee = amount;
      request.denomination = amount;
      request.orderDesc = desc;
      new TenPayChargeTask(this, activity, request).handler();
      break;
    case AInputChargeHandler.YINLIAN_CHARGE:
      new HanXinChargeTask(this, activity, desc, null, null, amount, amount).handler();
      break;
    case AInputChargeHandler.PAYFAST_CHARGE:
      new FastPayChargeHandler(this, activity, desc, null, null, amount, amount).handler();
      break;
    default:
      // 联动优势, mo9, 现在支付: 结果由 onActivityResult 加到余额后回调(联动优势的为 umPayChargeCallBack)
      activity.umPayChargeCallBack = activity.callBack = new ICallBack()
      {
        @Override
        public void onCallBack()
        {
          ChargeButtonListener.this.handler.mBaseTab.back2Top();
        }
      };
      if (this.handler.methodType == AInputChargeHandler.UMPAY_CHARGE)
        new UmPayTask(activity, desc, null, null, amount, amount) {}.handler();
      else if (this.handler.methodType == AInputChargeHandler.MO9_CHARGE)
        new Mo9PayTask(activity, desc, null, null, amount, amount)
        {
          @Override
          public void onAfterHandler(String orderId, String result)
          {
          }
        }.handler();
      else
      {
        activity.isNowpay = false;
        new NowPayTask(activity, desc, null, null, amount, amount)
        {
          @Override
          public void onAfterHandler(String orderId, String result)
          {
          }
        }.handler();
      }
    }
  }
}
