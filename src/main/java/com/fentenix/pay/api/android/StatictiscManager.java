package com.fentenix.pay.api.android;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

import java.io.File;

/**
 * 渠道号文件: 应用文件目录下的"acid"
 */
public final class StatictiscManager {
	private static final String ACID_FILE = "acid";

	public static boolean isAcidFileExist(Context context) {
		return new File(context.getFilesDir(), ACID_FILE).exists();
	}

	public static String readAcidFromFile(Context context) {
		return DeviceUtils.readFlag(context, ACID_FILE);
	}
}
