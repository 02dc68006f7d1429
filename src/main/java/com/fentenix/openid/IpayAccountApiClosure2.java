package com.fentenix.openid;

import android.app.Activity;
import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

	class IpayAccountApiClosure2 implements View.OnClickListener
	{
		final IpayAccountApi owner;
		final Activity activity;
		final String appId;
		final IAccountCallback accountCallback;
		
		IpayAccountApiClosure2(IpayAccountApi loginhelper, Activity activity, String appId, IAccountCallback iAccountCallback)
		{
			owner = loginhelper;
			this.activity = activity;
			this.appId = appId;
			accountCallback = iAccountCallback;
		}

		@Override
		public void onClick(View v)
		{
            owner.loginDialog.dismiss();
            Logger.error("注册调用  ");
            owner._RegisterUI(activity, appId, accountCallback);
		}
	}
