package com.fentenix.pay.api.android;

import android.content.Context;

import com.fentenix.acid.AcidReader;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.File;

public final class PayUtil {

	/** 从本应用APK读渠道号, 读不到返回"" */
	public static String getAcid(Context context) {
		try {
			return AcidReader.readAcid(new File(context.getApplicationInfo().sourceDir));
		} catch (Exception e) {
			Logger.debug(e.toString());
			return "";
		}
	}
}
