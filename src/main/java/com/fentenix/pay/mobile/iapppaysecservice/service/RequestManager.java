package com.fentenix.pay.mobile.iapppaysecservice.service;

import android.app.Activity;
import android.os.AsyncTask;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.net.HttpRequester;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.BaseRequest2;
import com.fentenix.pay.mobile.protocol.response.AfficheResponse;
import com.fentenix.pay.mobile.protocol.response.VersionResponse;
import com.fentenix.pay.mobile.response.BaseResponse2;

/**
 * openid的公告(1026)和版本(1025)查询, 发往"openid"地址; 应答(33794/33793)不签名
 */
public final class RequestManager {
	private static RequestManager instance = new RequestManager();

	public static RequestManager getInstance() {
		return instance;
	}

	public void sendRequest(final Activity activity, final BaseRequest2 request, final ProgressListener listener) {
		listener.onPreExecute();
		new AsyncTask<Void, Void, BaseResponse2>() {
			protected BaseResponse2 doInBackground(Void... params) {
				BaseResponse2 response = request.commandId == 1025 ? new VersionResponse() : new AfficheResponse();
				try {
					response.parse(new HttpRequester(activity).send("openid", request.toJsonString(), null).getContent());
				} catch (Exception e) {
					Logger.error(e.toString());
					response.setRetCode(-1);
				}
				return response;
			}

			protected void onPostExecute(BaseResponse2 response) {
				listener.onPostExeute(response);
			}
		}.execute();
	}
}
