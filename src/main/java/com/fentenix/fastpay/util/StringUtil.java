package com.fentenix.fastpay.util;

import android.text.TextUtils;

public final class StringUtil {
	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/** 卡号只显示前4位和后4位 */
	public static String maskCardNo(String cardNo) {
		if (isEmpty(cardNo) || cardNo.length() < 8)
			return cardNo;
		return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
	}

	public static boolean check(String str) {
		return !isEmpty(str) && !"null".equals(str);
	}
}
