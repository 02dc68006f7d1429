/*
 * Callback contract that reports a result code, to compare with the constants below, and a
 * message.
 */
package com.fentenix.openid;

public abstract interface AfficheCallback
{
  public static final int RETCODE_CANCEL = 2184;
  public static final int RETCODE_FAIL = 2183;
  public static final int RETCODE_SUCCESS = 34950;

  public abstract void onCallBack(int code, String message);
}
