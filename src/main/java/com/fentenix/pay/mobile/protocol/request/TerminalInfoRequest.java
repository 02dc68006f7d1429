/*
 * Builds the terminal-information body for command 275. TerminalID, AppID and ACID start null and
 * are each written only when non-empty, so a request with no setter calls has an empty Body.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TerminalInfoRequest extends BaseRequest
{
  private String acid;
  private String appId;
  private String terminalId;

  public TerminalInfoRequest()
  {
    this.commandId = 275;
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
    return localJSONObject;
  }

  public final void setAcid(String paramString)
  {
    this.acid = paramString;
  }

  public final void setAppId(String paramString)
  {
    this.appId = paramString;
  }

  public final void setTerminalId(String paramString)
  {
    this.terminalId = paramString;
  }
}
