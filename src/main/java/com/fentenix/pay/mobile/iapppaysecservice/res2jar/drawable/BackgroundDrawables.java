package com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 代码构造的背景(圆角/描边/选择器), 代替打包的图片资源
 */
public final class BackgroundDrawables {

	/** 圆角矩形, 圆角以dp计 */
	static GradientDrawable shape(String fill, String stroke, float radiusDp) {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.RECTANGLE);
		d.setColor(Color.parseColor(fill));
		if (stroke != null) {
			d.setStroke(1, Color.parseColor(stroke));
		}
		d.setCornerRadius(radiusDp * Resources.getSystem().getDisplayMetrics().density);
		return d;
	}

	// 页面背景
	public static Drawable createPageBackground(Context c) {
		return shape("#f3f3f3", "#0c9efe", 3);
	}

	public static Drawable getPageBackground(Context c) {
		return createPageBackground(c);
	}

	public static Drawable pageBackground(Context c) {
		return createPageBackground(c);
	}

	public static Drawable getBackgroundDrawable(Context c) {
		return createPageBackground(c);
	}

	// 对话框背景
	public static Drawable dialogBackground(Context c) {
		return shape("#f3f3f3", "#0c9efe", 3);
	}

	public static Drawable getDialogBackground(Context c) {
		return dialogBackground(c);
	}

	// 面板, 表单, 分组框
	public static Drawable getPanelBackground(Context c) {
		return shape("#ffffff", "#b0b0b0", 5);
	}

	public static Drawable panelBackground(Context c) {
		return getPanelBackground(c);
	}

	public static Drawable createFormBackground(Context c) {
		return getPanelBackground(c);
	}

	public static Drawable getGroupBackground(Context c) {
		return getPanelBackground(c);
	}

	public static Drawable sectionBackground(Context c) {
		return getPanelBackground(c);
	}

	public static Drawable getAccountBackground(Context c) {
		return getPanelBackground(c);
	}

	public static Drawable createCardInputBackground(Context c) {
		return getPanelBackground(c);
	}

	public static Drawable getEditTextBackground(Context c) {
		return getPanelBackground(c);
	}

	public static Drawable columnBackground() {
		return getPanelBackground(null);
	}

	public static Drawable getDenoBackground() {
		return getPanelBackground(null);
	}

	// 格子(面额/支付方式)未选中
	public static Drawable getNormal() {
		return shape("#ffffff", "#b0b0b0", 3);
	}

	public static Drawable getNormalBackground() {
		return getNormal();
	}

	public static Drawable getNormalDrawable() {
		return getNormal();
	}

	public static Drawable normalBackground() {
		return getNormal();
	}

	public static Drawable unselectedBackground() {
		return getNormal();
	}

	public static Drawable createItemBackground() {
		return getNormal();
	}

	public static Drawable getButtonBackground() {
		return getNormal();
	}

	// 选中的格子和标签页
	public static Drawable getSelectedBackground(Context c) {
		return shape("#fff4e0", "#ff9933", 3);
	}

	public static Drawable getTabSelected(Context c) {
		return getSelectedBackground(c);
	}

	public static Drawable createTabBackground(Context c) {
		return getSelectedBackground(c);
	}

	// 格子选择器: 按下时高亮
	public static Drawable createGridSelector() {
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_pressed }, getSelectedBackground(null));
		d.addState(new int[] {}, new GradientDrawable());
		return d;
	}

	public static Drawable getGridSelector() {
		return createGridSelector();
	}

	public static Drawable gridSelector() {
		return createGridSelector();
	}

	// 优惠/提示角标
	public static Drawable createDiscountBackground(Context c) {
		return shape("#ff9933", null, 3);
	}

	public static Drawable getDiscountBackground(Context c) {
		return createDiscountBackground(c);
	}

	public static Drawable getDiscountTagBackground(Context c) {
		return createDiscountBackground(c);
	}

	public static Drawable getItemBackground(Context c) {
		return createDiscountBackground(c);
	}

	public static Drawable getTipBackground(Context c) {
		return createDiscountBackground(c);
	}
}
