package com.fentenix.pay.mobile.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo
  implements Serializable
{
  public double ramSize;
  public String appType = "";
  public String chipType = "";
  public String clientVersion = "";
  public String cpid = "";
  public String imei = "";
  public String imsi = "";
  public String macId = "";
  public String androidId = "";
  public String isTouchScreen = "";
  public String middleware = "";
  public String model = "";
  public String osType = "2";
  public String osVersion = "";
  public String pixel = "";
  public String projectId = "";
  public String resolution = "";
  public String runtimeEnv = "";
  public String simCardNum = "";
  public String smsc = "";
  public String storeProjectId = "";
  public String terminalType = "";
  public String wapVersion = "";
  private int paramCount = 0;

  public final int getParamCount()
  {
    return this.paramCount;
  }

  public final JSONArray toJsonArray()
    throws JSONException
  {
    JSONArray localJSONArray = new JSONArray();
    this.paramCount = 0;
    if ((this.osType != null) && (!"".equals(this.osType)))
    {
      JSONObject localJSONObject57 = new JSONObject();
      localJSONObject57.put("ParamName", "OSType");
      localJSONObject57.put("ParamValue", this.osType);
      localJSONArray.put(localJSONObject57);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.osVersion != null) && (!"".equals(this.osVersion)))
    {
      JSONObject localJSONObject56 = new JSONObject();
      localJSONObject56.put("ParamName", "OSVersion");
      localJSONObject56.put("ParamValue", this.osVersion);
      localJSONArray.put(localJSONObject56);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.imsi != null) && (!"".equals(this.imsi)))
    {
      JSONObject localJSONObject55 = new JSONObject();
      localJSONObject55.put("ParamName", "IMSI");
      localJSONObject55.put("ParamValue", this.imsi);
      localJSONArray.put(localJSONObject55);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.smsc != null) && (!"".equals(this.smsc)))
    {
      JSONObject localJSONObject54 = new JSONObject();
      localJSONObject54.put("ParamName", "SMSC");
      localJSONObject54.put("ParamValue", this.smsc);
      localJSONArray.put(localJSONObject54);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.cpid != null) && (!"".equals(this.cpid)))
    {
      JSONObject localJSONObject53 = new JSONObject();
      localJSONObject53.put("ParamName", "CPID");
      localJSONObject53.put("ParamValue", this.cpid);
      localJSONArray.put(localJSONObject53);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.projectId != null) && (!"".equals(this.projectId)))
    {
      JSONObject localJSONObject52 = new JSONObject();
      localJSONObject52.put("ParamName", "ProjectID");
      localJSONObject52.put("ParamValue", this.projectId);
      localJSONArray.put(localJSONObject52);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.storeProjectId != null) && (!"".equals(this.storeProjectId)))
    {
      JSONObject localJSONObject51 = new JSONObject();
      localJSONObject51.put("ParamName", "StoreProjectID");
      localJSONObject51.put("ParamValue", this.storeProjectId);
      localJSONArray.put(localJSONObject51);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.appType != null) && (!"".equals(this.appType)))
    {
      JSONObject localJSONObject50 = new JSONObject();
      localJSONObject50.put("ParamName", "AppType");
      localJSONObject50.put("ParamValue", this.appType);
      localJSONArray.put(localJSONObject50);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.chipType != null) && (!"".equals(this.chipType)))
    {
      JSONObject localJSONObject49 = new JSONObject();
      localJSONObject49.put("ParamName", "ChipType");
      localJSONObject49.put("ParamValue", this.chipType);
      localJSONArray.put(localJSONObject49);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.pixel != null) && (!"".equals(this.pixel)))
    {
      JSONObject localJSONObject48 = new JSONObject();
      localJSONObject48.put("ParamName", "Pixel");
      localJSONObject48.put("ParamValue", this.pixel);
      localJSONArray.put(localJSONObject48);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.isTouchScreen != null) && (!"".equals(this.isTouchScreen)))
    {
      JSONObject localJSONObject47 = new JSONObject();
      localJSONObject47.put("ParamName", "IsTouchScreen");
      localJSONObject47.put("ParamValue", this.isTouchScreen);
      localJSONArray.put(localJSONObject47);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.runtimeEnv != null) && (!"".equals(this.runtimeEnv)))
    {
      JSONObject localJSONObject46 = new JSONObject();
      localJSONObject46.put("ParamName", "RunTimeEnv");
      localJSONObject46.put("ParamValue", this.runtimeEnv);
      localJSONArray.put(localJSONObject46);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.middleware != null) && (!"".equals(this.middleware)))
    {
      JSONObject localJSONObject45 = new JSONObject();
      localJSONObject45.put("ParamName", "MiddleWare");
      localJSONObject45.put("ParamValue", this.middleware);
      localJSONArray.put(localJSONObject45);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.wapVersion != null) && (!"".equals(this.wapVersion)))
    {
      JSONObject localJSONObject44 = new JSONObject();
      localJSONObject44.put("ParamName", "WapVersion");
      localJSONObject44.put("ParamValue", this.wapVersion);
      localJSONArray.put(localJSONObject44);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.simCardNum != null) && (!"".equals(this.simCardNum)))
    {
      JSONObject localJSONObject43 = new JSONObject();
      localJSONObject43.put("ParamName", "SimCardNum");
      localJSONObject43.put("ParamValue", this.simCardNum);
      localJSONArray.put(localJSONObject43);
      this.paramCount = (1 + this.paramCount);
    }
    if (this.ramSize != 0.0D)
    {
      JSONObject localJSONObject42 = new JSONObject();
      localJSONObject42.put("ParamName", "RamSize");
      localJSONObject42.put("ParamValue", this.ramSize);
      localJSONArray.put(localJSONObject42);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.clientVersion))
    {
      JSONObject localJSONObject41 = new JSONObject();
      localJSONObject41.put("ParamName", "ClientVersion");
      localJSONObject41.put("ParamValue", this.clientVersion);
      localJSONArray.put(localJSONObject41);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.terminalType))
    {
      JSONObject localJSONObject40 = new JSONObject();
      localJSONObject40.put("ParamName", "TerminalType");
      localJSONObject40.put("ParamValue", this.terminalType);
      localJSONArray.put(localJSONObject40);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.resolution))
    {
      JSONObject localJSONObject39 = new JSONObject();
      localJSONObject39.put("ParamName", "Resolution");
      localJSONObject39.put("ParamValue", this.resolution);
      localJSONArray.put(localJSONObject39);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.model))
    {
      JSONObject localJSONObject38 = new JSONObject();
      localJSONObject38.put("ParamName", "Model");
      localJSONObject38.put("ParamValue", this.model);
      localJSONArray.put(localJSONObject38);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.imei))
    {
      JSONObject localJSONObject37 = new JSONObject();
      localJSONObject37.put("ParamName", "IMEI");
      localJSONObject37.put("ParamValue", this.imei);
      localJSONArray.put(localJSONObject37);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.androidId))
    {
      JSONObject localJSONObject36 = new JSONObject();
      localJSONObject36.put("ParamName", "AndroidID");
      localJSONObject36.put("ParamValue", this.androidId);
      localJSONArray.put(localJSONObject36);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.macId))
    {
      JSONObject localJSONObject35 = new JSONObject();
      localJSONObject35.put("ParamName", "MacID");
      localJSONObject35.put("ParamValue", this.macId);
      localJSONArray.put(localJSONObject35);
      this.paramCount = (1 + this.paramCount);
    }
    return localJSONArray;
  }

  public final void setClientVersion(String paramString)
  {
    this.clientVersion = paramString;
  }

  public final void setImsi(String paramString)
  {
    this.imsi = paramString;
  }

  public final void setOsType(String paramString)
  {
    this.osType = paramString;
  }

  public final void setSmsc(String paramString)
  {
    this.smsc = paramString;
  }
}
