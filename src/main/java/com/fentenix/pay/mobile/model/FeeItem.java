/*
 * Serializable description of one fee item: its id, tip, link, type, price, count, unit and
 * pricing mode. Some fields have read-only getters, and toString prints a labelled summary.
 */
package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class FeeItem
  implements Serializable
{
  public int count;
  public String feeId;
  public String feeTip;
  public int feeType;
  public String feeUrl;
  public int price;
  public int pricingMode;
  public int unit;

  public FeeItem()
  {
  }

  /**
   * The byte argument is never read. It only selects this overload, which starts feeType at 1
   * instead of the default 0.
   */
  public FeeItem(byte marker)
  {
    this.feeType = 1;
  }

  public final String getFeeId()
  {
    return this.feeId;
  }

  public final String getFeeTip()
  {
    return this.feeTip;
  }

  public final int getFeeType()
  {
    return this.feeType;
  }

  public final int getPrice()
  {
    return this.price;
  }

  public final int getPricingMode()
  {
    return this.pricingMode;
  }

  @Override
  public final String toString()
  {
    return "FeeID:" + this.feeId + " FeeUrl:" + this.feeUrl + " FeeTip:" + this.feeTip + " FeeType:" + this.feeType + " Price:" + this.price + " Count:" + this.count + " Unit:" + this.unit;
  }
}
