/*
 * Builds one payment-method tile and returns it wrapped in a horizontal LinearLayout. The tile is
 * a clickable RelativeLayout 63dp tall. It has an icon centred at its top, a text column anchored
 * below the icon, and a discount badge pinned to the top-right corner. The image, label and badge
 * text are all left empty. Callers fill them in by finding the views through the ids looked up by
 * name here.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public final class PayButtonCenterIcon {
	public static View buildPayButton(Activity activity) {
		LinearLayout localLinearLayout = new LinearLayout(activity);
		localLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		// Orientation 0 is HORIZONTAL. The wrapper is full width and as tall as its content.
		localLinearLayout.setOrientation(0);


		RelativeLayout localRelativeLayout1 = new RelativeLayout(activity);
		localLinearLayout.addView(localRelativeLayout1);
		ResourceHelper.init(activity);
		// The wrapper has no id. Code must search inside it for this id to reach the clickable
		// tile.
		localRelativeLayout1.setId(ResourceHelper.getId("pay_btn"));
		int itemHeight = DensityUtil.dip2px(63.0F, activity);
		int itemMargin = DensityUtil.dip2px(1.0F, activity);
		// The tile has a fixed height of 63dp and a 1dp margin on every side.
		LinearLayout.LayoutParams localLayoutParams7 =
				new LinearLayout.LayoutParams(-1, itemHeight);
		// Setting clickable lets the tile itself take press events.
		localRelativeLayout1.setClickable(true);
		localLayoutParams7.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
		Drawable localDrawable3 = ButtonDrawables.getPayItemBackground(activity);
		localRelativeLayout1.setBackgroundDrawable(localDrawable3);
		localRelativeLayout1.setLayoutParams(localLayoutParams7);
		ImageView localImageView = new ImageView(activity);
		ResourceHelper.init(activity);
		localImageView.setId(ResourceHelper.getId("pay_btn_img"));
		int imageHeight = DensityUtil.dip2px(36.0F, activity);
		// This margin is computed here, but only the discount badge uses it.
		int discountLeftMargin = DensityUtil.dip2px(7.0F, activity);
		int imageWidth = DensityUtil.dip2px(76.0F, activity);
		RelativeLayout.LayoutParams localLayoutParams8 =
				new RelativeLayout.LayoutParams(imageWidth, imageHeight);
		localLayoutParams8.addRule(10, -1);
		// Rules 10 and 14 are ALIGN_PARENT_TOP and CENTER_HORIZONTAL.
		localLayoutParams8.addRule(14, -1);
		int imageTopMargin = DensityUtil.dip2px(3.0F, activity);
		localLayoutParams8.topMargin = imageTopMargin;
		localImageView.setLayoutParams(localLayoutParams8);
		// CENTER_INSIDE only shrinks the image to fit the 76x36dp box, keeping its aspect ratio.
		// It never enlarges it.
		localImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		localRelativeLayout1.addView(localImageView);

		LinearLayout localLinearLayout2 = new LinearLayout(activity);

		RelativeLayout.LayoutParams localLayoutParams10 = new RelativeLayout.LayoutParams(-1, -2);

		ResourceHelper.init(activity);
		// Rule 3 is BELOW. It depends on the image having been given this same id above.
		localLayoutParams10.addRule(3, ResourceHelper.getId("pay_btn_img"));
		localLinearLayout2.setOrientation(1);

		localRelativeLayout1.addView(localLinearLayout2, localLayoutParams10);
		TextView localTextView1 = new TextView(activity);
		ResourceHelper.init(activity);
		localTextView1.setId(ResourceHelper.getId("pay_btn_text"));
		LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-2, -2);
		// Gravity 1 is CENTER_HORIZONTAL, which centres the label within the column.
		localLayoutParams1.gravity = 1;
		localTextView1.setLayoutParams(localLayoutParams1);
		localTextView1.setTextSize(13.0F);
		localTextView1.setTextColor(Color.parseColor("#696969"));
		localLinearLayout2.addView(localTextView1);
		TextView localTextView2 = new TextView(activity);
		ResourceHelper.init(activity);
		localTextView2.setId(ResourceHelper.getId("pay_btn_discount"));

		RelativeLayout.LayoutParams localLayoutParams2 =
				new RelativeLayout.LayoutParams(-2, -2);
		int discountPadding = DensityUtil.dip2px(2.0F, activity);

		// The badge margins are 7dp left, 2dp top, 2dp right and 0dp bottom.
		localLayoutParams2.setMargins(discountLeftMargin, discountPadding, discountPadding, 0);

		localTextView2.setPadding(discountPadding, 0, discountPadding, 0);
		localLayoutParams2.addRule(11, -1);
		// Rules 11 and 10 pin the badge to the top-right corner. It is added last, so
		// RelativeLayout draws it over the icon if the two overlap.
		localLayoutParams2.addRule(10, -1);


		localTextView2.setLayoutParams(localLayoutParams2);
		localTextView2.setTextSize(12.0F);


		Drawable localDrawable2 = BackgroundDrawables.getDiscountBackground(activity);
		localTextView2.setBackgroundDrawable(localDrawable2);


		localTextView2.setTextColor(Color.parseColor("#ffffff"));
		localRelativeLayout1.addView(localTextView2);
		// The wrapper is returned, not the tile.
		return localLinearLayout;
    }
}
