/*
 * Supplies a request's own name/value pairs for an HTTP POST.
 */
package com.fentenix.openid.http.protocol.interfaze;

import java.util.List;

/**
 * 
 * 获取需要发送http请求的参数
 * 
 * 
 */
public interface GetHttpPostParams {

	public List getHttpPostParams();
}
