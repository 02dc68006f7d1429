package com.fentenix.openid;

import com.fentenix.pay.api.android.statistics.AppVersionInfo;

public abstract interface VersionCallback
{
  public static final int RETCODE_CANCEL = 2184;
  public static final int RETCODE_FAIL = 2183;
  public static final int RETCODE_SUCCESS = 34950;

  public abstract void onCallBack(int code, AppVersionInfo info);
}
