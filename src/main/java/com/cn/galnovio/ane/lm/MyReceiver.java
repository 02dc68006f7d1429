/*
 * Forwards each broadcast carrying MYARECEIVER_ACTION to ActionScript: the "data" extra becomes
 * the level of a status event whose code is "data", e.g. "init,ok". Events go to the FREContext
 * given at construction.
 */
package com.cn.galnovio.ane.lm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;

public class MyReceiver extends BroadcastReceiver {
	private FREContext context;
	public final static String  MYARECEIVER_ACTION="com.cn.galnovio.ane.lm.myreceiver";
	public MyReceiver(FREContext context) {
		android.util.Log.e("galnovio","LM 41 09");
		this.context=context;
	}
	@Override
	public void onReceive(Context ctx, Intent intent) {
		Bundle bundle=intent.getExtras();
		String data=bundle.getString(CallBackContext.DATA_RECEIVE);
		android.util.Log.e("galnovio","LM 09 40 090="+data);
		context.dispatchStatusEventAsync(CallBackContext.DATA_RECEIVE, data);
	}

}
