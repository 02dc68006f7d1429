/*
 * Opens the account center screen over the AIR app's current activity when ActionScript calls
 * "center", and returns null without reporting any result back.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selrovan.usersdk.AccountManager;

public class AccountFunction implements FREFunction {
    @Override
	public FREObject call(FREContext context,FREObject[] args) {
		Activity activity = context.getActivity();
		android.util.Log.e("galnovio","LM account begin");
		AccountManager.openYYHAccountCenter(activity, 0,false);
		return null;
	}
}
