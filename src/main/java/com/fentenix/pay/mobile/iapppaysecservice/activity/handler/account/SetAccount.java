package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayLoginView;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.SessionManager;
import com.fentenix.pay.mobile.model.ActivateParams;
import com.fentenix.pay.mobile.protocol.request.ActivateRequest;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.UserDcResponse;

/**
 * 设置账户信息: 给未激活的用户设置账户名与密码 (激活请求)
 */
public class SetAccount {
	public View layoutView;
	public ICallBack callBack;
	BaseTab baseTab;
	private ViewGroup rootView;
	EditText accountET;
	EditText pwdET;
	EditText confirmET;

	public SetAccount(BaseTab baseTab, ViewGroup rootView) {
		this.baseTab = baseTab;
		this.rootView = rootView;
	}

	View createView(Activity activity) {
		return PayLoginView.createView(activity);
	}

	public void init() {
		layoutView = createView(baseTab.mAct.mActivity);
		rootView.addView(layoutView);
		accountET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_account"));
		pwdET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_pwd"));
		confirmET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_confirm_pwd"));
		((CheckBox) layoutView.findViewById(ResourceIds.getId("display_pwd_check")))
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						int type = isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
								: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
						UserAccountLogin.setEditTextTextStyle(pwdET, type);
						if (confirmET != null)
							UserAccountLogin.setEditTextTextStyle(confirmET, type);
					}
				});
		layoutView.findViewById(ResourceIds.getId("submit")).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Activity activity = baseTab.mAct.mActivity;
				if (!UserAccountLogin.checkAccountValid(activity, accountET, true)
						|| !UserAccountLogin.checkAccountValid(activity, pwdET, false))
					return;
				if (confirmET != null && !pwdET.getText().toString().trim().equals(confirmET.getText().toString().trim())) {
					Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
					return;
				}
				DeviceUtils.hideKeyboard(activity);
				EventTracker.getInstance(activity).track(2202);
				activate(accountET.getText().toString().trim(), pwdET.getText().toString().trim());
			}
		});
	}

	final void activate(String userName, String password) {
		ActivateRequest request = new ActivateRequest();
		request.setParamNum(1);
		ActivateParams chann = new ActivateParams();
		chann.setUserName(userName);
		chann.setPassword(DesProxy.encrypt(password, baseTab.mAct.RANDOM_KEY));
		request.setParams(chann);
		ResourceHelper.init(baseTab.mAct.mActivity);
		RequestService.getInstance().send(baseTab.mAct, request,
				new ProgressDialogTask(baseTab.mAct.mActivity, ResourceHelper.getString("pay_active_reging")) {
					@Override
					public void onPostExecute(BaseResponse response) {
						super.onPostExecute(response);
						ResourceHelper.init(baseTab.mAct.mActivity);
						if (response.getRetCode() == 0) {
							UserDcResponse userDcResponse = (UserDcResponse) response;
							baseTab.mAct.IFACTIVE = true;
							baseTab.mAct.LOGINNAME = userDcResponse.userName;
							SessionManager.getInstance().init(baseTab.mAct.mActivity);
							SessionManager.getInstance().setLoginType(1);
							SessionManager.getInstance().setLoginName(userDcResponse.userName);
							SessionManager.getInstance().saveSession(baseTab.mAct.mActivity);
							if (callBack != null)
								callBack.onCallBack();
							else
								baseTab.back2Top();
						} else if (response.getRetCode() == 103) {
							Toast.makeText(baseTab.mAct.mActivity, "该账户名已存在", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(baseTab.mAct.mActivity, ResourceHelper.getString("pay_reg_fail_50"),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}
