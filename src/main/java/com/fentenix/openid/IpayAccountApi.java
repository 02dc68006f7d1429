package com.fentenix.openid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.fentenix.openid.http.IAccountManager;
import com.fentenix.openid.http.ReturnUtils;
import com.fentenix.openid.http.event.BindProgressActListener;
import com.fentenix.openid.http.protocol.request.AutoLoginMsgRequest;
import com.fentenix.openid.http.protocol.request.BindVcodeRequest;
import com.fentenix.openid.http.protocol.request.GetPwdVcodeRequest;
import com.fentenix.openid.http.protocol.request.GetVcodeRequest;
import com.fentenix.openid.http.protocol.request.LoginMsgRequest;
import com.fentenix.openid.http.protocol.request.RegisterMsgRequest;
import com.fentenix.openid.http.protocol.request.SearchBindMobileRequest;
import com.fentenix.openid.http.protocol.request.SetNewPwdRequest;
import com.fentenix.openid.http.protocol.resp.BindBaseResp;
import com.fentenix.pay.mobile.iapppaysecservice.activity.OnLoginCallbackListener;

import java.util.ArrayList;

/**
 * 账户接口: 登录, 自动登录, 注册, 绑定手机, 找回密码, 账户管理, 版本更新
 */
public class IpayAccountApi {
	private static IpayAccountApi instance = new IpayAccountApi();

	LoginDialog loginDialog;
	RegisterDialog registerDialog;
	BindMobileDialog bindDialog;
	String mTokenId;
	String mUserName = "";
	boolean isFromPay = false;
	boolean isFromPayRegist = false;
	boolean mIsForce = false;
	String mForceCancelMsg = "请先登录！";
	String afficheStr = "";
	String updateMessage = "";

	public static IpayAccountApi getInstance() {
		return instance;
	}

	/** 支付入口: 用记住的最近账户的令牌登录, 没有或失效时显示登录框 */
	public void autoLogin(final Activity activity, final String appId, OnLoginCallbackListener listener) {
		isFromPay = true;
		final IAccountCallback callback = toAccountCallback(listener);
		ArrayList<AccountBean> accounts = AccountCacheHelper.getInstance().getAccountList(activity);
		if (accounts.isEmpty() || TextUtils.isEmpty(accounts.get(0).tokenId)) {
			loginUI(activity, appId, callback, false);
			return;
		}
		loginAuto(accounts.get(0).username, accounts.get(0).tokenId, activity, appId, new IAccountCallback() {
			public void onCallBack(int code, String userName, int uid) {
				if (code == RETCODE_SUCCESS) {
					callback.onCallBack(code, userName, uid);
				} else {
					loginUI(activity, appId, callback, false);
				}
			}
		}, false);
	}

	public void RegisterUI4PayHub(Activity activity, String appId, OnLoginCallbackListener listener, Boolean isAutoCharge) {
		isFromPay = true;
		isFromPayRegist = true;
		showRegisterDialog(activity, appId, toAccountCallback(listener));
	}

	/** 成功给出(uid, 用户名, 令牌), 取消时报错; 失败时登录框还在, 不回调 */
	private IAccountCallback toAccountCallback(final OnLoginCallbackListener listener) {
		return new IAccountCallback() {
			public void onCallBack(int code, String userName, int uid) {
				if (code == RETCODE_SUCCESS) {
					listener.onLoginSuccess(String.valueOf(uid), userName, mTokenId);
				} else if (code == RETCODE_CANCEL) {
					listener.onLoginCallbackError();
				}
			}
		};
	}

	/** 先查公告再显示登录框; force为真时不能取消 */
	public void loginUI(Activity activity, String appId, IAccountCallback callback, boolean force) {
		mIsForce = force;
		ProgressDialog progress = ProgressDialog.show(activity, null, "正在加载...");
		IAccountManager.getInstance().queryAffiche(activity, appId,
				new LoginAfficheCallback(this, progress, activity, appId, callback));
	}

