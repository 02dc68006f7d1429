/*
 * Builds the body for command 550. The public imsi field is sent as IMSI only when it is
 * non-empty; otherwise the Body is an empty object.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImsiRequest extends BaseRequest
{
  public String imsi;

  public ImsiRequest()
  {
    this.commandId = 550;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.imsi))
      localJSONObject.put("IMSI", this.imsi);
    return localJSONObject;
  }
}
