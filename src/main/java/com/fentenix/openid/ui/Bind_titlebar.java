/*
 * Builds the blue title bar used by the phone-binding screen: a RelativeLayout 60 units tall with
 * a logo on the left and a title text on the right. Its background is a vertical gradient whose
 * top corners are rounded and whose bottom corners are square, so it sits on top of a dialog body.
 * The title text is left empty, and the caller fills it in through its "t_title" resource id.
 */
package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

/**
 *绑定手机的界面title
 *
 */
public class Bind_titlebar {
	

	/**
	 * Fixed id for the logo image; other fixed ids in the same tree must avoid this value.
	 */
	public static final int ID_LOGO_IMAGE = 0x0001;
	
	public static View getView(Activity	 activity) {
		RelativeLayout title = new RelativeLayout(activity);
		int topHeight = DensityUtil.toPx(60, activity);
		title.setLayoutParams(new ViewGroup.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, topHeight));
		ResourceHelper.getInstance(activity);
		title.setId(ResourceHelper.getId("titlebar"));
		
		// Three colour stops are blended from top to bottom.
		int[] colors = new int[] {Color.parseColor("#15b3f9"), Color.parseColor("#149bd7"), Color.parseColor("#108fc8")}; 
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		gd.setShape(GradientDrawable.RECTANGLE);
		float cornerRadius = DeviceUtils.getCornerRadius(activity, 0);
		// The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
		// bottom-left corners, so only the two top corners are rounded.
		gd.setCornerRadii(new float[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius,0,0,0,0});
		// The stroke width of 1 is passed as raw pixels, not through DensityUtil.toPx.
		gd.setStroke(1, Color.parseColor("#0c9efe"));
		title.setBackgroundDrawable(gd);
		
		ImageView logo = new ImageView(activity);
		logo.setId(ID_LOGO_IMAGE);
		int logo_width = DensityUtil.toPx(100, activity);
		int logo_height = DensityUtil.toPx(45, activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(logo_width, logo_height);
		params.leftMargin =  DensityUtil.toPx(10, activity);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
		params.addRule(RelativeLayout.CENTER_VERTICAL, -1); 
		logo.setLayoutParams(params);
		// The logo drawable is looked up by resource name through ResourceHelper and not through
		// R.
		logo.setBackgroundDrawable(ResourceHelper.getInstance(activity).getDrawable("selrovan"));
		title.addView(logo);
		
		TextView titleText = new TextView(activity);
		ResourceHelper.getInstance(activity);
		// No text is set here; the title stays blank until a caller finds it by this id and sets
		// it.
		titleText.setId(ResourceHelper.getId("t_title"));
		RelativeLayout.LayoutParams textParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.rightMargin=DensityUtil.toPx(5, activity);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
		textParams.addRule (RelativeLayout.CENTER_VERTICAL, -1); 
		titleText.setLayoutParams(textParams);
		titleText.setTextSize(22);
		titleText.setTextColor(Color.parseColor("#ffffff"));
		title.addView(titleText);
		return title;
	}
}
