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
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.SwitchAccountView;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.SessionManager;
import com.fentenix.pay.mobile.protocol.request.AuthRequest;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.UserStatusResponse;

/**
 * 切换账户: 用账户名与密码鉴权 (AuthType 1), 换成该账户的状态与余额
 */
public class SwitchAccount {
	public View layoutView;
	public ICallBack callBack;
	BaseTab baseTab;
	private ViewGroup rootView;
	EditText accountET;
	EditText pwdET;

	public SwitchAccount(BaseTab baseTab, ViewGroup rootView) {
		this.baseTab = baseTab;
		this.rootView = rootView;
	}

	public void init() {
		layoutView = SwitchAccountView.createView(baseTab.mAct.mActivity);
		rootView.addView(layoutView);
		accountET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_account"));
		pwdET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_pwd"));
		((CheckBox) layoutView.findViewById(ResourceIds.getId("display_pwd_check")))
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						UserAccountLogin.setEditTextTextStyle(pwdET, isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
								: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					}
				});
		layoutView.findViewById(ResourceIds.getId("submit")).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Activity activity = baseTab.mAct.mActivity;
				if (!UserAccountLogin.checkAccountValid(activity, accountET, true)
						|| !UserAccountLogin.checkAccountValid(activity, pwdET, false))
					return;
				DeviceUtils.hideKeyboard(activity);
				EventTracker.getInstance(activity).track(2206);
				login(accountET.getText().toString().trim(), pwdET.getText().toString().trim());
			}
		});
	}

	final void login(String userName, String password) {
		AuthRequest request = new AuthRequest();
		request.setAuthType(1);
		request.setAuthName(userName);
		request.setPassword(DesProxy.encrypt(password, baseTab.mAct.RANDOM_KEY));
		ResourceHelper.init(baseTab.mAct.mActivity);
		RequestService.getInstance().send(baseTab.mAct, request,
				new ProgressDialogTask(baseTab.mAct.mActivity, ResourceHelper.getString("pay_loading_update_info")) {
					@Override
					public void onPostExecute(BaseResponse response) {
						super.onPostExecute(response);
						if (response.getRetCode() == 0) {
							UserStatusResponse status = (UserStatusResponse) response;
							baseTab.mAct.IFACTIVE = status.ifActive == 1;
							baseTab.mAct.LOGINNAME = status.loginName;
							baseTab.mAct.setmBalance(status.balance);
							SessionManager.getInstance().setLoginName(status.loginName);
							SessionManager.getInstance().setBalance(status.balance);
							SessionManager.getInstance().save(baseTab.mAct.mActivity);
							if (callBack != null)
								callBack.onCallBack();
							else
								baseTab.back2Top();
						} else {
							ResourceHelper.init(baseTab.mAct.mActivity);
							Toast.makeText(baseTab.mAct.mActivity, ResourceIds.getString("pay_login_err"), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}
