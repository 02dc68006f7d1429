/*
 * Request that posts a user name, followed by the client id and secret that BaseRequest adds.
 */
package com.fentenix.openid.http.protocol.request;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/***
 * <p>
 * 访问获取忘记密码的验证码接口参数
 * </p>
 * 
 */
public class GetPwdVcodeRequest extends BaseRequest {

	private static final long serialVersionUID = -7656238456832742240L;
	public String userName = "";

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
