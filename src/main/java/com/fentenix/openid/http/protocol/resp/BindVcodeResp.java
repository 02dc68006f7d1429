/*
 * Parses a JSON reply through BindBaseResp.parseJson, which logs and fills vcode, mobile and
 * userType, then checks that an object resulted.
 */
package com.fentenix.openid.http.protocol.resp;

import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;

public class BindVcodeResp extends BindBaseResp {

  private static final long serialVersionUID = -7717285321631473235L;

  @Override
  public void parseJson(String response) throws JSONException, ResponseException {
    super.parseJson(response);
    
    // Reached only when super returned normally; its exceptions pass through unchanged.
    if (mJsonObject == null) {
      throw new ResponseException("body is null");
    }

  }

}
