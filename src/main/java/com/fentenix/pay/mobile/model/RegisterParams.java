/*
 * Carries registration form values and turns them into a JSON array of {ParamName, ParamValue}
 * objects, the same shape DeviceInfo builds. Call toJsonArray before getParamCount, because the
 * count is rebuilt by that call and stays 0 until then. Entries appear in a fixed order, with
 * RegSource first and PwdAns last, and only for fields that hold a value.
 */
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
  /**
   * Number of entries added by the latest toJsonArray call. It is reset to 0 at the start of each
   * call.
   */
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
    JSONArray paramList = new JSONArray();
    this.paramCount = 0;
    // Every string field skips both null and "". Any other string, including whitespace, is sent
    // as given.
    if ((this.regSource != null) && (!"".equals(this.regSource)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "RegSource");
      param.put("ParamValue", this.regSource);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.msisdn != null) && (!"".equals(this.msisdn)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "Msisdn");
      param.put("ParamValue", this.msisdn);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.email != null) && (!"".equals(this.email)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "Email");
      param.put("ParamValue", this.email);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.userName != null) && (!"".equals(this.userName)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "UserName");
      param.put("ParamValue", this.userName);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.password != null) && (!"".equals(this.password)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "Password");
      param.put("ParamValue", this.password);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.payPwd != null) && (!"".equals(this.payPwd)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "PayPwd");
      param.put("ParamValue", this.payPwd);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.ifSmsNotify != null) && (!"".equals(this.ifSmsNotify)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "ifSmsNotify");
      param.put("ParamValue", this.ifSmsNotify);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    // questionId defaults to 0, which passes this test, so QuestionID is sent unless a caller sets
    // a negative number. Example: a new object with only userName set yields UserName then
    // QuestionID, and paramCount is 2.
    if (this.questionId >= 0)
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "QuestionID");
      // This value is added as a JSON number, unlike the string values around it.
      param.put("ParamValue", this.questionId);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    if ((this.pwdAns != null) && (!"".equals(this.pwdAns)))
    {
      JSONObject param = new JSONObject();
      param.put("ParamName", "PwdAns");
      param.put("ParamValue", this.pwdAns);
      paramList.put(param);
      this.paramCount = (1 + this.paramCount);
    }
    // The array holds at most nine entries, one per field.
    return paramList;
  }
}
