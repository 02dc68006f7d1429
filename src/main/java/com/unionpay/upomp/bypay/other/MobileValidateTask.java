/*
 * Sends a mobile-number validation request in the background and waits for its reply through
 * shared AppState fields. doInBackground builds and encodes parameters from the register screen's
 * mobile field, stores the request in AppState.pendingRequest and sends it. It then polls
 * AppState.responseText, which is filled elsewhere, and parses it into a ResponseResult.
 * onPostExecute runs on the UI thread and either starts the resend countdown on success or shows
 * an error.
 */
package com.unionpay.upomp.bypay.other;

import android.os.AsyncTask;

import com.unionpay.upomp.bypay.activity.RegisterActivity;
import com.unionpay.upomp.bypay.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MobileValidateTask extends AsyncTask {
	final RegisterActivity activity;

	public MobileValidateTask(RegisterActivity registeractivity) {
		super();
		this.activity = registeractivity;
	}

	protected ResponseResult validateMobile(Integer... ainteger) {
		String mobile = RegisterActivity.getMobileEditText().getText().toString();
		String message = Utils.buildParams(mobile, "0", "1");
		try {
			// If encoding throws, the unencoded parameter string is sent.
			message = Utils.encodeParams(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestPacket request = AppState.pendingRequest = Utils.createRequest(
				"aIFpfWl9aXllg2SIZIhohmiIaHtogmiFaH5peWh6aYJkh2l+aIdogmiIaIdpeWh6aYJpfGh+aHxpfml7aH5kh2h8aIhohmSIaXppg2iDaYJkiGaAaHppfWh+Z4BoemmCZIhofWh+aHpohWSHaHpofGl9aIJoiGiH",
				message);
		(AppState.requestSender = new RequestSender(AppState.context)).send(request);
		int polls = 0;
		ResponseResult responseresult;
		// Polls every 500 ms until a response arrives, the request is dropped or the poll limit is passed.
		while (AppState.responseText == null && AppState.isRunning) {
			// polls counts 0 through 240 before this check fails, so at most 241 sleeps, about two
			// minutes; clearing pendingRequest elsewhere ends the wait at once.
			if (AppState.pendingRequest != null && polls <= 240) {
				polls++;
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			// Timeout or dropped request: clear the pending request, refresh timeStamp as minutes,
			// seconds and milliseconds, and report null.
			AppState.pendingRequest = null;
			AppState.timeStamp = (new SimpleDateFormat("mmssSSS")).format(new Date());
			return null;
		}
		if (!AppState.isRunning) {
			responseresult = null;
		} else if (AppState.responseText != null
				&& !Utils.isValidResponse(AppState.responseText)) {
			// responseText is cleared in each handled case so the next request does not read this
			// reply.
			AppState.responseText = null;
			responseresult = null;
		} else {
			MessageCodec.tag = "mobilevalid_tag";
			responseresult = ((ResponseParser) MessageCodec.parse(AppState.responseText,
					new ResponseParser())).getResult();
			AppState.responseText = null;
		}
		return responseresult;
	}

	protected void handleResult(ResponseResult responseresult) {
		if (!AppState.isRunning)
			return;
		// null covers a timeout, a stopped flow and an invalid reply; all are shown as a
		// connection error.
		if (responseresult == null) {
			String title = activity.getResources().getString(
					Utils.getResourceId(Utils.appContext, "string",
							"upomp_bypay_error"));
			String message = activity.getResources().getString(Utils.getResourceId(
					Utils.appContext,
					"string", "upomp_bypay_linkerror"));
			Utils.showOKDialog(title, message);
			return;
		}
		// Only code "0000" counts as success; any other code is shown after its message.
		if (responseresult.getCode().equals("0000"))
			Utils.startCountdown(RegisterActivity.getValidateButton(),
					RegisterActivity.getCountdown(activity));
		else
			Utils.showError(responseresult.getMessage() + responseresult.getCode());
	}

	@Override
	protected Object doInBackground(Object... aobj) {
		return validateMobile((Integer[]) aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleResult((ResponseResult) obj);
	}
}
