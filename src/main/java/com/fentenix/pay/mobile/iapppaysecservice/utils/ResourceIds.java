package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.graphics.drawable.Drawable;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;

/**
 * 按名称取资源, 与ResourceHelper共用同一套id和上下文
 */
public final class ResourceIds {

	public static int getId(String name) {
		return ResourceHelper.getId(name);
	}

	public static Drawable getDrawable(String name) {
		return ResourceHelper.getDrawable(name);
	}

	public static String getString(String name) {
		return ResourceHelper.getString(name);
	}

	public static String getText(String name) {
		return getString(name);
	}

	public static String getTitle(String name) {
		return getString(name);
	}

	public static String getArgs(String name) {
		return getString(name);
	}

	public static String getResourcePath() {
		return ResourceHelper.getResourcePath();
	}
}
