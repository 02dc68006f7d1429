package com.fentenix.pay.mobile.iapppaysecservice.listener;

import com.fentenix.pay.mobile.response.BaseResponse2;

public abstract interface ProgressListener {
	public abstract void onPreExecute();

	public abstract void onPostExeute(BaseResponse2 basePacket);
}
