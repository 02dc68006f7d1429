/*
 * Single entry point for account operations. Each account method (login, auto login, register,
 * password retrieval, bound-mobile lookup, verification code, phone binding) pairs a command path
 * on the account server with the caller's request and a new response object of the matching type.
 * It then starts an AccountHttpTask or BindHttpTask, returns at once and lets the listener receive
 * the result later. queryAffiche and queryNewVersion go through RequestManager instead, report
 * through callbacks and store results in the shared fields affiche and appVersionInfo. Since
 * AsyncTask.execute must run on the main thread, the account methods must be called from there.
 */
package com.fentenix.openid.http;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.fentenix.openid.AfficheCallback;
import com.fentenix.openid.VersionCallback;
import com.fentenix.openid.http.event.BindActListener;
import com.fentenix.openid.http.event.iActListener;
import com.fentenix.openid.http.protocol.request.AutoLoginMsgRequest;
import com.fentenix.openid.http.protocol.request.BindVcodeRequest;
import com.fentenix.openid.http.protocol.request.GetPwdVcodeRequest;
import com.fentenix.openid.http.protocol.request.GetVcodeRequest;
import com.fentenix.openid.http.protocol.request.LoginMsgRequest;
import com.fentenix.openid.http.protocol.request.RegisterMsgRequest;
import com.fentenix.openid.http.protocol.request.SearchBindMobileRequest;
import com.fentenix.openid.http.protocol.request.SetNewPwdRequest;
import com.fentenix.openid.http.protocol.resp.AutoLoginMsgResp;
import com.fentenix.openid.http.protocol.resp.BindVcodeResp;
import com.fentenix.openid.http.protocol.resp.GetVcodeResp;
import com.fentenix.openid.http.protocol.resp.LoginMsgResp;
import com.fentenix.openid.http.protocol.resp.RegisterMsgResp;
import com.fentenix.openid.http.protocol.resp.SearchBindMobileResp;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.api.android.PayUtil;
import com.fentenix.pay.api.android.StatictiscManager;
import com.fentenix.pay.api.android.statistics.AppVersionInfo;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.protocol.request.AppInfoRequest;
import com.fentenix.pay.mobile.protocol.request.SdkInfoRequest;
import com.fentenix.pay.mobile.protocol.response.AfficheResponse;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.VersionResponse;

public class IAccountManager {
	public static final String KEY_NULL_USER = "nul";

	/**
	 * Built once when the class loads; getInstance returns this same object every time.
	 */
	private static IAccountManager httpManager = new IAccountManager();

	private IAccountManager() {
	}

	public static synchronized IAccountManager getInstance() {
		return httpManager;
	}

	/** 账户服务器: 系统属性openid.server(默认https://accounts.example) */
	private static String server() {
		// The property is read on every call, so changing it affects later requests without
		// restarting.
		return System.getProperty("openid.server", "https://accounts.example");
	}

	/**
	 * Last announcement text from a successful queryAffiche; it is overwritten by each later
	 * success.
	 */
	String affiche;
	/**
	 * One instance reused across version queries. Each success overwrites its fields, and the same
	 * object is passed to every callback, so a caller keeping an earlier reference sees later
	 * updates.
	 */
	final AppVersionInfo appVersionInfo = new AppVersionInfo();

	/**
	 * Checks a phone verification code through the bind task. The task URL carries only the
	 * command. The request's data is posted as form parameters from vcodeReq, and the reply is
	 * parsed into a BindVcodeResp.
	 */
	public void bindPhoneNumber(Activity context, BindVcodeRequest vcodeReq, final BindActListener listener) {
		String url = server() + "/bind_phone_verification.xhtml?c=checkPhoneVcode&clientId="
				+ vcodeReq.clientId + "&moblie=" + vcodeReq.getMobile() + "&vcode=" + vcodeReq.getVcode();
		Logger.error("get vcode usrl" + url);
		new BindHttpTask(new BindHttpTask.BindParam(context,
				server() + "/bind_phone_verification.xhtml?c=checkPhoneVcode", vcodeReq,
				new BindVcodeResp(), listener)).execute();
	}

	/**
	 * Starts password retrieval with the retrieveUserPwd command. The reply is parsed as a
	 * SearchBindMobileResp and delivered to an iActListener.
	 */
	public void getPwdVcode(final Activity context, GetPwdVcodeRequest getVcodeRequest, final iActListener listener) {
		String url = server() + "/phone_client_user_info.xhtml?c=retrieveUserPwd&clientId="
				+ getVcodeRequest.clientId + "&userName=" + getVcodeRequest.getUserName();
		Logger.error("get vcode usrl" + url);
		new AccountHttpTask(new AccountHttpTask.Param(context,
				server() + "/phone_client_user_info.xhtml?c=retrieveUserPwd", getVcodeRequest,
				new SearchBindMobileResp(), listener)).execute();
	}

