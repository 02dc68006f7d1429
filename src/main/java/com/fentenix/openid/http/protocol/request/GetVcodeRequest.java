/*
 * Adds no pairs of its own, so only BindBaseRequest's clientId, accessToken, mobile and
 * clientSecret are posted.
 */
package com.fentenix.openid.http.protocol.request;

import java.util.List;

/**
 * 
 * 绑定获取验证码接口
 * 
 */
public class GetVcodeRequest extends BindBaseRequest {

	private static final long serialVersionUID = -3614146349906283253L;

	@Override
	public List getHttpPostParams() {
		return mNameValuePairs;
	}

}
