/*
 * Base for phone-binding POST requests. Subclasses add their pairs in getHttpPostParams, then
 * toHttpPostParams appends clientId, accessToken, mobile and clientSecret in that order. The
 * client id and secret come from system properties when an instance is created, while callers set
 * accessToken and mobile. Subclasses share the pair list, and setmNameValuePairs can replace it.
 */
package com.fentenix.openid.http.protocol.request;

import com.fentenix.openid.http.protocol.interfaze.GetHttpPostParams;
import com.fentenix.openid.http.protocol.interfaze.IHttpPostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 绑定手机的基本请求类
 * 
 * 
 */
public abstract class BindBaseRequest implements GetHttpPostParams,
		IHttpPostRequest, Serializable {

	private static final long serialVersionUID = 3688561994458042422L;
	/**
	 * The list is not reset between calls, so a second toHttpPostParams appends every pair again.
	 */
	protected List mNameValuePairs = new ArrayList();
	// 应用的clientId/clientSecret: 系统属性openid.clientId, openid.clientSecret
	public String clientId= System.getProperty("openid.clientId", "");
	public String accessToken = "";
	public String mobile = "";
	public String clientSecret = System.getProperty("openid.clientSecret", "");

	public String getAccessToken() {
		return accessToken;
	}

	public String getMobile() {
		return mobile;
	}

	public List getmNameValuePairs() {
		return mNameValuePairs;
	}



	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Replaces the list that subclasses append to; getHttpPostParams and toHttpPostParams then
	 * work on this new list.
	 */
	public void setmNameValuePairs(List mNameValuePairs) {
		this.mNameValuePairs = mNameValuePairs;
	}

	@Override
	public List toHttpPostParams() {
		mNameValuePairs = getHttpPostParams();
		mNameValuePairs.add(new BasicNameValuePair("clientId", clientId));
		mNameValuePairs.add(new BasicNameValuePair("accessToken",
				accessToken));
		mNameValuePairs.add(new BasicNameValuePair("mobile", mobile));
		mNameValuePairs.add(new BasicNameValuePair("clientSecret", clientSecret));
		return mNameValuePairs;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair nvp : (List<NameValuePair>) mNameValuePairs) {
			sb.append(nvp.getName()).append("-").append(nvp.getValue());
		}
		return sb.toString();
	}
}
