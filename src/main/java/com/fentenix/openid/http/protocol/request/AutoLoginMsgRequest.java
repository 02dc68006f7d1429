/*
 * Request that posts an access token, followed by the client id and secret that BaseRequest
 * appends.
 */
package com.fentenix.openid.http.protocol.request;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 自动登录请求
 * 
 */
public class AutoLoginMsgRequest extends BaseRequest {

	private static final long serialVersionUID = 2913286333132090001L;
	private String accessToken;

	public String getAccessToken() {
		return accessToken;
	}

	@Override
	public List getHttpPostParams() {
		if (!TextUtils.isEmpty(accessToken)) {
			mNameValuePairs.add(new BasicNameValuePair("accessToken",
					accessToken));
		}
		return mNameValuePairs;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

}
