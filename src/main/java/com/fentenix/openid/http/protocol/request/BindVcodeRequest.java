/*
 * Binding request that posts a verification code ahead of the shared binding fields.
 */
package com.fentenix.openid.http.protocol.request;

import android.text.TextUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 绑定手机验证码请求
 * 
 */
public class BindVcodeRequest extends BindBaseRequest {

	private static final long serialVersionUID = -8236589393834003623L;
	public String vcode = "";

	@Override
	public List getHttpPostParams() {
		if (!TextUtils.isEmpty(vcode)) {
			mNameValuePairs.add(new BasicNameValuePair("vcode", vcode));
		}
		return mNameValuePairs;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
}
