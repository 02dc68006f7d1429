package com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;

/**
 * 代码构造的按钮背景(普通/按下两种状态)和按钮图标
 */
public final class ButtonDrawables {

	public static Drawable createStateDrawable(Drawable normal, Drawable pressed) {
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_pressed }, pressed);
		d.addState(new int[] {}, normal);
		return d;
	}

	private static Drawable gradient(String top, String bottom, String stroke) {
		GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { Color.parseColor(top), Color.parseColor(bottom) });
		d.setStroke(1, Color.parseColor(stroke));
		d.setCornerRadius(4 * Resources.getSystem().getDisplayMetrics().density);
		return d;
	}

	// 主按钮(确定/支付)
	public static Drawable createPrimaryBackground(Context c) {
		return createStateDrawable(gradient("#ffe37b", "#ffc32b", "#e5a300"),
				gradient("#ffc32b", "#ffa800", "#e5a300"));
	}

	public static Drawable createPayButtonBackground(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable getPayButtonBackground(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable payButtonBackground(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable createCardPayButtonBackground(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable createSubmitBackground(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable getPrimaryButton(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable getPrimaryButtonDrawable(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable sureButtonBackground(Context c) {
		return createPrimaryBackground(c);
	}

	public static Drawable getSureBackground(Context c) {
		return createPrimaryBackground(c);
	}

	// 次按钮(取消/获取验证码)
	public static Drawable createSecondaryBackground(Context c) {
		return createStateDrawable(gradient("#fafafa", "#e1e1e1", "#b0b0b0"),
				gradient("#e1e1e1", "#cccccc", "#b0b0b0"));
	}

	public static Drawable cancelButtonBackground(Context c) {
		return createSecondaryBackground(c);
	}

	public static Drawable getCancelButton(Context c) {
		return createSecondaryBackground(c);
	}

	public static Drawable getSecondaryButton(Context c) {
		return createSecondaryBackground(c);
	}

	public static Drawable getSecondaryButtonDrawable(Context c) {
		return createSecondaryBackground(c);
	}

	public static Drawable getCodeButton(Context c) {
		return createSecondaryBackground(c);
	}

	// 支付方式格子
	public static Drawable getButtonBackground(Context c) {
		return createStateDrawable(BackgroundDrawables.getNormal(), BackgroundDrawables.getSelectedBackground(c));
	}

	public static Drawable getPayItemBackground(Context c) {
		return getButtonBackground(c);
	}

	public static Drawable getPayTypeButtonBackground(Context c) {
		return getButtonBackground(c);
	}

	public static Drawable getCardBackground(Context c) {
		return getButtonBackground(c);
	}

	public static Drawable getFastPayBackground(Context c) {
		return getButtonBackground(c);
	}

	public static Drawable getMoreButtonBackground(Context c) {
		return getButtonBackground(c);
	}

	public static Drawable morePayBackground(Context c) {
		return getButtonBackground(c);
	}

	// 文字链接: 平时透明, 按下变灰
	public static Drawable linkBackground() {
		return createStateDrawable(new GradientDrawable(), BackgroundDrawables.shape("#e0e0e0", null, 3));
	}

	public static Drawable createLinkBackground() {
		return linkBackground();
	}

	public static Drawable getTextButtonBackground() {
		return linkBackground();
	}

	public static Drawable createChargeOptionBackground() {
		return linkBackground();
	}

	// 图标
	public static Drawable getChargeIcon() {
		return ResourceHelper.getDrawable("pay_charge_icon");
	}

	public static Drawable chargeImage() {
		return getChargeIcon();
	}

	public static Drawable getArrowIcon(Context c) {
		return ResourceHelper.getDrawable("pay_right_arrow");
	}
}
