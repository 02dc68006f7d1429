/*
 * Request that posts the user name, new password and verification code, then the client
 * credentials that BaseRequest adds.
 */
package com.fentenix.openid.http.protocol.request;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/***
 * <p>
 * 访问设置新密码接口参数
 * </p>
 * 
 */
public class SetNewPwdRequest extends BaseRequest {

	private static final long serialVersionUID = -7656238456832742240L;
	/**
	 * The fields default to empty strings, so the pairs that are always sent never carry null
	 * unless a caller assigns it.
	 */
	public String userName = "";
	public String newPwd = "";
	public String vcode = "";

	@Override
	public List getHttpPostParams() {
		if (!TextUtils.isEmpty(userName)) {
			mNameValuePairs.add(new BasicNameValuePair("userName", userName));
		}
		mNameValuePairs.add(new BasicNameValuePair("newPwd", newPwd));
		mNameValuePairs.add(new BasicNameValuePair("vcode", vcode));
		return mNameValuePairs;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public String getUserName() {
		return userName;
	}

	public String getVcode() {
		return vcode;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
}
