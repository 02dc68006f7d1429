/*
 * Builds in code a white full-screen layout: a title bar from Bind_titlebar, a text line, a bind
 * button and an exit button, returning the outer FrameLayout. No click handling is set here;
 * callers find the views by ID_BIND_TXT, ID_NOW_BIND_BTN and ID_CANCEL_BTN and attach their own.
 * Every size is passed through DensityUtil.dip2px with this context before use.
 */
package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public class Account_ui {
	/**
	 * The three ids are consecutive, 2180, 2181 and 2182, and must not clash with other ids in the
	 * same view tree or findViewById may return a different view.
	 */
	public static final int ID_NOW_BIND_BTN = 2180;
	public static final int ID_CANCEL_BTN = ID_NOW_BIND_BTN + 1;
	public static final int ID_BIND_TXT = ID_NOW_BIND_BTN + 2;

	public static View getView(Activity context) {
		// 一般的边距
		int ITEM_PADDING = DensityUtil.dip2px(10, context);
		int MIM_WIDTH = DensityUtil.dip2px(280, context);
		int MARGIN = DensityUtil.dip2px(20, context);
		int MARGIN_BOTTOM = DensityUtil.dip2px(70, context);

		int BUTTON_HEIIGHT = DensityUtil.dip2px(40, context);
		int BUTTON_PADDING = DensityUtil.dip2px(7, context);
		int MARIN_TOP = DensityUtil.dip2px(5, context);
		// 最外层容器
		FrameLayout topLayout = new FrameLayout(context);
		// Fills the parent in both directions, so the white background set below covers all the
		// space it is given.
		ViewGroup.LayoutParams parentLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		topLayout.setLayoutParams(parentLayoutParams);
		// 第二层UI容器
		LinearLayout contentLayout = new LinearLayout(context);
		topLayout.setBackgroundColor(0XFFFFFFFF);
		topLayout.addView(contentLayout);
		FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// The column's measured width stays at least MIM_WIDTH when the parent allows it.
		contentLayout.setMinimumWidth(MIM_WIDTH);
		// titlebar
		FrameLayout titleBarContainer = new FrameLayout(context);
		// init runs before getId so the helper is set up with this context when it resolves the
		// "titlebar" id.
		ResourceHelper.init(context);
		titleBarContainer.setId(ResourceHelper.getId("titlebar"));
		LinearLayout.LayoutParams titleBarContainerLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleBarContainer.setLayoutParams(titleBarContainerLayoutParams);
		titleBarContainer.addView(Bind_titlebar.getView(context));
		contentLayout.addView(titleBarContainer);

		LinearLayout inputInfo_layout = new LinearLayout(context);
		// Only the text view goes into this inner layout; both buttons are added to contentLayout
		// after it, so they sit below the text with their own margins.
		LinearLayout.LayoutParams inputInfo_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		inputInfo_layout.setOrientation(LinearLayout.VERTICAL);
		inputInfo_layoutParams.setMargins(ITEM_PADDING, MARGIN, ITEM_PADDING, 0);
		inputInfo_layout.setLayoutParams(inputInfo_layoutParams);
		contentLayout.addView(inputInfo_layout);

		TextView title = new TextView(context);
		title.setId(ID_BIND_TXT);
		LinearLayout.LayoutParams titlelayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Left margin is zero because inputInfo_layout already sets ITEM_PADDING on both sides;
		// with ITEM_PADDING of p pixels, the text starts p from the column's left edge and ends 2p
		// from its right.
		titlelayoutParams.setMargins(0, 0, ITEM_PADDING, MARIN_TOP);
		title.setLayoutParams(titlelayoutParams);
		title.setText("当前账户绑定手机号码位：\n 其他功能，敬请期待！");
		title.setTextColor(0XFF000000);
		title.setTextSize(16);
		inputInfo_layout.addView(title);

		Button bindBtn = new Button(context);
		bindBtn.setId(ID_NOW_BIND_BTN);
		LinearLayout.LayoutParams bindBtnlayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, BUTTON_HEIIGHT);
		bindBtnlayoutParams.setMargins(ITEM_PADDING, ITEM_PADDING,
				ITEM_PADDING, 0);
		bindBtn.setLayoutParams(bindBtnlayoutParams);
		bindBtn.setText("前往绑定手机号");
		bindBtn.setBackgroundDrawable(ButtonDrawables.getPrimaryButtonDrawable(context));
		bindBtn.setTextColor(Color.parseColor("#E6941A"));
		bindBtn.setPadding(BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING,
				BUTTON_PADDING);
		bindBtn.setTextSize(20);
		contentLayout.addView(bindBtn);

		Button cancleBtn = new Button(context);
		cancleBtn.setId(ID_CANCEL_BTN);
		LinearLayout.LayoutParams cancleBtnlayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, BUTTON_HEIIGHT);
		cancleBtnlayoutParams.setMargins(ITEM_PADDING, ITEM_PADDING,
				ITEM_PADDING, MARGIN_BOTTOM);
		cancleBtn.setLayoutParams(cancleBtnlayoutParams);
		cancleBtn.setText("退出");
		cancleBtn.setBackgroundDrawable(ButtonDrawables.getSecondaryButtonDrawable(context));
		cancleBtn.setTextColor(Color.parseColor("#808080"));
		cancleBtn.setPadding(BUTTON_PADDING, BUTTON_PADDING, BUTTON_PADDING,
				BUTTON_PADDING);
		cancleBtn.setTextSize(20);
		contentLayout.addView(cancleBtn);
		return topLayout;
	}
}
