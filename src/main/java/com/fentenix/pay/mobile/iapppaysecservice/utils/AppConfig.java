package com.fentenix.pay.mobile.iapppaysecservice.utils;

/**
 * 界面模式开关
 */
public final class AppConfig {
	public static boolean isLandscape;
	public static boolean isTablet;
	public static boolean isWideScreen;
	public static boolean useAltLayout;
	public static boolean useWideLayout;
	public static boolean isSimpleMode;
	public static boolean customUi;
	public static boolean showTitleBar = true;
	public static boolean isTitleBarHidden;
	public static boolean denoListEnabled;
	public static boolean useFixedAmount;
}
