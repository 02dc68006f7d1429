package com.fentenix.openid;

import android.app.Activity;
import android.app.ProgressDialog;

	class IpayAccountApiClosure19 implements AffictCallback
	{
		final IpayAccountApi owner;
		final ProgressDialog progress;
		final Activity activity;
		final String appId;
		final IAccountCallback accountCallback;
		
		IpayAccountApiClosure19(IpayAccountApi loginhelper, ProgressDialog progress, Activity activity, String appId, IAccountCallback iAccountCallback)
		{
			owner = loginhelper;
			this.progress = progress;
			this.activity = activity;
			this.appId = appId;
			accountCallback = iAccountCallback;
		}

		@Override
		public void onCallBack(int rCode, String afficheStr)
		{
            if (rCode == 34950) {
                owner.afficheStr = afficheStr;
            } else {
                owner.afficheStr = "";
            }
            progress.dismiss();
            owner._loginUI(activity, appId, accountCallback, true);
		}

	}
