package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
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

public final class PayButtonLayout {

	/**
	 * 生成支付按钮的布局，包括图标、标题、折扣和箭头
	 * @param activity
	 * @return layout
	 */
	public static View createPayButton(Activity activity)
	{
		LinearLayout parent = new LinearLayout(activity);
		ViewGroup.LayoutParams paramsPare = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		parent.setLayoutParams(paramsPare);
		parent.setOrientation(LinearLayout.HORIZONTAL);
		
		RelativeLayout paybtn = new RelativeLayout(activity);	
		parent.addView(paybtn);		
		
		ResourceHelper.getInstance(activity);
		paybtn.setId(ResourceHelper.getId("pay_btn"));
		
		int height_pay_btn = DensityUtil.dp2px(56, activity);  //56dp
		int Margin_pay_btn_icon = DensityUtil.dp2px(1, activity); //1dp
		LinearLayout.LayoutParams paramsBtn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_pay_btn);

		paybtn.setClickable(true);
		paramsBtn.setMargins(Margin_pay_btn_icon, Margin_pay_btn_icon, Margin_pay_btn_icon, Margin_pay_btn_icon);
		paybtn.setBackgroundDrawable(ButtonDrawables.createPayButtonBackground(activity));
		paybtn.setLayoutParams(paramsBtn);
		
		ImageView imageBtn = new ImageView(activity);
		ResourceHelper.getInstance(activity);
		imageBtn.setId(ResourceHelper.getId("pay_btn_img"));
		int width_pay_btn_icon  = DensityUtil.dp2px(95-20, activity);  //75dp
		int height_pay_btn_icon = DensityUtil.dp2px(38, activity);  //38dp
		int gap_pay_btn_icon    = DensityUtil.dp2px(7, activity);  //7dp
		RelativeLayout.LayoutParams paramsIcon = new RelativeLayout.LayoutParams(
				width_pay_btn_icon, height_pay_btn_icon);
		paramsIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		paramsIcon.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		imageBtn.setLayoutParams(paramsIcon);
		imageBtn.setScaleType(ImageView.ScaleType.FIT_START);
		paramsIcon.setMargins(gap_pay_btn_icon, 0, gap_pay_btn_icon, 0);
		paybtn.addView(imageBtn);		
		
		
		//大标题+小标题
		LinearLayout linearLayoutPay_btn = new LinearLayout(activity);	
		RelativeLayout.LayoutParams paramsText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ResourceHelper.getInstance(activity);
		paramsText.addRule(RelativeLayout.RIGHT_OF,ResourceHelper.getId("pay_btn_img"));
		ResourceHelper.getInstance(activity);
		paramsText.addRule(RelativeLayout.LEFT_OF,ResourceHelper.getId("pay_btn_discount"));
		paramsText.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);

		
		
		linearLayoutPay_btn.setOrientation(LinearLayout.VERTICAL);
		paybtn.addView(linearLayoutPay_btn, paramsText);
		
		
		//app text
		TextView textView = new TextView(activity);
		ResourceHelper.getInstance(activity);
		textView.setId(ResourceHelper.getId("pay_btn_text"));
		LinearLayout.LayoutParams payParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(payParam);

		textView.setTextSize(16);
		
		textView.setTextColor(Color.parseColor("#0c5798"));
		linearLayoutPay_btn.addView(textView);
		
		//sub app text
		TextView textViewSub = new TextView(activity);
		
		LinearLayout.LayoutParams paySubParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textViewSub.setLayoutParams(paySubParam);
		textViewSub.setTextSize(12);
		textViewSub.setTextColor(Color.parseColor("#0c5798"));		
		linearLayoutPay_btn.addView(textViewSub);
		
		//discount 
		TextView tv_discount = new TextView(activity);
		ResourceHelper.getInstance(activity);
		tv_discount.setId(ResourceHelper.getId("pay_btn_discount"));
		RelativeLayout.LayoutParams paramsTVDiscount = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		int gap_disc    = DensityUtil.dp2px(2, activity);    //2dp
		int pad_dis = DensityUtil.dp2px(5, activity); 
		paramsTVDiscount.setMargins(gap_pay_btn_icon, gap_disc, gap_disc, 0);
		tv_discount.setPadding(pad_dis, 0, pad_dis, 0);
		ResourceHelper.getInstance(activity);
		paramsTVDiscount.addRule(RelativeLayout.LEFT_OF,ResourceHelper.getId("pay_btn_arrow"));
		paramsTVDiscount.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		tv_discount.setLayoutParams(paramsTVDiscount);
		tv_discount.setTextSize(13);
		tv_discount.setBackgroundDrawable(BackgroundDrawables.createDiscountBackground(activity));
		tv_discount.setTextColor(Color.parseColor("#ffffff"));
		paybtn.addView(tv_discount);
		
		//arrow
		ImageView imageArrow = new ImageView(activity);
		ResourceHelper.getInstance(activity);
		imageArrow.setId(ResourceHelper.getId("pay_btn_arrow"));
		int width_pay_arrow  = DensityUtil.dp2px(12, activity);  
		int height_pay_arrow = DensityUtil.dp2px(12, activity); 
		RelativeLayout.LayoutParams paramsArrow = new RelativeLayout.LayoutParams(
				width_pay_arrow, height_pay_arrow);		
		paramsArrow.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		paramsArrow.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		
		imageArrow.setLayoutParams(paramsArrow);
		imageArrow.setScaleType(ImageView.ScaleType.FIT_START);
		
		int margin_right_arrow = DensityUtil.dp2px(15, activity);
		imageArrow.setImageDrawable(ResourceHelper.getInstance(activity).getDrawable("pay_right_arrow"));
		paramsArrow.setMargins(0, 0, margin_right_arrow, 0);
		
		paybtn.addView(imageArrow);	
		return parent;
	}
}
