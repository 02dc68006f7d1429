package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.text.InputType;
import android.text.method.NumberKeyListener;

// 金额输入: 数字与小数点
class AmountKeyListener extends NumberKeyListener
{
  final AInputChargeHandler handler;

  AmountKeyListener(AInputChargeHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public int getInputType()
  {
    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
  }

  @Override
  protected char[] getAcceptedChars()
  {
    return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.' };
  }
}
