package com.fentenix.pay.mobile.protocol.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fentenix.pay.mobile.model.ChannelInfo;

public final class ActivateRequest extends BaseRequest
{
  public int activeType;
  public ChannelInfo params;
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
    if (this.params != null)
    {
      ChannelInfo localChannelInfo = this.params;
      JSONArray localJSONArray = new JSONArray();
      if ((localChannelInfo.channelName != null) && (!"".equals(localChannelInfo.channelName)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "UserName");
        localJSONObject2.put("ParamValue", localChannelInfo.channelName);
        localJSONArray.put(localJSONObject2);
      }
      if ((localChannelInfo.channelDesc != null) && (!"".equals(localChannelInfo.channelDesc)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Password");
        localJSONObject2.put("ParamValue", localChannelInfo.channelDesc);
        localJSONArray.put(localJSONObject2);
      }
      localJSONObject.put("ParamList", localJSONArray);
    }
    localJSONObject.put("ParamNum", this.paramNum);
    return localJSONObject;
  }

  public final void setParams(ChannelInfo paramChannelInfo)
  {
    this.params = paramChannelInfo;
  }

  public final void setParamNum(int paramInt)
  {
    this.paramNum = paramInt;
  }
}
