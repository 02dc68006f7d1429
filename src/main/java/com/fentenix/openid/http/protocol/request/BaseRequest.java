/*
 * Base for POST requests. Subclasses fill mNameValuePairs in getHttpPostParams, and
 * toHttpPostParams then appends the client id and secret. Both values are read from system
 * properties when an instance is created. toString flattens whatever the list holds at that
 * moment.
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
 * 基本请求类
 * 
 * 
 */
public abstract class BaseRequest implements GetHttpPostParams,
		IHttpPostRequest, Serializable {

	private static final long serialVersionUID = 1064766153542759928L;
	/**
	 * Mutable list shared with subclasses, which append to it. It is never cleared, so each call
	 * to toHttpPostParams adds its pairs again.
	 */
	protected List mNameValuePairs = new ArrayList();
	// 应用的clientId/clientSecret: 系统属性openid.clientId, openid.clientSecret
	public String clientId=System.getProperty("openid.clientId", "");
	public String clientSecret=System.getProperty("openid.clientSecret", "");
	

	@Override
	public List toHttpPostParams() {
		mNameValuePairs = getHttpPostParams();
		mNameValuePairs.add(new BasicNameValuePair("clientId", clientId));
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
