/*
 * Runs one account-server request off the UI thread and reports the result back on it.
 * doInBackground posts the request's form parameters to the URL in Param and parses the reply into
 * the supplied response. onPostExecute shows a toast for an error code and passes the response to
 * the listener. Param is the state shared by both phases. doInBackground replaces Param's response
 * with a fresh BaseResponse marked CONNECT_TIMEOUT when the reply is empty or anything throws, so
 * the listener gets that object rather than the one the caller passed in.
 */
package com.fentenix.openid.http;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fentenix.openid.http.event.iActListener;
import com.fentenix.openid.http.protocol.request.BaseRequest;
import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.util.List;

public class AccountHttpTask extends AsyncTask<Void, Void, Void> {

	private Param param;

	AccountHttpTask(Param param) {
		this.param = param;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Log.e("IAccountManager", "doInBackground.....");
		try {
			HttpWrapper httpWrapper = new HttpWrapper();
			List postParams = param.request.toHttpPostParams();
			Logger.error("req: " + param.url);
			String result = httpWrapper.postByHttpClient(param.url, postParams);
			// A null or empty reply is treated like a network failure, so callers can't tell "no
			// answer" from "timed out".
			if (!TextUtils.isEmpty(result)) {
				Logger.error("resp=" + result);
				param.response.parseJson(result);
			} else {
				param.response = new BaseResponse();
				param.response.setError_code(BaseResponse.CONNECT_TIMEOUT);
			}
		} catch (Exception e) {
			param.response = new BaseResponse();
			param.response.setError_code(BaseResponse.CONNECT_TIMEOUT);
			Logger.error(e.toString());
		}
		return null;
	}

	/**
	 * Maps server error codes to fixed user-facing texts. An unlisted code falls back to the
	 * generic busy text with the code appended in brackets: for "99" the result ends in "[99]".
	 * errorCode must be non-null; onPostExecute only calls this after checking it is non-empty.
	 */
	public String getMsg(String errorCode) {
		Logger.error("errorCode:" + errorCode);
		String errormsg = "系统繁忙，请稍后再试![" + errorCode + "]";
		if (errorCode.equals("2")) {
			errormsg = "服务器暂时不可用";
		} else if (errorCode.equals("5")) {
			errormsg = "无权限访问用户数据";
		} else if (errorCode.equals("9")) {
			errormsg = "密码错误";
		} else if (errorCode.equals("10")) {
			errormsg = "用户名不存在";
		} else if (errorCode.equals("15")) {
			errormsg = "您输入的错误数次过多，账号暂被冻结，请稍后再试!";
		} else if (errorCode.equals("16")) {
			errormsg = "用户名或密码错误";
		} else if (errorCode.equals("17")) {
			errormsg = "登录过于频繁!";
		} else if (errorCode.equals("18")) {
			errormsg = "手机未通过验证";
		} else if (errorCode.equals("19")) {
			errormsg = "帐号被冻结";
		} else if (errorCode.equals("21")) {
			errormsg = "手机未绑定";
		} else if (errorCode.equals("22")) {
			errormsg = "验证码错误";
		} else if (errorCode.equals("106")) {
			errormsg = "用户名已注册";
		} else if (errorCode.equals("107")) {
			errormsg = "用户名不符合规则";
		} else if (errorCode.equals("108")) {
			errormsg = "密码不符合规则";
		} else if (errorCode.equals("113")) {
			errormsg = "发送失败！";
		} else if (errorCode.equals("117")) {
			errormsg = "请不要平凡请求系统";
		} else if (errorCode.equals("116")) {
			errormsg = "手机号码已绑定";
		} else if (errorCode.equals("119")) {
			errormsg = "您已经绑定过手机号";
		} else if (errorCode.equals("120")) {
			errormsg = "不是平台账号";
		}
		return errormsg;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		String errormsg = param.response.getError_msg();
		String errorCode = param.response.getError_code();
		Logger.error("errorCode:" + errorCode);
		// A timeout replaces the server message, so the toast check below passes even though the
		// synthetic response carries no message of its own.
		if (BaseResponse.CONNECT_TIMEOUT.equals(errorCode)) {
			errormsg = "连接超时.";
		}
		// A toast needs a non-empty code, a non-empty message and an activity that is not
		// finishing. The server's message only decides whether a toast appears; its text comes
		// from getMsg, except for timeouts.
		if (!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(errormsg) && !param.context.isFinishing()) {
			Toast.makeText(param.context, BaseResponse.CONNECT_TIMEOUT.equals(errorCode) ? errormsg : getMsg(errorCode), Toast.LENGTH_SHORT).show();
		}
		// The progress dialog is dismissed before the listener runs, and both calls happen whether
		// the request succeeded, failed or was toasted.
		param.listener.dismissPD();
		param.listener.onPostExecute(param.response);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Carries everything one task needs. response starts as the caller's typed instance and may be
	 * swapped by doInBackground.
	 */
	static class Param {
		public Activity context;
		public String url;
		public BaseRequest request;
		public BaseResponse response;
		public iActListener listener;

		public Param(Activity context, String url, BaseRequest request, BaseResponse response,
				iActListener listener) {
			this.context = context;
			this.url = url;
			this.request = request;
			this.response = response;
			this.listener = listener;
		}
	}
}
