package com.fentenix.pay.mobile.iapppaysecservice.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 分转为"x.xx"加单位 */
	public static String formatAmount(int fen, String unit) {
		return String.format(Locale.US, "%d.%02d", fen / 100, Math.abs(fen % 100)) + unit;
	}

	public static String formatPrice(int fen, String unit) {
		return formatAmount(fen, unit);
	}

	public static String formatCoins(int fen, String unit) {
		return formatAmount(fen, unit);
	}

	public static String formatAibeibi(String coins) {
		return stripTrailingZeros(coins);
	}

	/** 橙色突出显示(Html) */
	public static String highlight(String text) {
		return "<font color=\"#ff6600\">" + text + "</font>";
	}

	public static String wrapHtml(String text) {
		return highlight(text);
	}

	/** "1.50"→"1.5", "2.0"→"2" */
	public static String stripTrailingZeros(String num) {
		if (num == null || num.indexOf('.') < 0)
			return num;
		num = num.replaceAll("0+$", "");
		return num.endsWith(".") ? num.substring(0, num.length() - 1) : num;
	}

	/** yyyyMMddHH */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyyMMddHH", Locale.US).format(new Date());
	}

	public static String currentHour() {
		return getCurrentTime();
	}
}
