package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import com.fentenix.mpay.core.ContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 设备、SIM卡与网络信息
 */
public final class DeviceUtils {
	private static final AtomicInteger notificationId = new AtomicInteger(1000);

	/** 渠道号: 应用meta-data "channel", 缺省 general */
	public static String getChannelId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("channel") != null)
				return String.valueOf(info.metaData.get("channel"));
		} catch (Exception e) {
			Logger.log("DeviceUtils", "getChannelId()", e.toString());
		}
		return "general";
	}

	public static String getVersionSuffix(Context context) {
		return getChannelId(context);
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getImsi(Context context) {
		try {
			String imsi = telephony(context).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getSubscriberId(Context context) {
		return getImsi(context);
	}

	/** IMEI, 取不到时用ANDROID_ID */
	public static String getDeviceId(Context context) {
		String id = null;
		try {
			id = telephony(context).getDeviceId();
		} catch (Exception e) {
			Logger.log("DeviceUtils", "getDeviceId()", e.toString());
		}
		if (TextUtils.isEmpty(id))
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getTerminalId(Context context) {
		return getDeviceId(context);
	}

	/** 运营商代码(MCC+MNC), 如46000 */
	public static String getOperator(Context context) {
		String op = telephony(context).getSimOperator();
		return op == null ? "" : op;
	}

	public static boolean isChinaMobile(String imsiOrOperator) {
		return imsiOrOperator != null && (imsiOrOperator.startsWith("46000")
				|| imsiOrOperator.startsWith("46002") || imsiOrOperator.startsWith("46007"));
	}

	public static boolean isChinaUnicom(String imsiOrOperator) {
		return imsiOrOperator != null && (imsiOrOperator.startsWith("46001")
				|| imsiOrOperator.startsWith("46006"));
	}

	public static boolean isChinaTelecom(String imsiOrOperator) {
		return imsiOrOperator != null && (imsiOrOperator.startsWith("46003")
				|| imsiOrOperator.startsWith("46005") || imsiOrOperator.startsWith("46011"));
	}

	public static boolean isUnicom(String operator) {
		return isChinaUnicom(operator);
	}

	public static boolean isTelecom(String operator) {
		return isChinaTelecom(operator);
	}

	public static boolean isMobileOperator() {
		return isChinaMobile(getOperator(ContextHolder.getInstance().context));
	}

	public static boolean isUnicomOperator() {
		return isChinaUnicom(getOperator(ContextHolder.getInstance().context));
	}

	public static boolean isSimReady(Context context) {
		return telephony(context).getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static boolean hasSimCard(Context context) {
		return isSimReady(context);
	}

	public static boolean hasSim(Context context) {
		return isSimReady(context);
	}

	/** 移动短信计费(20)需配置计费点价格 */
	public static boolean isSmsPayEnabled() {
		return !TextUtils.isEmpty(new PrefHelper(ContextHolder.getInstance().context)
				.getString("key_bill_price_feeid", ""));
	}

	/** 互联卡(19)需配置面值列表 */
	public static boolean isWiyunEnabled() {
		return !TextUtils.isEmpty(new PrefHelper(ContextHolder.getInstance().context)
				.getString("wipay_channel_list", ""));
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** "wifi", "mobile"或"none" */
	public static String getNetworkType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return "none";
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** 读应用文件目录下的标记文件, 没有时返回"" */
	public static String readFlag(Context context, String name) {
		File file = new File(context.getFilesDir(), name);
		if (!file.exists())
			return "";
		try {
			return new String(Files.readAllBytes(file.toPath()), "UTF-8").trim();
		} catch (IOException e) {
			Logger.log("DeviceUtils", "readFlag()", e.toString());
			return "";
		}
	}

	public static void unzip(File zipFile, String dirPath) throws IOException {
		ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
		try {
			byte[] buffer = new byte[4096];
			ZipEntry entry;
			while ((entry = zin.getNextEntry()) != null) {
				File out = new File(dirPath, entry.getName());
				if (!out.getCanonicalPath().startsWith(new File(dirPath).getCanonicalPath() + File.separator))
					throw new IOException("zip entry outside " + dirPath + ": " + entry.getName());
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				OutputStream os = new FileOutputStream(out);
				int len;
				while ((len = zin.read(buffer)) > 0)
					os.write(buffer, 0, len);
				os.close();
			}
		} finally {
			zin.close();
		}
	}

	public static int nextNotificationId() {
		return notificationId.incrementAndGet();
	}

	public static void hideKeyboard(Activity activity) {
		if (activity.getCurrentFocus() != null)
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}

	public static void hideSoftKeyboard(Activity activity) {
		hideKeyboard(activity);
	}

	public static void hideSoftInput(Activity activity) {
		hideKeyboard(activity);
	}

	public static void hideInput(Activity activity) {
		hideKeyboard(activity);
	}

	public static float dpToPx(Context context, int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	public static float getDimen(Context context, int dp) {
		return dpToPx(context, dp);
	}

	public static float getCornerRadius(Context context, int dp) {
		return dpToPx(context, dp);
	}
}
