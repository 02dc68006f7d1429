/*
 * Parses a reply with BindBaseResp.parseJson, so the userType, vcode and mobile fields are filled,
 * then requires a non-null object.
 */
package com.fentenix.openid.http.protocol.resp;

import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;

public class GetVcodeResp extends BindBaseResp {

  private static final long serialVersionUID = 5927260321810081800L;

  @Override
  public void parseJson(String response) throws JSONException, ResponseException {
    super.parseJson(response);
    // A null object becomes ResponseException.
    if (mJsonObject == null) {
      throw new ResponseException("body is null");
    }
  }

}
