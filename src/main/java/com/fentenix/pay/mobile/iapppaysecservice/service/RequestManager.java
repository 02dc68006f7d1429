package com.fentenix.pay.mobile.iapppaysecservice.service;

import android.app.Activity;
import android.os.AsyncTask;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.net.HttpRequester;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.AfficheResponse;
import com.fentenix.pay.mobile.protocol.response.VersionResponse;
import com.fentenix.pay.mobile.response.BaseResponse;

/**
 * openid的公告(1026)和版本(1025)查询, 发往"openid"地址; 应答(33794/33793)不签名
 */
public final class RequestManager {
	private static RequestManager instance = new RequestManager();

	public static RequestManager getInstance() {
		return instance;
	}

	public void sendRequest(final Activity activity, final BaseRequest request, final ProgressListener listener) {
		listener.onPreExecute();
		new AsyncTask<Void, Void, BaseResponse>() {
			protected BaseResponse doInBackground(Void... params) {
				BaseResponse response = request.commandId == 1025 ? new VersionResponse() : new AfficheResponse();
				try {
					response.parse(new HttpRequester(activity).send("openid", request.toJsonString(), null).getContent());
				} catch (Exception e) {
					Logger.error(e.toString());
					response.setRetCode(-1);
				}
				return response;
			}

			protected void onPostExecute(BaseResponse response) {
				listener.onPostExecute(response);
			}
		}.execute();
	}
}
