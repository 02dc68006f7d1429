/*
 * Request that posts a user name, when it is set, followed by the client id and secret.
 */
package com.fentenix.openid.http.protocol.request;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 搜索已绑定手机号码和用户的流水类
 * 
 * 
 */
public class SearchBindMobileRequest extends BaseRequest {

	private static final long serialVersionUID = 4176081764220977921L;
	/**
	 * The field is private with a null default, so it is sent only after setUserName gives it a
	 * non-empty value.
	 */
	private String userName;

	@Override
	public List getHttpPostParams() {
		if (!TextUtils.isEmpty(userName)) {
			mNameValuePairs.add(new BasicNameValuePair("userName", userName));
		}
		return mNameValuePairs;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
