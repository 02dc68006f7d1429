/*
 * Opens the login screen and reports the outcome to ActionScript by broadcast instead of by return
 * value, because the result arrives later through callbacks. Each callback sends a "login,…"
 * string to MyReceiver: "login,err,notoken" on failure or "login,<userId>,notoken" on success.
 * SDKApi is initialised here with 1 as its second argument, where InitFunction passes 0.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selrovan.model.ErrorMsg;
import com.selrovan.model.LoginErrorMsg;
import com.selrovan.usersdk.Account;
import com.selrovan.usersdk.AccountManager;
import com.selrovan.usersdk.CallBackListener;
import com.selrovan.usersdk.Res;
import com.fentenix.mpay.ifmgr.SDKApi;

public class LoginActivityFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context,FREObject[] args) {
		final Activity activity=context.getActivity();
		android.util.Log.e("galnovio","LM init begin");
		SDKApi.init(activity, 1, "YOUR_APP_ID");
		android.util.Log.e("galnovio","LM init end");
		Res.setPkgName(activity.getApplicationContext().getPackageName()); 
		android.util.Log.e("galnovio","LM login begin");
		try {
			// Returns before the user finishes, so call returns null at once; an exception while
			// opening the screen is only logged and sends no broadcast.
			AccountManager.openYYHLoginActivity(activity, 1, new CallBackListener(){

				// General error: reports failure but leaves the login screen open.
				@Override
				public void onError(Activity loginActivity, ErrorMsg msg) {
					android.util.Log.e("galnovio","LM  01 "+ "ErrorMsg="+msg);
					Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
					intent.putExtra(CallBackContext.DATA_RECEIVE, "login"+","+"err"+","+"notoken");
					intent.setPackage(activity.getPackageName());
					activity.sendBroadcast(intent);
				}

				@Override
				public void onLoginError(Activity loginActivity, LoginErrorMsg msg) {
				
					// Only statuses 100, 201 and 202 are handled; any other status sends nothing,
					// and only 100 also closes the login screen.
					if (msg.status==100){
						android.util.Log.e("galnovio","LM  login exit");
						Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
						intent.putExtra(CallBackContext.DATA_RECEIVE, "login"+","+"err"+","+"notoken");
						intent.setPackage(activity.getPackageName());
						activity.sendBroadcast(intent);//发送一个广播给myreceiver，诸如swf程序
						loginActivity.finish();
					}
					if (msg.status==201){
						android.util.Log.e("galnovio","LM  login app_id == null");
						Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
						intent.putExtra(CallBackContext.DATA_RECEIVE, "login"+","+"err"+","+"notoken");
						intent.setPackage(activity.getPackageName());
						activity.sendBroadcast(intent);
					}
					if (msg.status==202){
						android.util.Log.e("galnovio","LM  login app_key == null");
						Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
						intent.putExtra(CallBackContext.DATA_RECEIVE, "login"+","+"err"+","+"notoken");
						intent.setPackage(activity.getPackageName());
						activity.sendBroadcast(intent);
					}
					
				}

						// The user ID becomes the second field of the payload, e.g.
						// "login,12345,notoken"; the token field is always the literal "notoken".
						@Override
						public void onLoginSuccess(Activity loginActivity, Account account) {
							android.util.Log.e("galnovio","LM userId = " + account.userId);
							android.util.Log.e("galnovio","LM username = " + account.userName);
							Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
							intent.putExtra(CallBackContext.DATA_RECEIVE, "login"+","+account.userId+","+"notoken");
							intent.setPackage(activity.getPackageName());
							activity.sendBroadcast(intent);
							android.util.Log.e("galnovio","LM login seccesfully ");
							loginActivity.finish();
						}
			});
			
		}catch (Exception e){
			android.util.Log.e("galnovio","LM exception"+e.getMessage());
			android.util.Log.e("galnovio","LM exception"+e.fillInStackTrace());
		}
		android.util.Log.e("galnovio","LM login end");
		return null;
	}
	

}
