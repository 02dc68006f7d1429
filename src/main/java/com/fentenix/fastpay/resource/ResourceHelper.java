/*
 * Resolves resource IDs by name and type in the application's package at run time, so callers can
 * use layouts, styles, IDs, drawables, strings and arrays without compile-time constants. Every
 * public method passes through getIdentifier. It throws NullPointerException for a null context or
 * for a blank type or name. The string helpers then load the value behind the ID they found.
 */
package com.fentenix.fastpay.resource;

import android.content.Context;

public final class ResourceHelper {
	public static int getId(Context context, String attrName) {
		return getIdentifier(context, "id", attrName);
	}

	private static int getIdentifier(Context context, String type,
			String attrName) {
		if (context == null)
			throw new NullPointerException("the context is null");
		if (type == null || type.trim().length() == 0)
			throw new NullPointerException("the type is null or empty");
		if (attrName == null || attrName.trim().length() == 0)
			throw new NullPointerException("the attrNme is null or empty");
		// Resources.getIdentifier returns 0 when no resource has that name, and getString or
		// getStringArray then throws Resources.NotFoundException for ID 0.
		return context.getResources().getIdentifier(
				attrName, type,
				context.getApplicationContext().getPackageName());
	}
	
	public static int getLayout(Context context, String attrName) {
		return getIdentifier(context, "layout", attrName);
	}
	
	public static int getStyle(Context context, String attrName) {
		return getIdentifier(context, "style", attrName);
	}

	public static int getDrawable(Context context, String attrName) {
		return getIdentifier(context, "drawable", attrName);
	}
	
	public static int getArray(Context context, String attrName) {
		return getIdentifier(context, "array", attrName);
	}
	
	public static String getString2(Context context, String key) {
		return context.getResources().getString(
				getIdentifier(context, "string", key));
	}
	
	/**
	 * getString just delegates to getString2.
	 */
	public static String getString(Context context, String key) {
		return getString2(context, key);
	}

	public static String[] getStringArray(Context context, String key) {
		return context.getResources().getStringArray(
				getIdentifier(context, "array", key));
	}
}
