package com.cn.galnovio.ane.lm;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Xing implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject ret = null;
		try {
			//机型
			ret = FREObject.newObject(Build.MODEL);
			android.util.Log.e("galnovio","LM xing = " + Build.MODEL);
		} catch (Exception e) {
			android.util.Log.d("galnovio","LM xing err " + e.getMessage());
		}
		return ret;
	}

}
