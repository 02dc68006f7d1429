package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class ActivateParams
  implements Serializable
{
  public String password;
  public String userName;

  public final void setPassword(String paramString)
  {
    this.password = paramString;
  }

  public final void setUserName(String paramString)
  {
    this.userName = paramString;
  }
}
