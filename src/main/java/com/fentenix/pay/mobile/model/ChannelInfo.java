package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class ChannelInfo
  implements Serializable
{
  public String channelDesc;
  public String channelName;

  public final void setChannelDesc(String paramString)
  {
    this.channelDesc = paramString;
  }

  public final void setChannelName(String paramString)
  {
    this.channelName = paramString;
  }
}
