package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Version implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Activity activity = context.getActivity();
			//检查更新: spid 和 path 交给 DownLoadActivity
			Intent intent = new Intent(activity, DownLoadActivity.class);
			intent.putExtra("spid", args[0].getAsString());
			intent.putExtra("path", args[1].getAsString());
			activity.startActivity(intent);
		} catch (Exception e) {
			android.util.Log.d("galnovio","LM version err " + e.getMessage());
		}
		return null;
	}

}
