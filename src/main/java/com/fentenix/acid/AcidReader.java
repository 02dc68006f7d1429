package com.fentenix.acid;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * 读取APK中的渠道号(ACID): 写在APK(zip)的注释里
 */
public final class AcidReader {

	public static String readAcid(File apk) throws Exception {
		ZipFile zip = new ZipFile(apk);
		try {
			String comment = zip.getComment();
			return comment == null ? "" : comment.trim();
		} finally {
			zip.close();
		}
	}
}
