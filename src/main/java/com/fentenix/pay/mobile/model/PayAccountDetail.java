/*
 * Serializable record of one pay account's number, description, fee rate, limits and related text.
 * Only payAccount has a getter, and toString prints every field except payAccountInfo and
 * bindInfo.
 */
package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class PayAccountDetail
  implements Serializable
{
  public String feeRate;
  public int lowerLimit;
  public int payAccount;
  public String payAccountDesc;
  public String payAccountInfo;
  public String bindInfo;
  public int upperLimit;

  public final int getPayAccount()
  {
    return this.payAccount;
  }

  @Override
  public final String toString()
  {
    return "PayAccount:" + this.payAccount + " PayAccountDesc:" + this.payAccountDesc + " FeeRate:" + this.feeRate + " upperlimit:" + this.upperLimit + " lowerlimit:" + this.lowerLimit;
  }
}
