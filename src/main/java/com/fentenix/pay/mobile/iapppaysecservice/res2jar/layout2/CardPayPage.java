package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.AccountRowView;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * Builds the card payment page in code: a title bar at the top, a pay button pinned to the bottom,
 * and a scrolling form between them with a tip line, four input rows and a warning line.
 */
public final class CardPayPage {
	public static View buildPayPage(Activity activity) {
		RelativeLayout localRelativeLayout1 = new RelativeLayout(activity);
		RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-1,
				-1);
		localRelativeLayout1.setLayoutParams(localLayoutParams1);
		Drawable localDrawable1 = BackgroundDrawables.getPageBackground(activity);
		localRelativeLayout1.setBackgroundDrawable(localDrawable1);

		// 标题栏
		FrameLayout localFrameLayout1 = new FrameLayout(activity);
		// The title bar gets no RelativeLayout rules, so it stays at the parent's top. Its
		// "titlebar" id is what the scroll view's BELOW rule points at.
		ResourceHelper.init(activity);
		localFrameLayout1.setId(ResourceHelper.getId("titlebar"));

		FrameLayout.LayoutParams localLayoutParams2 = new FrameLayout.LayoutParams(-1, -2);

		localFrameLayout1.setLayoutParams(localLayoutParams2);

		View localView1 = TitleBarLayout.createTitleBar(activity);
		localFrameLayout1.addView(localView1);
		localRelativeLayout1.addView(localFrameLayout1);

		// 主体
		ScrollView localScrollView = new ScrollView(activity);
		localScrollView.setId(Id_List.scroll);
		// Keeps the scrollbar visible instead of letting it fade out after scrolling.
		localScrollView.setScrollbarFadingEnabled(false);

		RelativeLayout.LayoutParams localLayoutParams26 = new RelativeLayout.LayoutParams(-1,
				-2);

		localLayoutParams26.topMargin = DensityUtil.dip2px(5.0F, activity);
		// Rule 2 is ABOVE and rule 3 is BELOW. With both edges fixed, RelativeLayout sizes the
		// scroll view to exactly the gap, despite its wrap-content height. That only works if a
		// sibling carries Id_List.pay_btn. The button further down takes its id from
		// ResourceHelper under "pay_btn". RelativeLayout resolves rules by sibling id whatever
		// order the children are added in.
		localLayoutParams26.addRule(2, Id_List.pay_btn);
		ResourceHelper.init(activity);
		localLayoutParams26.addRule(3, ResourceHelper.getId("titlebar"));
		localRelativeLayout1.addView(localScrollView, localLayoutParams26);
		LinearLayout localLinearLayout1 = new LinearLayout(activity);
		FrameLayout.LayoutParams localLayoutParams3 = new FrameLayout.LayoutParams(-1, -2);

		localLinearLayout1.setOrientation(1);
		localScrollView.addView(localLinearLayout1, localLayoutParams3);
		RelativeLayout localRelativeLayout3 = new RelativeLayout(activity);
		LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(-1, -2);
		localLinearLayout1.addView(localRelativeLayout3, localLayoutParams4);
		FrameLayout localFrameLayout2 = new FrameLayout(activity);
		RelativeLayout.LayoutParams localLayoutParams5 = new RelativeLayout.LayoutParams(-2, -2);

		int tipLeftMargin = DensityUtil.dip2px(10.0F, activity);

		localLayoutParams5.leftMargin = tipLeftMargin;
		// Rule 9 with -1 (TRUE) pins the tip frame to the parent's left edge, inset 10 dp.
		localLayoutParams5.addRule(9, -1);
		localRelativeLayout3.addView(localFrameLayout2, localLayoutParams5);
		TextView localTextView1 = new TextView(activity);
		localTextView1.setTextColor(Color.parseColor("#575757"));
		localTextView1.setTextSize(15.0F);
		localTextView1.setId(Id_List.pay_tip);
		ResourceHelper.init(activity);
		String str1 = ResourceHelper.getString("pay_back_aibeibi_text");
		localTextView1.setText(str1);
		FrameLayout.LayoutParams localLayoutParams6 = new FrameLayout.LayoutParams(
				-2, -2);
		localFrameLayout2.addView(localTextView1, localLayoutParams6);
		LinearLayout localLinearLayout2 = new LinearLayout(activity);
		localLinearLayout2.setOrientation(1);
		Drawable localDrawable4 = BackgroundDrawables.getGroupBackground(activity);
		localLinearLayout2.setBackgroundDrawable(localDrawable4);
		LinearLayout.LayoutParams localLayoutParams11 = new LinearLayout.LayoutParams(
				-1, -2);

