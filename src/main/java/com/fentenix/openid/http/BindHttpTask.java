/*
 * Runs one phone-binding request on a background thread, parallel to the account task but typed
 * for bind requests, responses and listeners. doInBackground posts the request's form parameters
 * to BindParam.url and parses the JSON reply into BindParam.response. An empty reply or any
 * exception replaces that response with a new BindBaseResp whose code is CONNECT_TIMEOUT. On the
 * UI thread onPostExecute reads that same field, may show a toast, then dismisses the listener's
 * dialog and hands it the response.
 */
package com.fentenix.openid.http;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fentenix.openid.http.event.BindActListener;
import com.fentenix.openid.http.protocol.request.BindBaseRequest;
import com.fentenix.openid.http.protocol.resp.BindBaseResp;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.util.List;

public class BindHttpTask extends AsyncTask<Void, Void, Void> {

	private BindParam bindParam;

	BindHttpTask(BindParam bindParam) {
		this.bindParam = bindParam;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Log.e("IAccountManager", "doInBackground.....");
		try {
			HttpWrapper httpWrapper = new HttpWrapper();
			List postParams = bindParam.request.toHttpPostParams();
			// Logs the request object itself rather than the URL.
			Logger.error("req: " + bindParam.request.toString());
			String result = httpWrapper.postByHttpClient(bindParam.url, postParams);
			// An empty reply counts as a connection failure, so an empty body and a timeout look
			// the same to the listener.
			if (!TextUtils.isEmpty(result)) {
				Logger.error("resp=" + result);
				bindParam.response.parseJson(result);
			} else {
				bindParam.response = new BindBaseResp();
				bindParam.response.setError_code(BindBaseResp.CONNECT_TIMEOUT);
			}
		} catch (Exception e) {
			bindParam.response = new BindBaseResp();
			bindParam.response.setError_code(BindBaseResp.CONNECT_TIMEOUT);
			Logger.error(e.toString());
		}
		return null;
	}

	/**
	 * Turns a server code into a user-facing text. Unknown codes get the generic busy text with
	 * the code in brackets, for example "99" gives text ending in "[99]". It needs a non-null
	 * code; the only caller checks for emptiness first.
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
		String errormsg = bindParam.response.getError_msg();
		String errorCode = bindParam.response.getError_code();
		Logger.error("errorCode:" + errorCode);
		// The fixed timeout text makes the toast condition below pass even though the synthetic
		// response has no message.
		if (BindBaseResp.CONNECT_TIMEOUT.equals(errorCode)) {
			errormsg = "连接超时.";
		}
		// The server's message must be non-empty to show a toast, but the toast displays getMsg's
		// text for the code instead, except on timeout.
		if (!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(errormsg) && !bindParam.context.isFinishing()) {
			Toast.makeText(bindParam.context, BindBaseResp.CONNECT_TIMEOUT.equals(errorCode) ? errormsg : getMsg(errorCode), Toast.LENGTH_SHORT).show();
		}
		// The dialog is dismissed before the listener callback, on every outcome.
		bindParam.listener.dismissPD();
		bindParam.listener.onPostExecute(bindParam.response);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Shared between the background and UI phases. response may be replaced during doInBackground,
	 * so read it only after the task finishes.
	 */
	static class BindParam {
		public Activity context;
		public String url;
		public BindBaseRequest request;
		public BindBaseResp response;
		public BindActListener listener;

		public BindParam(Activity context, String url, BindBaseRequest request, BindBaseResp response,
				BindActListener listener) {
			this.context = context;
			this.url = url;
			this.request = request;
			this.response = response;
			this.listener = listener;
		}
	}
}
