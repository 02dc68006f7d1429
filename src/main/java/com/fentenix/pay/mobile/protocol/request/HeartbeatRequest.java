/*
 * Keep-alive request with command 2. It carries no body, because toJsonObject returns null and
 * BaseRequest then writes only the header.
 */
package com.fentenix.pay.mobile.protocol.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatRequest extends BaseRequest
{
  public HeartbeatRequest()
  {
    this.commandId = 2;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    return null;
  }
}
