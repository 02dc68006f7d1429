package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

public final class TitleBarLayout {

	/**
	 * 构造标题栏
	 * @param activity
	 * @return layout
	 */
	public static View createTitleBar(Activity activity)
	{
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
				DensityUtil.dp2px(40, activity));
		LinearLayout titbar = new LinearLayout(activity);
		titbar.setLayoutParams(layoutParams);
		ResourceHelper.getInstance(activity);
		titbar.setId(ResourceHelper.getId("titlebar"));
		
		//设置渐变背景色和上方圆角
		int[] colors = {Color.parseColor("#15b3f9"), Color.parseColor("#149bd7"), Color.parseColor("#108fc8")};
		GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		background.setShape(GradientDrawable.RECTANGLE);
		//设圆角
		float cornerRadii = DeviceUtils.getDimen(activity, 3);
		background.setCornerRadii(new float[] {
			cornerRadii, cornerRadii, cornerRadii, cornerRadii,		//top_left top_right 
			0, 0, 0, 0,											//bottom_right bottom_left
		});
		background.setStroke(1, Color.parseColor("#0c9efe"));
		titbar.setBackgroundDrawable(background);
		
		final int id_logo = ResourceHelper.getId("pay_logo");
		ImageView logo = new ImageView(activity);
		logo.setId(id_logo);
		int hight_logo = DensityUtil.dp2px(34, activity);
		int width_logo = DensityUtil.dp2px(115, activity);
		LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(width_logo, hight_logo);
		logoParams.leftMargin = DensityUtil.dp2px(10, activity);
		logoParams.gravity = Gravity.CENTER_VERTICAL;
		logo.setLayoutParams(logoParams);
		logo.setBackgroundDrawable(ResourceHelper.getInstance(activity).getDrawable("selrovan"));
		titbar.addView(logo);

		TextView title=new TextView(activity);
		ResourceHelper.getInstance(activity);
		title.setId(ResourceHelper.getId("t_title"));
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.leftMargin = DensityUtil.dp2px(5, activity);
		titleParams.gravity = Gravity.BOTTOM;
		titleParams.bottomMargin = DensityUtil.dp2px(2, activity);
		title.setLayoutParams(titleParams);
		title.setTextSize(18);
		title.setTextColor(Color.parseColor("#ffffff"));
		titbar.addView(title);
		
		//设置标题栏下方的分隔线--------------------------------------
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1, activity));
		View line_2 = new View(activity);
		line_2.setLayoutParams(lineParams);
		lineParams.leftMargin = DensityUtil.dp2px(1, activity);
		lineParams.rightMargin = DensityUtil.dp2px(1, activity);
		line_2.setBackgroundColor(Color.parseColor("#0c9efe"));
		 titbar.addView(line_2);

		 return titbar;
	}
}
