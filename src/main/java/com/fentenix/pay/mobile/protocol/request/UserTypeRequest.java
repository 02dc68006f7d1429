/*
 * Builds the user-type body for command 6. UserType is always written. When a RegisterParams
 * object is held, ParamList comes from its toJsonArray and ParamNum from its getParamCount;
 * otherwise ParamNum is 0.
 */
package com.fentenix.pay.mobile.protocol.request;

import org.json.JSONException;
import org.json.JSONObject;

import com.fentenix.pay.mobile.model.RegisterParams;

public final class UserTypeRequest extends BaseRequest
{
  private int userType;
  private RegisterParams params;
  private int paramNum;

  public UserTypeRequest()
  {
    this.commandId = 6;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    localJSONObject.put("UserType", this.userType);
    if (this.params != null)
      localJSONObject.put("ParamList", this.params.toJsonArray());
    this.paramNum = this.params != null ? this.params.getParamCount() : 0;
    localJSONObject.put("ParamNum", this.paramNum);
    return localJSONObject;
  }

  /**
   * userType has no setter and starts at 0, so UserType is sent as 0 both before and after this
   * call.
   */
  public final void resetUserType()
  {
    this.userType = 0;
  }

  /**
   * toJsonObject recomputes paramNum before writing it, so zeroing it here does not change what is
   * sent.
   */
  public final void resetParamNum()
  {
    this.paramNum = 0;
  }
}