	/**
	 * Asks the server to send a verification code to the phone through the bind task, parsing the
	 * reply into a GetVcodeResp.
	 */
	public void getVcode(Activity context, GetVcodeRequest vcodeReq, final BindActListener listener) {
		String url = server() + "/bind_phone_verification.xhtml?c=sendVcodeToPhone&clientId="
				+ vcodeReq.clientId + "&mobile=" + vcodeReq.getMobile();
		Logger.error("get vcode usrl" + url);
		new BindHttpTask(new BindHttpTask.BindParam(context,
				server() + "/bind_phone_verification.xhtml?c=sendVcodeToPhone", vcodeReq,
				new GetVcodeResp(), listener)).execute();
	}

	///////////////////////////////// 版本信息

	private String getVersionName(Activity mContext) throws Exception {
		PackageManager packageManager = mContext.getPackageManager();
		// Flag 0 asks for basic package data only. An unknown package name throws, and
		// queryNewVersion catches it.
		PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
		return packInfo.versionName;
	}

	public void queryAffiche(final Activity activity, String sdkId, final AfficheCallback affictCallback) {
		SdkInfoRequest request = new SdkInfoRequest();
		// The acid stored in a file takes precedence; PayUtil supplies it only when that file is
		// absent.
		String acid = StatictiscManager.isAcidFileExist(activity) ? StatictiscManager.readAcidFromFile(activity)
				: PayUtil.getAcid(activity);
		request.setAcid(acid);
		String terminalId = DeviceUtils.getTerminalId(activity);
		request.setTerminalId(terminalId);
		request.setAppId(sdkId);
		request.setDefaultSdkId();
		RequestManager.getInstance().sendRequest(activity, request, new ProgressListener() {

			public void dismissPD() {
			}

			@Override
			public void onPostExecute(BaseResponse response) {
				// A null response or any non-zero retCode is a failure and reports RETCODE_FAIL
				// with no text.
				if (response == null || response.getRetCode() != 0) {
					if (response != null) {
						Logger.error("查询公告信息信息失败:" + response.getErrorMsg());
					} else {
						Logger.error("查询公告信息信息失败:");
					}
					affictCallback.onCallBack(AfficheCallback.RETCODE_FAIL, null);
				} else {
					// The cast relies on RequestManager answering an SdkInfoRequest with an
					// AfficheResponse.
					AfficheResponse affresp = (AfficheResponse) response;
					affiche = affresp.getAffiche();
					Logger.error("查询公告信息成功：" + affiche);
					affictCallback.onCallBack(AfficheCallback.RETCODE_SUCCESS, affiche);
				}
			}

			@Override
			public void onPreExecute() {

			}
		});
	}

