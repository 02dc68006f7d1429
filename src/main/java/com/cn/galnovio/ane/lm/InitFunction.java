/*
 * Calls SDKApi.init and Res.setPkgName for the current activity, then broadcasts "init,ok" so
 * MyReceiver passes it to ActionScript as a status event. The broadcast is sent without checking
 * whether init worked.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selrovan.usersdk.Res;
import com.fentenix.mpay.ifmgr.SDKApi;

public class InitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String appid="YOUR_APP_ID";
		android.util.Log.e("galnovio","LM initsdk..");

    	Activity activity=context.getActivity();//获取主类
    	android.util.Log.e("galnovio", "LM initsdk call...");
    	SDKApi.init(activity, 0,appid);
    	Res.setPkgName(activity.getApplicationContext().getPackageName()); 
    	
    	Intent mintent = new Intent(MyReceiver.MYARECEIVER_ACTION);
    	mintent.putExtra(CallBackContext.DATA_RECEIVE, "init"+",ok");
    	// Limiting the intent to the app's own package means only this app's receivers get it.
    	mintent.setPackage(activity.getPackageName());
    	activity.sendBroadcast(mintent);
    	android.util.Log.e("galnovio","LM initsdk call end...");
    	return null;
	}

}
