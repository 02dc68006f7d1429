package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.mpay.ifmgr.SDKApi;

import java.util.HashMap;
import java.util.Map;

public class PayActivityFunction implements FREFunction {
	private static final String[] KEYS = {"appid", "waresid", "quantity", "exorderno", "price", "signvalue", "cpprivateinfo", "notifyurl"};

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		final Activity activity = context.getActivity();
		android.util.Log.e("galnovio","LM pay begin");
		try {
			Map<String, String> params = new HashMap<String, String>();
			for (int i = 0; i < KEYS.length; i++) {
				params.put(KEYS[i], args[i].getAsString());
			}
			SDKApi.startPay(activity, params, new IPayResultCallback() {

				@Override
				public void onPayResult(int retCode, String sign, String data) {
					android.util.Log.e("galnovio","LM pay result = " + retCode);
					Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
					intent.putExtra(CallBackContext.DATA_RECEIVE, "pay"+","+retCode+","+data);
					intent.setPackage(activity.getPackageName());
					activity.sendBroadcast(intent);
				}
			});
		} catch (Exception e) {
			android.util.Log.e("galnovio","LM pay exception"+e.getMessage());
		}
		android.util.Log.e("galnovio","LM pay end");
		return null;
	}

}
