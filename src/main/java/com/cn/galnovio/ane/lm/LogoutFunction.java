/*
 * Only logs the call and returns null; nothing is cleared or reported to ActionScript.
 */
package com.cn.galnovio.ane.lm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LogoutFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		android.util.Log.e("galnovio","LM Logout");
		return null;
	}
	

}
