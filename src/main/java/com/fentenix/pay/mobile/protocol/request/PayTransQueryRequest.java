/*
 * Builds the body for command 520, holding only PayTransID. The value is put without the emptiness
 * check used by most other requests.
 */
package com.fentenix.pay.mobile.protocol.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayTransQueryRequest extends BaseRequest
{
  public String payTransId;

  public PayTransQueryRequest()
  {
    this.commandId = 520;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    localJSONObject.put("PayTransID", this.payTransId);
    return localJSONObject;
  }

  public final void setPayTransId(String paramString)
  {
    this.payTransId = paramString;
  }
}
