/*
 * Writes the first ActionScript argument to the Android error log; a missing or unreadable
 * argument is ignored, and the function returns null.
 */
package com.cn.galnovio.ane.lm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Log implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String show=args[0].getAsString();
			android.util.Log.e("galnovio","LM 06 " + show);
		}catch (Exception e){
		}
		return null;
	}

}
