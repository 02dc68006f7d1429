/*
 * Registration request that posts the user name, password and confirmation password, each only
 * when non-empty, before BaseRequest adds the client credentials.
 */
package com.fentenix.openid.http.protocol.request;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 立即注册实体类
 * 
 * 
 */
public class RegisterMsgRequest extends BaseRequest {

	private static final long serialVersionUID = -1123192750940273654L;
	/**
	 * The defaults are null, and the fields are public, so callers may set them directly or
	 * through the setters.
	 */
	public String userName;
	public String userPwd;
	public String userConfirmPwd;

	@Override
	public List getHttpPostParams() {
		if (!TextUtils.isEmpty(userName)) {
			mNameValuePairs.add(new BasicNameValuePair("userName", userName));
		}
		if (!TextUtils.isEmpty(userPwd)) {
			mNameValuePairs.add(new BasicNameValuePair("userPwd", userPwd));
		}
		if (!TextUtils.isEmpty(userConfirmPwd)) {
			mNameValuePairs.add(new BasicNameValuePair("userConfirmPwd",
					userConfirmPwd));
		}
		return mNameValuePairs;
	}

	public String getUserConfirmPwd() {
		return userConfirmPwd;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserConfirmPwd(String userConfirmPwd) {
		this.userConfirmPwd = userConfirmPwd;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
}