	public void queryNewVersion(final Activity activity, String sdkId, final VersionCallback callback) {
		AppInfoRequest versionReq = new AppInfoRequest();
		String acid = StatictiscManager.isAcidFileExist(activity) ? StatictiscManager.readAcidFromFile(activity)
				: PayUtil.getAcid(activity);

		// If the version lookup fails, the request is still sent with an empty version.
		String versionName = "";
		try {
			versionName = getVersionName(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.error("当前应用的版本信息：" + versionName);
		versionReq.setAcid(acid);
		versionReq.setAppId(sdkId);
		versionReq.setAppVersion(versionName);
		RequestManager.getInstance().sendRequest(activity, versionReq, new ProgressListener() {

			public void dismissPD() {
			}

			@Override
			public void onPostExecute(BaseResponse mResponse) {
				// Only retCode 0 counts as success. The response is then cast to VersionResponse.
				if (mResponse != null && mResponse.getRetCode() == 0) {
					VersionResponse versionResp = (VersionResponse) mResponse;

					if (versionResp != null) {
						String appVersion = versionResp.getAppVersion();
						String dlUrl = versionResp.getDlUrl();
						int ifMust = versionResp.getIfMust();
						int apkSize = versionResp.getApkSize();
						// With a download URL the shared info is filled and passed on. Without
						// one, the callback still gets RETCODE_SUCCESS but null info, so callers
						// must handle null on success.
						if (!TextUtils.isEmpty(dlUrl)) {
							appVersionInfo.setApkSize(apkSize);
							appVersionInfo.setIfMust(ifMust);
							appVersionInfo.setDLUrl(dlUrl);
							appVersionInfo.setAppVersion(appVersion);

							String info = "AppVersion:" + appVersion + "//ApkSize:" + apkSize + "//IfMust: " + ifMust
									+ "//DLUrl:" + dlUrl;
							Logger.error("获取最新版本信息：" + info);
							callback.onCallBack(VersionCallback.RETCODE_SUCCESS, appVersionInfo);
						} else {
							callback.onCallBack(VersionCallback.RETCODE_SUCCESS, null);
						}
					}
				} else {
					if (mResponse != null) {
						Logger.error("查询最新版本信息失败:" + mResponse.getErrorMsg());
					}
					// Failures pass the shared appVersionInfo, which keeps whatever an earlier
					// successful query stored, or its initial state if there was none.
					callback.onCallBack(VersionCallback.RETCODE_FAIL, appVersionInfo);
				}

			}

			@Override
			public void onPreExecute() {
			}

		});
	}

	/**
	 * Looks up the mobile number bound to a user name with getUserInfoByUserName and parses the
	 * reply into a SearchBindMobileResp.
	 */
	public void searchBindMobile(final Activity context, SearchBindMobileRequest request, final iActListener listener) {
		String url = server() + "/phone_client_user_info.xhtml?c=getUserInfoByUserName&clientId="
				+ request.clientId + "&userName=" + request.getUserName();
		Logger.error("get vcode usrl" + url);
		new AccountHttpTask(new AccountHttpTask.Param(context,
				server() + "/phone_client_user_info.xhtml?c=getUserInfoByUserName", request,
				new SearchBindMobileResp(), listener)).execute();
	}

	/**
	 * Confirms a new password with confirmSetUserPwd. The reply is parsed into the same
	 * SearchBindMobileResp type as the lookup.
	 */
	public void setNewPwd(final Activity context, SetNewPwdRequest request, final iActListener listener) {
		String url = server() + "/phone_client_user_info.xhtml?c=confirmSetUserPwd&clientId="
				+ request.clientId;
		Logger.error("get vcode usrl" + url);
		new AccountHttpTask(new AccountHttpTask.Param(context,
				server() + "/phone_client_user_info.xhtml?c=confirmSetUserPwd", request,
				new SearchBindMobileResp(), listener)).execute();
	}

	/**
	 * Refreshes the login status of an existing session with refreshUserStatus, parsing the reply
	 * into an AutoLoginMsgResp.
	 */
	public void userAutoLogin(final Activity activity, final AutoLoginMsgRequest loginReq, final iActListener listener) {
		String urlStr = server() + "/phone_client_login.xhtml?c=refreshUserStatus&clientId="
				+ loginReq.clientId;
		Logger.error("urlStr:" + urlStr);
		new AccountHttpTask(new AccountHttpTask.Param(activity,
				server() + "/phone_client_login.xhtml?c=refreshUserStatus", loginReq,
				new AutoLoginMsgResp(), listener)).execute();
	}

	///////////////////////////////// 登录

	public void userLogin(final Activity activity, final LoginMsgRequest loginReq, final iActListener listener) {
		String urlStr = server() + "/phone_client_login.xhtml?c=clientUserLogin&clientId="
				+ loginReq.clientId + "&userName=" + loginReq.getUserName() + "&isPhone" + loginReq.getIsPhone();
		Log.e("--userLogin--", "urlStr:" + urlStr);
		// Posts the login request to clientUserLogin. The logged string above is separate from the
		// URL the task actually uses.
		new AccountHttpTask(new AccountHttpTask.Param(activity,
				server() + "/phone_client_login.xhtml?c=clientUserLogin", loginReq, new LoginMsgResp(),
				listener)).execute();
	}

	///////////////////////////////// 注册

	public void userRegister(final Activity activity, final RegisterMsgRequest regReq, final iActListener listener) {

		String urlStr = server() + "/phone_client_reg.xhtml?c=userRegister&clientId=" + regReq.clientId
				+ "&userName=" + regReq.getUserName();
		Logger.error("urlStr:" + urlStr);

		// Registration posts to userRegister and parses the reply into a RegisterMsgResp. Any
		// error toast is shown by AccountHttpTask before the listener runs.
		new AccountHttpTask(new AccountHttpTask.Param(activity,
				server() + "/phone_client_reg.xhtml?c=userRegister", regReq, new RegisterMsgResp(),
				listener)).execute();
	}

}
