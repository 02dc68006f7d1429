/*
 * Builds the SDK-information body for command 1026. TerminalID, AppID and ACID each default to ""
 * and are written only when a setter has given them a non-empty value. SdkID is always present.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfoRequest extends BaseRequest
{
  private String terminalId = "";
  private String appId = "";
  private String acid = "";
  /**
   * Starts at 1 and is always sent. setDefaultSdkId switches it to 2, and there is no setter for
   * other values.
   */
  private int sdkId = 1;

  public SdkInfoRequest()
  {
    this.commandId = 1026;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.terminalId))
      localJSONObject.put("TerminalID", this.terminalId);
    if (!TextUtils.isEmpty(this.appId))
      localJSONObject.put("AppID", this.appId);
    if (!TextUtils.isEmpty(this.acid))
      localJSONObject.put("ACID", this.acid);
    localJSONObject.put("SdkID", this.sdkId);
    return localJSONObject;
  }

  public final void setAcid(String paramString)
  {
    this.acid = paramString;
  }

  public final void setDefaultSdkId()
  {
    this.sdkId = 2;
  }

  public final void setTerminalId(String paramString)
  {
    this.terminalId = paramString;
  }

  public final void setAppId(String paramString)
  {
    this.appId = paramString;
  }
}
