/*
 * Builds the phone-number registration form and runs its SMS-based activation. On submit, a
 * '#'-joined payload is sent by SMS, and the SMS callback calls userActive, which sends an
 * ActivateRequest carrying the DES-encrypted password through mHandler. The response listener
 * handles four cases. Success saves the device-tagged dc and the session. Code 113 retries with a
 * delay and then offers to send the SMS again. Code 103 and any other code show a toast. init must
 * run before anything else, because dealWithUI and RegisterAccount read the layoutView it creates.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.RequestHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.LoginViewFactory;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ConfirmDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.SessionManager;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.model.ActivateParams;
import com.fentenix.pay.mobile.protocol.request.ActivateRequest;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.UserDcResponse;

public class PhoneRegAccount {

	/**
	 * Retry cap for code 113. sendCount is incremented before the check, so counts 1, 2 and 3
	 * schedule delayed resends, and the fourth consecutive 113 opens the resend-SMS dialog.
	 */
	private static final int SENDCOUNT = 3;
	/**
	 * Delay in milliseconds before each message-1 resend while under the cap.
	 */
	private static final int SLEEPTIMES = 3000;

	/**
	 * Null until init creates the view; RegisterAccount reads it right after init.
	 */
	public View layoutView;
	BaseTab baseTab;
	/**
	 * When set, it is called on success instead of back2Top and remotePricing.
	 */
	public ICallBack callBack;

	private TextView protocolTV;
	private View protocolLy;
	
	private ViewGroup rootView;

	public PhoneRegAccount(BaseTab baseTab, ViewGroup rootView) {
		this.baseTab = baseTab;
		this.rootView = rootView;
	}

	EditText pay_pwd;

	/**
	 * Captured at submit so the later SMS callback can pass it to userActive.
	 */
	String password;

	/**
	 * Kept in a field; the resend dialog replaces it with a new handler.
	 */
	SendSMSHandler sendSMSHandler;
	/**
	 * Reads user_id from the "pay_tmpkeyfile" preferences, which is "0" when it is absent.
	 */
	PrefHelper mTmpHelper;

	/**
	 * Wires the submit button, the password visibility toggle and the optional protocol link;
	 * layoutView must already exist.
	 */
	private void dealWithUI() {
		mTmpHelper = new PrefHelper(baseTab.mAct.mActivity,
				"pay_tmpkeyfile");

		pay_pwd = (EditText) layoutView.findViewById(ResourceIds.getId("pay_pwd"));
		Button submit = (Button) layoutView.findViewById(ResourceIds.getId("submit"));

		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// When checkAccountValid rejects the password field, no SMS is sent and nothing
				// else happens.
				if (UserAccountLogin.checkAccountValid(baseTab.mAct.mActivity,
						pay_pwd, false)) {
					DeviceUtils.hideKeyboard(baseTab.mAct.mActivity);
					password = pay_pwd.getText().toString().trim();

					// Payload has the form channelFlag#REG#tokenId#userId, for example
					// "c1#REG#t9#0" when no user_id is stored.
					String sendSMSContext = PayConfigHelper.getInstance(baseTab.mAct.mActivity)
							.getChannelFlag()
							+ "#"
							+ "REG"
							+ "#"
							+ baseTab.mAct.TOKEN_ID
							+ "#"
							+ mTmpHelper.getString("user_id", "0");

					Logger.debug("context = " + sendSMSContext);

					sendSMSHandler = new SendSMSHandler(
							baseTab.mAct.mActivity,
							PayConfigHelper.getInstance(baseTab.mAct.mActivity).getSendSMSNumber(),
							sendSMSContext) {
						// 短信回调
						@Override
						public void onAfterHandler(String recivePhoneNumber,
								String recivePhoneMessage) {
							// Activation starts only after the SMS handler reports back; the user
							// name sent is empty.
							userActive("", password);
						}
					};
					sendSMSHandler.handler();
				}
			}
		});

		CheckBox checkBox = (CheckBox) layoutView.findViewById(ResourceIds.getId("display_pwd_check"));
		// The password starts masked to match the unchecked box.
		checkBox.setChecked(false);
		pay_pwd.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		UserAccountLogin.setEditTextTextStyle(pay_pwd, pay_pwd.getInputType());
		checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The length is read before the input type is switched, so the caret can be put
				// back at the end of the text.
				int selection = pay_pwd.getText().toString().length();
				if (isChecked) {
					// Analytics event 2203 is tracked only when the password is revealed.
					EventTracker.getInstance(baseTab.mAct.mActivity).track(2203);
					pay_pwd.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					pay_pwd.setSelection(selection);
					UserAccountLogin.setEditTextTextStyle(pay_pwd,
							pay_pwd.getInputType());
				} else {
					pay_pwd.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					pay_pwd.setSelection(selection);
					UserAccountLogin.setEditTextTextStyle(pay_pwd,
							pay_pwd.getInputType());
				}
			}
		});

		protocolTV = ((TextView) layoutView.findViewById(ResourceIds.getId("protocol_tv")));
		protocolLy = layoutView.findViewById(ResourceIds.getId("protocol_check_ly"));
		// The link is shown only when the preference is exactly "true"; any other value hides the
		// row.
		String protocolSwitch = baseTab.mAct.mHelper.getString("protocolswitch", "false");
		if ("true".equals(protocolSwitch)) {
			// The value is final because the click listener uses it; a default URL is used when
			// "xieyi" is unset.
			final String linkUrl = baseTab.mAct.mHelper.getString("xieyi", "http://www.payservice.example/");
			protocolLy.setVisibility(View.VISIBLE);
			protocolTV.setText(Html.fromHtml("<a href=\""+linkUrl+"\">同意服务协议</a>"));
			protocolTV.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					EventTracker.getInstance(baseTab.mAct.mActivity).track(2204);
					// Any exception from parsing or launching the URL, such as no app to view it,
					// is only logged.
					try{
						Uri uri = Uri.parse(linkUrl);
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						baseTab.mAct.mActivity.startActivity(i);
					}catch (Exception e) {
						Logger.debug(e.toString());
					}
				}
			});
		}else {
			protocolLy.setVisibility(View.GONE);
		}
	}

	/**
	 * Each send passes the same listener, so every retry's response comes back to the same
	 * onPostExecute.
	 */
	final void loopUserActive(ActivateRequest tmp, ProgressDialogTask listener) {
		RequestService.getInstance().send(baseTab.mAct, tmp, listener);
	}

	/**
	 * This counter is static, so all instances share it. It counts consecutive 113 responses and
	 * is reset on every other outcome and when the cap is passed.
	 */
	static int sendCount = 0;

	/**
	 * Message 1 is the only one acted on; it sends the request and listener that userActive
	 * stored, both immediately and for delayed retries.
	 */
	RequestHandler mHandler = new RequestHandler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				loopUserActive((com.fentenix.pay.mobile.protocol.request.ActivateRequest) request,
						listener);
				break;
			default:
				break;
			}

		};
	};

	/**
	 * Builds the request and its listener, stores both on mHandler, then triggers the first send
	 * through message 1.
	 */
	final void userActive(String username, String password) {
		ActivateRequest request = new ActivateRequest();
		request.setParamNum(1);
		ActivateParams chann = new ActivateParams();

		chann.setUserName(username);
		// The password is encrypted with the session RANDOM_KEY; the user name stays plain.
		chann.setPassword(DesProxy.encrypt(password, baseTab.mAct.RANDOM_KEY));
		request.setParams(chann);
		ResourceHelper.init(baseTab.mAct.mActivity);
		String message = ResourceHelper.getString("pay_active_reging");
		mHandler.setRequest(request);
		mHandler.setListener(new ProgressDialogTask(baseTab.mAct.mActivity,
				message) {

			@Override
			public void onPostExecute(BaseResponse response) {
				// 更新成功
				if (response.getRetCode() == 0) {
					sendCount = 0;
					dismissPD();
					UserDcResponse userDcResponse = (UserDcResponse) response;
					// dc is decrypted and saved only when the server sends needUpdateDc == 1.
					boolean needUpdateDc = userDcResponse.getNeedUpdateDc() == 1;
					if (needUpdateDc) {
						String dc = DesProxy.decrypt(userDcResponse.getUserDc(),
								baseTab.mAct.RANDOM_KEY);
						if (dc == null) {
							Logger.error(
									"UserActiveHelper",
									"userActive()",
									"dec userDC failed, in uaerActive resp");
						}

						String userDc = null;
						// With a subscriber id the saved value is deviceId|subscriberId|dc, for
						// example "D|S|X"; without one it is deviceId|dc, for example "D|X".
						if (TextUtils.isEmpty(DeviceUtils
								.getSubscriberId(baseTab.mAct.mActivity))) {
							userDc = DeviceUtils
									.getDeviceId(baseTab.mAct.mActivity)
									+ "|" + dc;
						} else {
							userDc = DeviceUtils
									.getDeviceId(baseTab.mAct.mActivity)
									+ "|"
									+ DeviceUtils.getSubscriberId(
											baseTab.mAct.mActivity) + "|" + dc;
						}

						ConfigManager.getInstance().saveUserDc(
								baseTab.mAct.mActivity, userDc);
						Logger.debug("save dc");
					}
					baseTab.mAct.IFACTIVE = true;
					String userName = userDcResponse.userName;
					if(TextUtils.isEmpty(userName)){
					}

					baseTab.mAct.LOGINNAME = userName;
					// Session records login type 1 and the returned user name, then is persisted.
					SessionManager.getInstance().init(baseTab.mAct.mActivity);
					SessionManager.getInstance().setLoginType(1);
					SessionManager.getInstance().setLoginName(
							userDcResponse.userName);
					SessionManager.getInstance().saveSession(
							baseTab.mAct.mActivity);

					if (callBack != null)
						callBack.onCallBack();
					else {
						baseTab.back2Top();
						// Prices are refreshed only when a new dc was saved and no callback is
						// set.
						if (needUpdateDc)
							baseTab.mAct.remotePricing(false);
					}
				} else if (response.getRetCode() == 113) {
					sendCount++;
					if (sendCount > SENDCOUNT) {
						sendCount = 0;
						// The dialog cannot be dismissed without choosing; the progress dialog
						// stays open until a button is pressed.
						ConfirmDialogBuilder builder = new ConfirmDialogBuilder(baseTab.mAct.mActivity);
						ResourceHelper.init(baseTab.mAct.mActivity);
						ConfirmDialogBuilder messageBuilder = builder
								.setMessage(
										ResourceHelper.getString("pay_sms_not_reach_50"))
								.setNotCancelable();
						ResourceHelper.init(baseTab.mAct.mActivity);
						ConfirmDialogBuilder sureBuilder = messageBuilder
								.setSureButton(
										ResourceHelper.getString("pay_sms_send_50"),
										new DialogButtonListener() {
											@Override
											public void onDlgClick(View v) {
												String sendSMSContext = PayConfigHelper.getInstance(baseTab.mAct.mActivity)
														.getChannelFlag()
														+ "#"
														+ "REG"
														+ "#"
														+ baseTab.mAct.TOKEN_ID
														+ "#"
														+ mTmpHelper.getString(
																"user_id", "0");
												// The new SMS callback sends message 1, which
												// resends the stored request with the password
												// already encrypted; because sendCount was reset,
												// another three delayed retries are allowed.
												sendSMSHandler = new SendSMSHandler(
														baseTab.mAct.mActivity,
														PayConfigHelper.getInstance(baseTab.mAct.mActivity)
																.getSendSMSNumber(),
														sendSMSContext) {
													// 短信回调
													@Override
													public void onAfterHandler(
															String recivePhoneNumber,
															String recivePhoneMessage) {
														mHandler.sendEmptyMessage(1);
													}
												};
												sendSMSHandler.handler();
											}
										});
						ResourceHelper.init(baseTab.mAct.mActivity);
						sureBuilder
								.setCancelButton(
										ResourceHelper.getString("pay_sms_cancel_50"),
										new DialogButtonListener() {
											@Override
											public void onDlgClick(View v) {
												// Cancel clears the password and closes the progress
												// dialog.
												pay_pwd.setText("");
												dismissPD();
											}
										}).show();
					} else {
						// Resends the same request after SLEEPTIMES.
						mHandler.sendEmptyMessageDelayed(1, SLEEPTIMES);
					}
				} else if (response.getRetCode() == 103) {
					// 帐号（手机号）已存在
					sendCount = 0;
					dismissPD();
					ResourceHelper.init(baseTab.mAct.mActivity);
					Toast.makeText(
							baseTab.mAct.mActivity,
							ResourceHelper.getString("pay_exist_phone_50"),
							Toast.LENGTH_SHORT).show();
				} else {
					// 注册失败.
					sendCount = 0;
					dismissPD();
					ResourceHelper.init(baseTab.mAct.mActivity);
					Toast.makeText(baseTab.mAct.mActivity,
							ResourceHelper.getString("pay_reg_fail_50"),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		mHandler.sendEmptyMessage(1);
	}

	/**
	 * Order matters: the view must exist and be attached before dealWithUI looks up its children.
	 */
	protected void init() {
		layoutView = LoginViewFactory.createLoginView(baseTab.mAct.mActivity);
		rootView.addView(layoutView);
		dealWithUI();
	}
}