		int sideMargin = DensityUtil.dip2px(10.0F, activity);
		int groupTopMargin = DensityUtil.dip2px(3.0F, activity);
		localLayoutParams11.setMargins(sideMargin, groupTopMargin, sideMargin, 0);
		localLinearLayout1.addView(localLinearLayout2, localLayoutParams11);
		FrameLayout localFrameLayout3 = new FrameLayout(activity);
		localFrameLayout3.setId(Id_List.card_type);
		LinearLayout.LayoutParams localLayoutParams12 = new LinearLayout.LayoutParams(
				-1, -2);
		localFrameLayout3.setLayoutParams(localLayoutParams12);
		localLinearLayout2.addView(localFrameLayout3);
		// The two spinner rows (card_type, card_deno) get sideMargin padding on all four sides.
		// The account rows below use the smaller rowPadding at top and bottom.
		localFrameLayout3.setPadding(sideMargin, sideMargin, sideMargin, sideMargin);
		View localView6 = SpinnerRowLayout.createSpinnerRow(activity);
		localFrameLayout3.addView(localView6);
		View localView7 = new View(activity);
		localLinearLayout2.addView(localView7);
		// Separators are 1 raw pixel tall and not converted with dip2px, so they stay one pixel
		// thick at every screen density.
		LinearLayout.LayoutParams localLayoutParams13 = new LinearLayout.LayoutParams(
				-1, 1);
		localView7.setLayoutParams(localLayoutParams13);
		localView7.setBackgroundColor(Color.parseColor("#b0b0b0"));
		FrameLayout localFrameLayout4 = new FrameLayout(activity);
		localFrameLayout4.setId(Id_List.card_deno);
		LinearLayout.LayoutParams localLayoutParams14 = new LinearLayout.LayoutParams(
				-1, -2);
		localFrameLayout4.setLayoutParams(localLayoutParams14);
		localLinearLayout2.addView(localFrameLayout4);
		int rowPadding = DensityUtil.dip2px(5.0F, activity);
		localFrameLayout4.setPadding(sideMargin, sideMargin, sideMargin, sideMargin);
		View localView8 = SpinnerRowLayout.createSpinnerRow(activity);
		localFrameLayout4.addView(localView8);
		View localView9 = new View(activity);
		localLinearLayout2.addView(localView9);
		LinearLayout.LayoutParams localLayoutParams15 = new LinearLayout.LayoutParams(
				-1, 1);
		localView9.setLayoutParams(localLayoutParams15);
		localView9.setBackgroundColor(Color.parseColor("#b0b0b0"));
		FrameLayout localFrameLayout5 = new FrameLayout(activity);
		localFrameLayout5.setId(Id_List.card_num);

		LinearLayout.LayoutParams localLayoutParams16 = new LinearLayout.LayoutParams(
				-1, -2);
		localFrameLayout5.setLayoutParams(localLayoutParams16);
		localLinearLayout2.addView(localFrameLayout5);
		localFrameLayout5.setPadding(sideMargin, rowPadding, sideMargin, rowPadding);
		View localView10 = AccountRowView.createView(activity);
		localFrameLayout5.addView(localView10);
		View localView11 = new View(activity);
		localLinearLayout2.addView(localView11);
		LinearLayout.LayoutParams localLayoutParams17 = new LinearLayout.LayoutParams(
				-1, 1);
		localView11.setLayoutParams(localLayoutParams17);
		localView11.setBackgroundColor(Color.parseColor("#b0b0b0"));
		FrameLayout localFrameLayout6 = new FrameLayout(activity);
		localFrameLayout6.setId(Id_List.card_pwd);

		LinearLayout.LayoutParams localLayoutParams18 = new LinearLayout.LayoutParams(
				-1, -2);
		localFrameLayout6.setLayoutParams(localLayoutParams18);
		localLinearLayout2.addView(localFrameLayout6);
		localFrameLayout6.setPadding(sideMargin, rowPadding, sideMargin, rowPadding);
		View localView12 = AccountRowView.createView(activity);
		localFrameLayout6.addView(localView12);
		
		TextView localTextView6 =  new TextView(activity);
		localTextView6.setId(Id_List.warn);
		// addView gives the warning line default params first. The wrap-content params with
		// margins set below replace them. It is created without text and sits 15 dp below the
		// input group.
		localLinearLayout1.addView(localTextView6);
		LinearLayout.LayoutParams localLayoutParams19 = new LinearLayout.LayoutParams(-2, -2);
		int warnTopMargin = DensityUtil.dip2px(15.0F, activity);
		localLayoutParams19.setMargins(sideMargin, warnTopMargin, sideMargin, 0);
		localTextView6.setLayoutParams(localLayoutParams19);
		localTextView6.setTextColor(Color.parseColor("#575757"));
		localTextView6.setTextSize(14.0F);

		// 支付按钮

		Button localButton1 = new Button(activity);
		ResourceHelper.init(activity);
		localButton1.setId(ResourceHelper.getId("pay_btn"));
		localButton1.setTextSize(20.0F);
		localButton1.setText("支付");
		localButton1.setTextColor(Color.parseColor("#cc6600"));
		int buttonPadding = DensityUtil.dip2px(7.0F, activity);
		localButton1.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
		Drawable localDrawable6 = ButtonDrawables.getPayButtonBackground(activity);
		localButton1.setBackgroundDrawable(localDrawable6);
		RelativeLayout.LayoutParams localLayoutParams217 = new RelativeLayout.LayoutParams(
				-1, -2);
		localLayoutParams217.setMargins(sideMargin, 0, sideMargin, rowPadding);
		// Rule 12 pins the button to the parent's bottom. With match-parent width and side margins
		// it spans the page minus 10 dp on each side, lifted 5 dp off the bottom.
		localLayoutParams217.addRule(12, -1);
		localRelativeLayout1.addView(localButton1, localLayoutParams217);

		return localRelativeLayout1;
	}

}
