/*
 * Collects device and client attributes in public string fields and turns them into a JSON array
 * of {ParamName, ParamValue} objects. Callers fill the fields directly or through the four
 * setters, then call toJsonArray. That call also recounts paramCount, so getParamCount reflects
 * only the most recent call and is 0 before any call. Each attribute is appended only when it
 * holds a value, in a fixed order that differs from the field order. Several wire names differ
 * from the field names, for example runtimeEnv is sent as RunTimeEnv and middleware as MiddleWare.
 */
package com.fentenix.pay.mobile.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo
  implements Serializable
{
  /**
   * ramSize is the only numeric attribute. It is sent only when it is not exactly 0.0, so a zero
   * size is never reported.
   */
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
  /**
   * osType is the only field with a non-empty default, so OSType is emitted unless a caller sets
   * it to null or an empty string.
   */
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
  /**
   * Number of entries added by the last toJsonArray call. It is not transient, so it is serialized
   * with the object.
   */
  private int paramCount = 0;

  public final int getParamCount()
  {
    return this.paramCount;
  }

  public final JSONArray toJsonArray()
    throws JSONException
  {
    JSONArray paramList = new JSONArray();
    // The count is reset first so that repeated calls count afresh instead of adding to the
    // previous total. On a normal return it equals paramList.length().
    this.paramCount = 0;
    // Both null and "" are skipped, but a string of spaces still counts as a value. Example: with
    // only the defaults plus a non-empty imsi, the array holds OSType then IMSI, and paramCount is
    // 2.
    if ((this.osType != null) && (!"".equals(this.osType)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "OSType");
      param.put("ParamValue", this.osType);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.osVersion != null) && (!"".equals(this.osVersion)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "OSVersion");
      param.put("ParamValue", this.osVersion);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.imsi != null) && (!"".equals(this.imsi)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "IMSI");
      param.put("ParamValue", this.imsi);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.smsc != null) && (!"".equals(this.smsc)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "SMSC");
      param.put("ParamValue", this.smsc);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.cpid != null) && (!"".equals(this.cpid)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "CPID");
      param.put("ParamValue", this.cpid);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.projectId != null) && (!"".equals(this.projectId)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "ProjectID");
      param.put("ParamValue", this.projectId);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.storeProjectId != null) && (!"".equals(this.storeProjectId)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "StoreProjectID");
      param.put("ParamValue", this.storeProjectId);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.appType != null) && (!"".equals(this.appType)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "AppType");
      param.put("ParamValue", this.appType);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.chipType != null) && (!"".equals(this.chipType)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "ChipType");
      param.put("ParamValue", this.chipType);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.pixel != null) && (!"".equals(this.pixel)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "Pixel");
      param.put("ParamValue", this.pixel);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.isTouchScreen != null) && (!"".equals(this.isTouchScreen)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "IsTouchScreen");
      param.put("ParamValue", this.isTouchScreen);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.runtimeEnv != null) && (!"".equals(this.runtimeEnv)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "RunTimeEnv");
      param.put("ParamValue", this.runtimeEnv);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.middleware != null) && (!"".equals(this.middleware)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "MiddleWare");
      param.put("ParamValue", this.middleware);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.wapVersion != null) && (!"".equals(this.wapVersion)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "WapVersion");
      param.put("ParamValue", this.wapVersion);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.simCardNum != null) && (!"".equals(this.simCardNum)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "SimCardNum");
      param.put("ParamValue", this.simCardNum);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    // ramSize is compared exactly against 0.0. Any other value, including a negative one, is added
    // as a JSON number rather than a string.
    if (this.ramSize != 0.0D)
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "RamSize");
      // org.json's put rejects NaN or infinite doubles with a JSONException, which ends the call
      // before the later entries are added and leaves paramCount partly counted.
      param.put("ParamValue", this.ramSize);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    // TextUtils.isEmpty is true for null or zero length, so these checks skip the same cases as
    // the explicit ones above.
    if (!TextUtils.isEmpty(this.clientVersion))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "ClientVersion");
      param.put("ParamValue", this.clientVersion);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.terminalType))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "TerminalType");
      param.put("ParamValue", this.terminalType);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.resolution))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "Resolution");
      param.put("ParamValue", this.resolution);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.model))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "Model");
      param.put("ParamValue", this.model);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.imei))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "IMEI");
      param.put("ParamValue", this.imei);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.androidId))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "AndroidID");
      param.put("ParamValue", this.androidId);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if (!TextUtils.isEmpty(this.macId))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "MacID");
      param.put("ParamValue", this.macId);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    // The array holds at most 23 entries, one per field, in the order checked above.
    return paramList;
  }

  /**
   * The four setters only assign the value and do not validate or trim it. paramCount does not
   * change until toJsonArray runs again.
   */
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
