/*
 * Serializable holder for one account's identifier, description, type, amount and status, with a
 * labelled one-line toString.
 */
package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class AccountInfo
  implements Serializable
{
  public String accountDesc;
  public String accountId;
  public int accountType;
  public int amount;
  public String status;

  @Override
  public final String toString()
  {
    return "AccountID:" + this.accountId + " Status:" + this.status + " AccountDesc:" + this.accountDesc + " AccountType:" + this.accountType + " Amount:" + this.amount;
  }
}
