/*
 * Login request that posts the user name, password and isPhone flag, each only when set, before
 * BaseRequest adds the client credentials.
 */
package com.fentenix.openid.http.protocol.request;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 登录请求
 * 
 * 
 */
public class LoginMsgRequest extends BaseRequest {

	private static final long serialVersionUID = -7656238456832742240L;
	/**
	 * These fields default to null, which TextUtils.isEmpty treats the same as an empty string.
	 */
	public String userName;
	public String userPwd;
	// 是否手机号码的标示
	public String isPhone;

	@Override
	public List getHttpPostParams() {
		if (!TextUtils.isEmpty(userName)) {
			mNameValuePairs.add(new BasicNameValuePair("userName", userName));
		}
		if (!TextUtils.isEmpty(userPwd)) {
			mNameValuePairs.add(new BasicNameValuePair("userPwd", userPwd));
		}
		if (!TextUtils.isEmpty(isPhone)) {
			mNameValuePairs.add(new BasicNameValuePair("isPhone", isPhone));
		}
		return mNameValuePairs;
	}

	public String getIsPhone() {
		return isPhone;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setIsPhone(String isPhone) {
		this.isPhone = isPhone;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

}
