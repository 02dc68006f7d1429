package com.fentenix.fastpay.resource;

import android.content.Context;

public final class ResourceHelper {
	public static int getId(Context context, String attrName) {
		return getIdentifier2(context, "id", attrName);
	}

	private static int getIdentifier2(Context context, String type,
			String attrName) {
		if (context == null)
			throw new NullPointerException("the context is null");
		if (type == null || type.trim().length() == 0)
			throw new NullPointerException("the type is null or empty");
		if (attrName == null || attrName.trim().length() == 0)
			throw new NullPointerException("the attrNme is null or empty");
		return context.getResources().getIdentifier(
				attrName, type,
				context.getApplicationContext().getPackageName());
	}
	
	public static int getLayout(Context context, String attrName) {
		return getIdentifier2(context, "layout", attrName);
	}
	
	public static int getStyle(Context context, String attrName) {
		return getIdentifier2(context, "style", attrName);
	}

	public static int getDrawable(Context context, String attrName) {
		return getIdentifier2(context, "drawable", attrName);
	}
	
	public static int getArray(Context context, String attrName) {
		return getIdentifier2(context, "array", attrName);
	}
	
	public static String getString2(Context context, String key) {
		return context.getResources().getString(
				getIdentifier2(context, "string", key));
	}
	
	public static String getString(Context context, String key) {
		return getString2(context, key);
	}

	public static String[] getStringArray2(Context context, String key) {
		return context.getResources().getStringArray(
				getIdentifier2(context, "array", key));
	}
}
