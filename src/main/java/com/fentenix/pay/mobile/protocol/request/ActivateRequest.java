/*
 * Builds the body of an activation request. The body holds the activation type, an optional
 * ParamList of user-name and password entries, and a ParamNum count. BaseRequest.toJsonString
 * nests this body under the shared header, using command 23.
 */
package com.fentenix.pay.mobile.protocol.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fentenix.pay.mobile.model.ActivateParams;

public final class ActivateRequest extends BaseRequest
{
  public int activeType;
  public ActivateParams params;
  /**
   * Sent exactly as set. Nothing here ties it to the number of entries that end up in ParamList.
   */
  public int paramNum = 0;

  public ActivateRequest()
  {
    this.commandId = 23;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    localJSONObject.put("ActiveType", this.activeType);
    // When params is null, the ParamList key is left out entirely, but ParamNum is still written.
    if (this.params != null)
    {
      JSONArray localJSONArray = new JSONArray();
      // Null or empty values are skipped, so the list holds zero, one or two name/value objects,
      // with the user name always first.
      if ((this.params.userName != null) && (!"".equals(this.params.userName)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "UserName");
        localJSONObject2.put("ParamValue", this.params.userName);
        localJSONArray.put(localJSONObject2);
      }
      if ((this.params.password != null) && (!"".equals(this.params.password)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Password");
        localJSONObject2.put("ParamValue", this.params.password);
        localJSONArray.put(localJSONObject2);
      }
      localJSONObject.put("ParamList", localJSONArray);
    }
    localJSONObject.put("ParamNum", this.paramNum);
    return localJSONObject;
  }

  public final void setParams(ActivateParams params)
  {
    this.params = params;
  }

  public final void setParamNum(int paramInt)
  {
    this.paramNum = paramInt;
  }
}
