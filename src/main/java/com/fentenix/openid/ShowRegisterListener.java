/*
 * Switches from login to registration: the click closes the owner's login dialog, then opens the
 * registration dialog with the same activity, appId and account callback, so the registration
 * result reaches the caller that started login.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

	class ShowRegisterListener implements View.OnClickListener
	{
		final IpayAccountApi owner;
		final Activity activity;
		final String appId;
		final IAccountCallback accountCallback;
		
		ShowRegisterListener(IpayAccountApi ipayAccountApi, Activity activity, String appId, IAccountCallback iAccountCallback)
		{
			owner = ipayAccountApi;
			this.activity = activity;
			this.appId = appId;
			accountCallback = iAccountCallback;
		}

		@Override
		public void onClick(View v)
		{
            owner.loginDialog.dismiss();
            Logger.error("注册调用  ");
            owner.showRegisterDialog(activity, appId, accountCallback);
		}
	}
