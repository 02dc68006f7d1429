/*
 * Saves the first argument as the integer "music" in the private "LM" preferences, which Config
 * reads back with a default of 1. A missing or non-integer argument throws before the write, so
 * the stored value stays unchanged.
 */
package com.cn.galnovio.ane.lm;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MUSIC implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			android.util.Log.e("galnovio","LM 07 11 ");
			SharedPreferences sp=context.getActivity().getSharedPreferences("LM", 
				Context.MODE_PRIVATE);//加载本地已经存在的sharedpreferences
			android.util.Log.e("galnovio","LM 07 = " + args[0].getAsInt());
			sp.edit().putInt("music", args[0].getAsInt()).commit();
			android.util.Log.e("galnovio","LM 31 07 21 " + args[0].getAsInt());		
		}catch(Exception e){
			e.fillInStackTrace();
		}
		return null;
	}

}
