package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;

/**
 * dp与像素换算
 */
public final class DensityUtil {

	public static int dip2px(float dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dp2px(float dp, Context context) {
		return dip2px(dp, context);
	}

	public static int dpToPx(float dp, Context context) {
		return dip2px(dp, context);
	}

	public static int dipToPx(float dp, Context context) {
		return dip2px(dp, context);
	}

	public static int toPx(float dp, Context context) {
		return dip2px(dp, context);
	}

	/** 按钮文字大小(sp) */
	public static float getButtonTextSize(Context context) {
		return 16;
	}
}
