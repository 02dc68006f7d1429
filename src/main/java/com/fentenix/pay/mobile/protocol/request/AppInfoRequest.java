/*
 * Builds the body for command 1025. ACID is always written; AppID and AppVersion are added only
 * when they are non-empty. BaseRequest then wraps the body in the header.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoRequest extends BaseRequest
{
  private String appId = "";
  private String acid = "";
  private String appVersion = "";

  public AppInfoRequest()
  {
    this.commandId = 1025;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.appId))
      localJSONObject.put("AppID", this.appId);
    // Unlike its neighbours, ACID has no emptiness check. With the "" default and no setAcid call,
    // the key is still sent.
    localJSONObject.put("ACID", this.acid);
    if (!TextUtils.isEmpty(this.appVersion))
      localJSONObject.put("AppVersion", this.appVersion);
    return localJSONObject;
  }

  public final void setAcid(String paramString)
  {
    this.acid = paramString;
  }

  public final void setAppVersion(String paramString)
  {
    this.appVersion = paramString;
  }

  public final void setAppId(String paramString)
  {
    this.appId = paramString;
  }
}
