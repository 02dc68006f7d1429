/*
 * Builds the body for command 17. When cfgVersion is null or empty the body is an empty object,
 * which BaseRequest still nests under Body.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigRequest extends BaseRequest
{
  private String cfgVersion;

  public ConfigRequest()
  {
    this.commandId = 17;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.cfgVersion))
      localJSONObject.put("CfgVersion", this.cfgVersion);
    return localJSONObject;
  }

  public final void setCfgVersion(String paramString)
  {
    this.cfgVersion = paramString;
  }
}
