/*
 * Receives the result of an announcement fetch and stores the text on the owner. It then closes
 * the waiting progress dialog and opens the login dialog.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.app.ProgressDialog;

	class LoginAfficheCallback implements AfficheCallback
	{
		final IpayAccountApi owner;
		final ProgressDialog progress;
		final Activity activity;
		final String appId;
		final IAccountCallback accountCallback;
		
		LoginAfficheCallback(IpayAccountApi ipayAccountApi, ProgressDialog progress, Activity activity, String appId, IAccountCallback iAccountCallback)
		{
			owner = ipayAccountApi;
			this.progress = progress;
			this.activity = activity;
			this.appId = appId;
			accountCallback = iAccountCallback;
		}

		@Override
		public void onCallBack(int rCode, String afficheStr)
		{
            if (rCode == RETCODE_SUCCESS) {
                owner.afficheStr = afficheStr;
            } else {
                // Any non-success code resets the text to empty, which also discards text left
                // from an earlier fetch.
                owner.afficheStr = "";
            }
            progress.dismiss();
            // The login dialog is opened on both success and failure, so a failed announcement
            // fetch does not stop login.
            owner.showLoginDialog(activity, appId, accountCallback, true);
		}

	}
