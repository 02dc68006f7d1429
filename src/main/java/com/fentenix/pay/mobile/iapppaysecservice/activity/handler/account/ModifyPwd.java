package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.ChangePwdViewFactory;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.model.ModifyPwdParams;
import com.fentenix.pay.mobile.protocol.request.UserInfoRequest;
import com.fentenix.pay.mobile.response.BaseResponse;

/**
 * 修改密码 (已激活用户): 原密码与新密码
 */
public class ModifyPwd {
	public View layoutView;
	BaseTab baseTab;
	EditText oldPwdET;
	EditText newPwdET;
	EditText confirmET;

	public ModifyPwd(BaseTab baseTab, ViewGroup rootView) {
		this.baseTab = baseTab;
		layoutView = ChangePwdViewFactory.createChangePwdView(baseTab.mAct.mActivity);
		rootView.addView(layoutView);
		oldPwdET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_old_pwd"));
		newPwdET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_new_pwd"));
		confirmET = (EditText) layoutView.findViewById(ResourceIds.getId("pay_confirm_pwd"));
		((CheckBox) layoutView.findViewById(ResourceIds.getId("display_pwd_check")))
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						int type = isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
								: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
						UserAccountLogin.setEditTextTextStyle(oldPwdET, type);
						UserAccountLogin.setEditTextTextStyle(newPwdET, type);
						UserAccountLogin.setEditTextTextStyle(confirmET, type);
					}
				});
		layoutView.findViewById(ResourceIds.getId("submit")).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Activity activity = ModifyPwd.this.baseTab.mAct.mActivity;
				ResourceHelper.init(activity);
				String oldPwd = oldPwdET.getText().toString().trim();
				String newPwd = newPwdET.getText().toString().trim();
				String msg = null;
				if (TextUtils.isEmpty(oldPwd))
					msg = ResourceHelper.getString("pay_please_input_old_pwd");
				else if (!UserAccountLogin.checkAccountValid(activity, newPwdET, false))
					return;
				else if (!newPwd.equals(confirmET.getText().toString().trim()))
					msg = "两次输入的新密码不一致";
				if (msg != null) {
					Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					return;
				}
				DeviceUtils.hideKeyboard(activity);
				modifyPwd(oldPwd, newPwd);
			}
		});
	}

	final void modifyPwd(String oldPwd, String newPwd) {
		EventTracker.getInstance(baseTab.mAct.mActivity).trackEvent(2202);
		ModifyPwdParams params = new ModifyPwdParams();
		params.oldPwd = DesProxy.encrypt(oldPwd, baseTab.mAct.RANDOM_KEY);
		params.password = DesProxy.encrypt(newPwd, baseTab.mAct.RANDOM_KEY);
		UserInfoRequest req = new UserInfoRequest();
		req.setParams(params);
		req.setParamNum(1);
		ResourceHelper.init(baseTab.mAct.mActivity);
		RequestService.getInstance().send(baseTab.mAct, req,
				new ProgressDialogTask(baseTab.mAct.mActivity, ResourceHelper.getString("pay_loading_update_info")) {
					@Override
					public void onPostExecute(BaseResponse result) {
						super.onPostExecute(result);
						ResourceHelper.init(baseTab.mAct.mActivity);
						if (result.getRetCode() == 0) {
							Toast.makeText(baseTab.mAct.mActivity, ResourceHelper.getString("pay_account_pwd_modify_succ"),
									Toast.LENGTH_SHORT).show();
							baseTab.back2Top();
						} else {
							Toast.makeText(baseTab.mAct.mActivity, ResourceHelper.getString("pay_account_pwd_modify_fail"),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
}
