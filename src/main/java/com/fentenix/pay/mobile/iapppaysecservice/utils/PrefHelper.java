package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * SharedPreferences封装; SecureString以本机密钥3DES加密后保存
 */
public final class PrefHelper {
	private static final String DEFAULT_FILE = "pay_config";
	private final SharedPreferences prefs;
	private final String secureKey;

	public PrefHelper(Context context) {
		this(context, DEFAULT_FILE);
	}

	public PrefHelper(Context context, String file) {
		prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		// 本机密钥: ANDROID_ID与包名的摘要取前24位
		secureKey = DesProxy.digest(Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID) + context.getPackageName()).substring(0, 24);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public String getConfigString(String key, String defValue) {
		return getString(key, defValue);
	}

	public String getConfigValue(String key, String defValue) {
		return getString(key, defValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public String getSecureString(String key, String defValue) {
		String value = prefs.getString(key, null);
		if (value == null)
			return defValue;
		value = DesProxy.decrypt(value, secureKey);
		return value == null ? defValue : value;
	}

	public void putSecureString(String key, String value) {
		putString(key, DesProxy.encrypt(value, secureKey));
	}

	public void clear() {
		prefs.edit().clear().commit();
	}
}
