/*
 * Decodes a JSON reply into mJsonObject and copies error code, message, uid, vcode, mobile and
 * userType into fields exposed by getters. It repeats the BaseResponse logic in a separate class,
 * so the two types are not interchangeable and read different keys. Absent keys keep earlier
 * values, so a reused instance can mix replies.
 */
package com.fentenix.openid.http.protocol.resp;

import android.net.ParseException;

import com.fentenix.openid.http.protocol.interfaze.IResponse;
import com.fentenix.openid.http.protocol.interfaze.ParseJsonException;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BindBaseResp implements IResponse, Serializable {
  private static final long serialVersionUID = 8572533770586340539L;
  public static final String CONNECT_TIMEOUT = "-111";
  public String getUserType() {
    return userType;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  /**
   * All data fields are transient, so serializing an instance keeps none of them.
   */
  protected transient String vcode;
  protected transient String mobile;
  protected transient String userType;

  protected transient int uid;
  protected transient String error_code;
  protected transient String error_msg;
  protected transient JSONObject mJsonObject;

  public JSONObject getmJsonObject() {
    return mJsonObject;
  }

  public String getError_code() {
    return error_code;
  }

  public String getError_msg() {
    return error_msg;
  }

  public String getMobile() {
    return mobile;
  }

  public int getUid() {
    return uid;
  }

  public String getVcode() {
    return vcode;
  }

  /**
   * Gives null, not an empty array, for a null or empty JSONArray, so callers must check for null.
   */
  public String[] parseArray(JSONArray array) throws JSONException {
    String[] successArray = null;
    if (array != null) {
      int length = array.length();
      if (length != 0) {
        successArray = new String[length];
        for (int index = 0; index < length; index++) {
          successArray[index] = array.getString(index);
        }
      }
    }
    return successArray;
  }

  @Override
  public void parseJson(String response) throws JSONException, ParseException {
    // the body carries the verification code, so it is not written to the log
    Logger.error("bind resp received");
    if (response == null || "".equals(response)) {
      throw new ParseJsonException("response is null.");
    }
    // 解成Json串
    JSONTokener jsonParser = new JSONTokener(response);
    // A top-level array or literal fails this cast with ClassCastException instead of
    // JSONException.
    mJsonObject = (JSONObject) jsonParser.nextValue();

    // isNull covers both a missing key and JSON null; neither overwrites the field.
    if (!mJsonObject.isNull("error_code")) {
      error_code = mJsonObject.getString("error_code");
    }
    if (!mJsonObject.isNull("error_msg")) {
      error_msg = mJsonObject.getString("error_msg");
    }
    if (!mJsonObject.isNull("uid")) {
      // If uid is not coercible to an int, getInt throws and vcode, mobile and userType stay as
      // they were.
      uid = mJsonObject.getInt("uid");
    }
    if (!mJsonObject.isNull("vcode")) {
      vcode = mJsonObject.getString("vcode");
    }
    if (!mJsonObject.isNull("mobile")) {
      mobile = mJsonObject.getString("mobile");
    }
    if (!mJsonObject.isNull("userType")) {
      userType = mJsonObject.getString("userType");
    }
  }

  public void setError_code(String error_code) {
    this.error_code = error_code;
  }

  public void setError_msg(String error_msg) {
    this.error_msg = error_msg;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }

  public void setVcode(String vcode) {
    this.vcode = vcode;
  }

  public void setmJsonObject(JSONObject mJsonObject) {
    this.mJsonObject = mJsonObject;
  }

}
