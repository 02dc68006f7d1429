/*
 * A pair of callbacks around a request: one runs before it, the other receives the parsed
 * response.
 */
package com.fentenix.pay.mobile.iapppaysecservice.listener;

import com.fentenix.pay.mobile.response.BaseResponse;

public abstract interface ProgressListener {
	public abstract void onPreExecute();

	public abstract void onPostExecute(BaseResponse basePacket);
}