	void showLoginDialog(final Activity activity, String appId, final IAccountCallback callback, boolean isApplogin) {
		loginDialog = new LoginDialog(activity, afficheStr,
				AccountCacheHelper.getInstance().getAccountList(activity), isApplogin);
		loginDialog.registerBtn.setOnClickListener(new ShowRegisterListener(this, activity, appId, callback));
		loginDialog.loginBtn.setOnClickListener(new LoginClickListener(this, activity, appId, callback));
		loginDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (!mIsForce) {
						loginDialog.dismiss();
						callback.onCallBack(IAccountCallback.RETCODE_CANCEL, null, 0);
					} else {
						Toast.makeText(activity, mForceCancelMsg, Toast.LENGTH_SHORT).show();
					}
				}
				return false;
			}
		});
		loginDialog.show();
	}

	int getWifiLevel(Activity activity) {
		WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
	}

	void login(Activity activity, String userName, String pwd, String appId, IAccountCallback callback) {
		LoginMsgRequest request = new LoginMsgRequest();
		request.setUserName(userName);
		request.setUserPwd(pwd);
		IAccountManager.getInstance().userLogin(activity, request,
				new LoginResponseListener(this, activity, "正在登录...", activity, userName, request, appId, callback));
	}

	void loginAuto(String userName, String tokenId, Activity activity, String appId, IAccountCallback callback,
			boolean closeDialog) {
		AutoLoginMsgRequest request = new AutoLoginMsgRequest();
		request.setAccessToken(tokenId);
		IAccountManager.getInstance().userAutoLogin(activity, request, new AutoLoginResponseListener(this, activity,
				"正在登录...", userName, activity, appId, closeDialog, callback, tokenId));
	}

	void queryVersion(Activity activity, String appId) {
		ProgressDialog progress = ProgressDialog.show(activity, null, "正在检查新版本...");
		IAccountManager.getInstance().queryNewVersion(activity, appId,
				new NewVersionCallback(this, activity, progress));
	}

	void showRegisterDialog(Activity activity, String appId, IAccountCallback callback) {
		registerDialog = new RegisterDialog(activity);
		registerDialog.getDialog().setOnKeyListener(new RegisterBackKeyListener(this, callback, activity));
		registerDialog.registerBtn.setOnClickListener(new RegisterClickListener(this, activity, appId, callback));
		registerDialog.cancelBtn.setOnClickListener(new RegisterCancelListener(this, callback, activity, appId));
		registerDialog.show();
	}

	boolean isUserNameLegal(Activity activity, String userName) {
		if (userName.length() < 1 || userName.length() > 39) {
			Toast.makeText(activity, "用户名为1-39位字符", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	boolean isPwdLegal(Activity activity, String pwd) {
		if (pwd.length() < 2 || pwd.length() > 32) {
			Toast.makeText(activity, pwd.length() < 2 ? "密码太短" : "密码太长", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	void register(Activity activity, String appId, String userName, String pwd, IAccountCallback callback) {
		RegisterMsgRequest request = new RegisterMsgRequest();
		request.setUserName(userName);
		request.setUserPwd(pwd);
		IAccountManager.getInstance().userRegister(activity, request,
				new RegisterResponseListener(this, activity, "正在注册...", activity, userName, appId, callback, request));
	}

	/** 绑定手机: 取验证码, 输入后绑定; 绑定失败时窗口不关, 可重试或取消 */
	void bindMobileUI(final Activity activity, final BindMobileCallback callback) {
		bindDialog = new BindMobileDialog(activity);
		bindDialog.getDialog().setOnKeyListener(new BindBackKeyListener(this, activity, callback));
		bindDialog.cancelBtn.setOnClickListener(new BindCancelListener(this, callback));
		bindDialog.bindBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final String phone = bindDialog.phoneEdit.getText().toString();
				BindVcodeRequest request = new BindVcodeRequest();
				request.setAccessToken(mTokenId);
				request.setMobile(phone);
				request.setVcode(bindDialog.vCodeEdit.getText().toString());
				if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(request.getVcode())) {
					Toast.makeText(activity, "请输入手机号码和验证码！", Toast.LENGTH_SHORT).show();
					return;
				}
				IAccountManager.getInstance().bindPhoneNumber(activity, request,
						new BindProgressActListener(activity, "正在绑定...") {
							public void onPostExecute(BindBaseResp response) {
								super.onPostExecute(response);
								if (ReturnUtils.isBindSuccess(response)) {
									bindDialog.dismiss();
									callback.onCallBack(BindMobileCallback.RETCODE_SUCCESS, phone);
								}
							}
						});
			}
		});
		bindDialog.show();
	}

	void getVCode(final Activity activity, String phone) {
		GetVcodeRequest request = new GetVcodeRequest();
		request.setAccessToken(mTokenId);
		request.setMobile(phone);
		IAccountManager.getInstance().getVcode(activity, request, new BindProgressActListener(activity, "正在获取验证码...") {
			public void onPostExecute(BindBaseResp response) {
				super.onPostExecute(response);
				if (TextUtils.isEmpty(response.getError_code())) {
					Toast.makeText(activity, "获得验证码成功！", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	void searchBindMobile(Activity activity, String userName, BindMobileCallback callback) {
		SearchBindMobileRequest request = new SearchBindMobileRequest();
		request.setUserName(userName);
		IAccountManager.getInstance().searchBindMobile(activity, request,
				new BindMobileLookupListener(this, activity, "正在查询...", callback));
	}

	void searchPwdVcode(Activity activity, String userName, String phone, BindMobileCallback callback) {
		GetPwdVcodeRequest request = new GetPwdVcodeRequest();
		request.setUserName(userName);
		IAccountManager.getInstance().getPwdVcode(activity, request,
				new PwdVcodeResponseListener(this, activity, "正在获取验证码...", callback));
	}

	void setNewPwd(Activity activity, String userName, String newPwd, String vcode, IAccountCallback callback) {
		SetNewPwdRequest request = new SetNewPwdRequest();
		request.setUserName(userName);
		request.setNewPwd(newPwd);
		request.setVcode(vcode);
		IAccountManager.getInstance().setNewPwd(activity, request,
				new SetNewPwdResponseListener(this, activity, "正在设置新密码...", callback));
	}

	/** 账户管理: 先查当前账户绑定的手机, 再显示 */
	public void accountManagerUI(final Activity activity) {
		if (TextUtils.isEmpty(mTokenId)) {
			Toast.makeText(activity, mForceCancelMsg, Toast.LENGTH_SHORT).show();
			return;
		}
		searchBindMobile(activity, mUserName, new BindMobileCallback() {
			public void onCallBack(int code, String mobile) {
				new AccountManagerDialog(activity, mUserName, code == RETCODE_SUCCESS ? mobile : "").show();
			}
		});
	}

	ArrayList getAccountList(Context context) {
		return AccountCacheHelper.getInstance().getAccountList(context);
	}

	String getTokenId() {
		return mTokenId;
	}
}
