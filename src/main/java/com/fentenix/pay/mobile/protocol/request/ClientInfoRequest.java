/*
 * Builds the client-information body for command 1. ClientName, ClientDC and TempKey are added
 * only when non-empty. The DeviceInfo object supplies both the ParamList array and, through
 * getParamCount, the ParamNum value.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import com.fentenix.pay.mobile.model.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientInfoRequest extends BaseRequest
{
  private String clientName = "000000000000000";
  private String clientDc = "";
  private DeviceInfo params;
  private int paramNum = 2;
  private String tempKey = "";

  public ClientInfoRequest()
  {
    this.commandId = 1;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    // clientName starts as a non-empty default, so ClientName is sent unless setClientName is
    // given null or "".
    if (!TextUtils.isEmpty(this.clientName))
      localJSONObject.put("ClientName", this.clientName);
    if (!TextUtils.isEmpty(this.clientDc))
      localJSONObject.put("ClientDC", this.clientDc);
    if (!TextUtils.isEmpty(this.tempKey))
      localJSONObject.put("TempKey", this.tempKey);
    if (this.params != null)
      localJSONObject.put("ParamList", this.params.toJsonArray());
    // ParamNum follows the parameter list; without one it is 0
    this.paramNum = this.params != null ? this.params.getParamCount() : 0;
    localJSONObject.put("ParamNum", this.paramNum);
    return localJSONObject;
  }

  /**
   * Whatever is stored here is replaced inside toJsonObject, by the DeviceInfo count or by 0,
   * before ParamNum is written.
   */
  public final void setParamNum(int paramInt)
  {
    this.paramNum = paramInt;
  }

  public final void setParams(DeviceInfo paramDeviceInfo)
  {
    this.params = paramDeviceInfo;
  }

  public final void setClientName(String paramString)
  {
    this.clientName = paramString;
  }

  public final void setTempKey(String paramString)
  {
    this.tempKey = paramString;
  }
}
