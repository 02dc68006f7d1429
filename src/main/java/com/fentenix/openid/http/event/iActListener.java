/*
 * Callbacks around a request: one before it runs, one for its BaseResponse result, and one to
 * close a progress dialog.
 */
package com.fentenix.openid.http.event;

import com.fentenix.openid.http.protocol.resp.BaseResponse;

/**
 * 
 * 接口请求响应回调
 * 
 */
public interface iActListener {

	public void onPreExecute();

	public void onPostExecute(BaseResponse result);

	public void dismissPD();
}
