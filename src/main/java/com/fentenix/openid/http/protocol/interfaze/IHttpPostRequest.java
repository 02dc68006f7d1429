/*
 * Turns a request bean into its full list of POST parameters.
 */
package com.fentenix.openid.http.protocol.interfaze;

import java.util.List;

/**
 * 
 * 将java bean封装齐list
 * 
 */
public interface IHttpPostRequest {

	public List toHttpPostParams();
}
