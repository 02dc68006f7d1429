package com.fentenix.pay.mobile.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterParams
  implements Serializable
{
  public String email;
  public String ifSmsNotify;
  public String msisdn;
  private int paramCount = 0;
  public String password;
  public String payPwd;
  public String pwdAns;
  public int questionId;
  public String regSource;
  public String userName;

  public final int getParamCount()
  {
    return this.paramCount;
  }

  public final JSONArray toJsonArray()
    throws JSONException
  {
    JSONArray localJSONArray = new JSONArray();
    this.paramCount = 0;
    if ((this.regSource != null) && (!"".equals(this.regSource)))
    {
      JSONObject localJSONObject10 = new JSONObject();
      localJSONObject10.put("ParamName", "RegSource");
      localJSONObject10.put("ParamValue", this.regSource);
      localJSONArray.put(localJSONObject10);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.msisdn != null) && (!"".equals(this.msisdn)))
    {
      JSONObject localJSONObject9 = new JSONObject();
      localJSONObject9.put("ParamName", "Msisdn");
      localJSONObject9.put("ParamValue", this.msisdn);
      localJSONArray.put(localJSONObject9);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.email != null) && (!"".equals(this.email)))
    {
      JSONObject localJSONObject8 = new JSONObject();
      localJSONObject8.put("ParamName", "Email");
      localJSONObject8.put("ParamValue", this.email);
      localJSONArray.put(localJSONObject8);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.userName != null) && (!"".equals(this.userName)))
    {
      JSONObject localJSONObject7 = new JSONObject();
      localJSONObject7.put("ParamName", "UserName");
      localJSONObject7.put("ParamValue", this.userName);
      localJSONArray.put(localJSONObject7);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.password != null) && (!"".equals(this.password)))
    {
      JSONObject localJSONObject6 = new JSONObject();
      localJSONObject6.put("ParamName", "Password");
      localJSONObject6.put("ParamValue", this.password);
      localJSONArray.put(localJSONObject6);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.payPwd != null) && (!"".equals(this.payPwd)))
    {
      JSONObject localJSONObject5 = new JSONObject();
      localJSONObject5.put("ParamName", "PayPwd");
      localJSONObject5.put("ParamValue", this.payPwd);
      localJSONArray.put(localJSONObject5);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.ifSmsNotify != null) && (!"".equals(this.ifSmsNotify)))
    {
      JSONObject localJSONObject4 = new JSONObject();
      localJSONObject4.put("ParamName", "ifSmsNotify");
      localJSONObject4.put("ParamValue", this.ifSmsNotify);
      localJSONArray.put(localJSONObject4);
      this.paramCount = (1 + this.paramCount);
    }
    if (this.questionId >= 0)
    {
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("ParamName", "QuestionID");
      localJSONObject3.put("ParamValue", this.questionId);
      localJSONArray.put(localJSONObject3);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.pwdAns != null) && (!"".equals(this.pwdAns)))
    {
      JSONObject localJSONObject2 = new JSONObject();
      localJSONObject2.put("ParamName", "PwdAns");
      localJSONObject2.put("ParamValue", this.pwdAns);
      localJSONArray.put(localJSONObject2);
      this.paramCount = (1 + this.paramCount);
    }
    return localJSONArray;
  }
}
