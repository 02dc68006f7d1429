/*
 * Builds the user-information body for command 8. It turns a ModifyPwdParams object into a
 * ParamList of name/value objects and adds a ParamNum taken from a separate field. The list is
 * produced only when setParams has supplied an object. Entries follow one fixed order, and any
 * value that is null or equal to "" is skipped. The array length and ParamNum are not linked:
 * ParamNum is whatever setParamNum last stored. The finished body is nested under Body with the
 * header by BaseRequest.toJsonString.
 */
package com.fentenix.pay.mobile.protocol.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fentenix.pay.mobile.model.ModifyPwdParams;

public final class UserInfoRequest extends BaseRequest
{
  /**
   * Sent as ParamNum exactly as set. For example, params with only a password and an email yields
   * a two-entry list, yet ParamNum stays 0 unless setParamNum(2) was called.
   */
  public int paramNum;
  private ModifyPwdParams params;

  public UserInfoRequest()
  {
    this.commandId = 8;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    // With params null, no ParamList key is written, but ParamNum still is.
    if (this.params != null)
    {
      ModifyPwdParams localModifyPwdParams = this.params;
      // Each entry takes the form {"ParamName": name, "ParamValue": value}. For example, a
      // password "abc" becomes {"ParamName":"Password","ParamValue":"abc"}.
      JSONArray localJSONArray = new JSONArray();
      // Fifteen possible entries, appended in this order: Password, Msisdn, Email, Sex,
      // UserCardType, UserCardNo, City, CompanyName, CompanyShortName, Corporation, Address,
      // PayPwd, OldPwd, PwdAns, QuestionID. Reordering these blocks changes the array order sent.
      if ((localModifyPwdParams.password != null) && (!"".equals(localModifyPwdParams.password)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Password");
        localJSONObject2.put("ParamValue", localModifyPwdParams.password);
        localJSONArray.put(localJSONObject2);
      }
      // The JSON names do not always match the field names' case. For example, msisdn becomes
      // Msisdn and questionId becomes QuestionID, so any renaming must keep these literal strings.
      if ((localModifyPwdParams.msisdn != null) && (!"".equals(localModifyPwdParams.msisdn)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Msisdn");
        localJSONObject2.put("ParamValue", localModifyPwdParams.msisdn);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.email != null) && (!"".equals(localModifyPwdParams.email)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Email");
        localJSONObject2.put("ParamValue", localModifyPwdParams.email);
        localJSONArray.put(localJSONObject2);
      }
      // The same null-and-"" test applies here. A value of any other type is never equal to "", so
      // it passes as long as it is not null.
      if ((localModifyPwdParams.sex != null) && (!"".equals(localModifyPwdParams.sex)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Sex");
        localJSONObject2.put("ParamValue", localModifyPwdParams.sex);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.userCardType != null) && (!"".equals(localModifyPwdParams.userCardType)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "UserCardType");
        localJSONObject2.put("ParamValue", localModifyPwdParams.userCardType);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.userCardNo != null) && (!"".equals(localModifyPwdParams.userCardNo)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "UserCardNo");
        localJSONObject2.put("ParamValue", localModifyPwdParams.userCardNo);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.city != null) && (!"".equals(localModifyPwdParams.city)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "City");
        localJSONObject2.put("ParamValue", localModifyPwdParams.city);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.companyName != null) && (!"".equals(localModifyPwdParams.companyName)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "CompanyName");
        localJSONObject2.put("ParamValue", localModifyPwdParams.companyName);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.companyShortName != null) && (!"".equals(localModifyPwdParams.companyShortName)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "CompanyShortName");
        localJSONObject2.put("ParamValue", localModifyPwdParams.companyShortName);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.corporation != null) && (!"".equals(localModifyPwdParams.corporation)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Corporation");
        localJSONObject2.put("ParamValue", localModifyPwdParams.corporation);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.address != null) && (!"".equals(localModifyPwdParams.address)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "Address");
        localJSONObject2.put("ParamValue", localModifyPwdParams.address);
        localJSONArray.put(localJSONObject2);
      }
      // PayPwd, OldPwd and PwdAns are separate entries, each included on its own condition. A
      // request can therefore carry the old password without the new one.
      if ((localModifyPwdParams.payPwd != null) && (!"".equals(localModifyPwdParams.payPwd)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "PayPwd");
        localJSONObject2.put("ParamValue", localModifyPwdParams.payPwd);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.oldPwd != null) && (!"".equals(localModifyPwdParams.oldPwd)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "OldPwd");
        localJSONObject2.put("ParamValue", localModifyPwdParams.oldPwd);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.pwdAns != null) && (!"".equals(localModifyPwdParams.pwdAns)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "PwdAns");
        localJSONObject2.put("ParamValue", localModifyPwdParams.pwdAns);
        localJSONArray.put(localJSONObject2);
      }
      if ((localModifyPwdParams.questionId != null) && (!"".equals(localModifyPwdParams.questionId)))
      {
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("ParamName", "QuestionID");
        localJSONObject2.put("ParamValue", localModifyPwdParams.questionId);
        localJSONArray.put(localJSONObject2);
      }
      // Put whenever params is non-null, even if every value was skipped. In that case the body
      // carries "ParamList":[] alongside ParamNum.
      localJSONObject.put("ParamList", localJSONArray);
    }
    localJSONObject.put("ParamNum", this.paramNum);
    return localJSONObject;
  }

  public final void setParamNum(int paramInt)
  {
    this.paramNum = paramInt;
  }

  /**
   * Only a reference is stored, and its values are read when toJsonObject runs. Changes made to
   * the object after this call therefore still reach the output.
   */
  public final void setParams(ModifyPwdParams paramModifyPwdParams)
  {
    this.params = paramModifyPwdParams;
  }
}
