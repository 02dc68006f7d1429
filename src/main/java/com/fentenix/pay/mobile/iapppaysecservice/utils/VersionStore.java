package com.fentenix.pay.mobile.iapppaysecservice.utils;

import com.fentenix.mpay.core.ContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * 资源包版本: 外部版本取下载解压到应用目录的version.properties, 内部版本取jar内的/assets/version.properties
 */
public final class VersionStore {
	private static final Properties general = new Properties();
	private static final Properties inner = new Properties();

	public static void load() {
		general.clear();
		inner.clear();
		try {
			File file = new File(ContextHolder.getInstance().context.getFilesDir(), "version.properties");
			if (file.exists()) {
				InputStream in = new FileInputStream(file);
				general.load(in);
				in.close();
			}
			InputStream in = VersionStore.class.getResourceAsStream("/assets/version.properties");
			if (in != null) {
				inner.load(in);
				in.close();
			}
		} catch (Exception e) {
			Logger.log("VersionStore", "load()", e.toString());
		}
	}

	public static String getGeneralVersion(String key) {
		return general.getProperty(key);
	}

	public static String getInnerVersion(String key) {
		return inner.getProperty(key);
	}
}
