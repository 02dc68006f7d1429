package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

/**
 * Row-style payment option: an icon on the left, a two-line text column (label and account) to its
 * right, and a discount badge in the top-right corner.
 */
public final class PayButtonLeftIcon {
	public static View buildPayButton(Activity activity) {
		LinearLayout localLinearLayout = new LinearLayout(activity);
		localLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

		RelativeLayout localRelativeLayout1 = new RelativeLayout(activity);
		ResourceHelper.init(activity);
		localRelativeLayout1.setId(ResourceHelper.getId("pay_btn"));
		int itemHeight = DensityUtil.dip2px(63.0F, activity);

		int itemMargin = DensityUtil.dip2px(1.0F, activity);
		LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, itemHeight);
		// The whole tile is clickable, so the container receives clicks and pressed state.
		localRelativeLayout1.setClickable(true);

		localLayoutParams1.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
		Drawable localDrawable = ButtonDrawables.getPayItemBackground(activity);
		localRelativeLayout1.setBackgroundDrawable(localDrawable);

		localRelativeLayout1.setLayoutParams(localLayoutParams1);


		localLinearLayout.addView(localRelativeLayout1);

		ImageView localImageView = new ImageView(activity);
		ResourceHelper.init(activity);
		localImageView.setId(ResourceHelper.getId("pay_btn_img"));
		int imageHeight = DensityUtil.dip2px(36.0F, activity);
		int imageLeftMargin = DensityUtil.dip2px(7.0F, activity);
		int imageWidth = DensityUtil.dip2px(38.0F, activity);
		RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
		// Rule 15 centres the icon vertically and rule 9 aligns it to the left.
		localLayoutParams2.addRule(15, -1);
		localLayoutParams2.addRule(9, -1);
		int imageTopMargin = DensityUtil.dip2px(3.0F, activity);
		localLayoutParams2.topMargin = imageTopMargin;
		localImageView.setLayoutParams(localLayoutParams2);
		localImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		// setMargins replaces all four margins, so the 3 dp top margin set above does not survive.
		// The icon ends with 7 dp on the left and none elsewhere. The params are already attached,
		// so the change applies at first layout.
		localLayoutParams2.setMargins(imageLeftMargin, 0, 0, 0);

		localRelativeLayout1.addView(localImageView);

		LinearLayout localLinearLayout1 = new LinearLayout(activity);
		localLinearLayout1.setOrientation(1);

		// addView first gives the column default params; the setLayoutParams below replaces them.
		localRelativeLayout1.addView(localLinearLayout1);

		RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
		ResourceHelper.init(activity);
		// Rule 1 puts the column RIGHT_OF the icon. With match-parent width it runs from the icon
		// to the tile's right edge, centred vertically by rule 15.
		localLayoutParams3.addRule(1, ResourceHelper.getId("pay_btn_img"));
		localLayoutParams3.addRule(15, -1);
		localLayoutParams3.topMargin = 0;
		localLinearLayout1.setLayoutParams(localLayoutParams3);

		ResourceHelper.init(activity);
		localLinearLayout1.setId(ResourceHelper.getId("pay_text_ly"));

		TextView localTextView1 = new TextView(activity);
		ResourceHelper.init(activity);
		localTextView1.setId(ResourceHelper.getId("pay_btn_discount"));

		RelativeLayout.LayoutParams localLayoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
		int textMargin = DensityUtil.dip2px(5.0F, activity);
		int discountPadding = DensityUtil.dip2px(2.0F, activity);
		// Rules 10 and 11 pin the badge top-right, 2 dp in from the right. It is added after the
		// full-width text column, so it is drawn over the column's right end.
		localLayoutParams4.addRule(10, -1);
		localLayoutParams4.addRule(11, -1);
		localLayoutParams4.setMargins(imageLeftMargin, 0, discountPadding, 0);
		localTextView1.setPadding(discountPadding, 0, discountPadding, 0);
		localTextView1.setLayoutParams(localLayoutParams4);
		localTextView1.setTextSize(12.0F);
		Drawable localDrawable1 = BackgroundDrawables.getDiscountBackground(activity);
		localTextView1.setBackgroundDrawable(localDrawable1);
		localTextView1.setTextColor(Color.parseColor("#ffffff"));
		localRelativeLayout1.addView(localTextView1);
		TextView localTextView2 = new TextView(activity);
		ResourceHelper.init(activity);
		localTextView2.setId(ResourceHelper.getId("pay_btn_text"));

		LinearLayout.LayoutParams localLayoutParams5 = new LinearLayout.LayoutParams(-1, -2);
		localLayoutParams5.setMargins(textMargin, 0, textMargin, 0);
		localLayoutParams5.topMargin = 0;
		// Gravity 48 is TOP.
		localTextView2.setGravity(48);
		localTextView2.setLayoutParams(localLayoutParams5);
		localTextView2.setTextSize(12.0F);
		localTextView2.setTextColor(Color.parseColor("#666666"));
		localLinearLayout1.addView(localTextView2);
		TextView localTextView3 = new TextView(activity);
		ResourceHelper.init(activity);
		localTextView3.setId(ResourceHelper.getId("account"));

		LinearLayout.LayoutParams localLayoutParams6 = new LinearLayout.LayoutParams(-1, -2);

		localTextView3.setSingleLine(true);

		localLayoutParams6.setMargins(textMargin, 0, textMargin, 0);
		localTextView3.setGravity(48);


		// A single line with end ellipsis keeps a long account to one truncated line, so the
		// label-plus-account column fits the fixed 63 dp tile.
		localTextView3.setEllipsize(TextUtils.TruncateAt.END);


		localLayoutParams6.topMargin = 0;
		localTextView3.setLayoutParams(localLayoutParams6);
		localTextView3.setTextSize(12.0F);
		localTextView3.setTextColor(Color.parseColor("#666666"));
		localLinearLayout1.addView(localTextView3);
		return localLinearLayout;
    }
}
