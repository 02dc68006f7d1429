/*
 * Callbacks around a bind request: one before it runs, one for its BindBaseResp result, and one to
 * close progress.
 */
package com.fentenix.openid.http.event;

import com.fentenix.openid.http.protocol.resp.BindBaseResp;

/**
 * 
 * 接口请求响应回调
 * 
 */
public interface BindActListener {

	public void onPreExecute();

	public void onPostExecute(BindBaseResp result);

	public void dismissPD();
}
