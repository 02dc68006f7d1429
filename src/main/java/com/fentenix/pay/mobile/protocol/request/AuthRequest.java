/*
 * Builds the authentication body for command 7. Each of the four values is written only when it
 * has been set, so a fresh request produces an empty body object.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRequest extends BaseRequest
{
  /**
   * Boxed so that null means "never set". After setAuthType(0) the key AuthType is sent as 0,
   * whereas without that call the key is absent.
   */
  private Integer authType;
  private String authName;
  private String password;
  private String transId;

  public AuthRequest()
  {
    this.commandId = 7;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (this.authType != null)
      localJSONObject.put("AuthType", this.authType);
    // TextUtils.isEmpty treats null and "" alike, so an empty name, password or transaction id
    // leaves its key out.
    if (!TextUtils.isEmpty(this.authName))
      localJSONObject.put("AuthName", this.authName);
    if (!TextUtils.isEmpty(this.password))
      localJSONObject.put("Password", this.password);
    if (!TextUtils.isEmpty(this.transId))
      localJSONObject.put("TransID", this.transId);
    return localJSONObject;
  }

  public final void setTransId(String paramString)
  {
    this.transId = paramString;
  }

  public final void setAuthType(int paramInt)
  {
    this.authType = Integer.valueOf(paramInt);
  }

  public final void setAuthName(String paramString)
  {
    this.authName = paramString;
  }

  public final void setPassword(String paramString)
  {
    this.password = paramString;
  }
}
