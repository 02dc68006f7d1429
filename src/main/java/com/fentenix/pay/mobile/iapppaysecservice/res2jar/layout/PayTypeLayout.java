package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public final class PayTypeLayout {
	
	
	/**
	 * 返回选择支付通道的页面；里面包含了用于显示支付通道，充值优惠界面
	 * @param activity
	 * @return layout
	 */
	public static View createPayTypePage(Activity activity) {
		int margin_long = DensityUtil.dp2px(15, activity);
		int margin_short = DensityUtil.dp2px(3, activity);
		
		LinearLayout parent = new LinearLayout(activity);
		int width_parent = ViewGroup.LayoutParams.MATCH_PARENT;
		int height_parent = ViewGroup.LayoutParams.MATCH_PARENT;
		
		parent.setLayoutParams(new ViewGroup.LayoutParams(width_parent, height_parent));
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.setBackgroundDrawable(BackgroundDrawables.createPageBackground(activity));
		
		FrameLayout titleBar = new FrameLayout(activity);
		titleBar.setId(Id_List.common_titlebar);
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(width_parent, LinearLayout.LayoutParams.WRAP_CONTENT));
		parent.addView(titleBar);
		
		FrameLayout titleBarActual = new FrameLayout(activity);
		ResourceHelper.getInstance(activity);
		titleBarActual.setId(ResourceHelper.getId("titlebar"));
		titleBarActual.setLayoutParams(new FrameLayout.LayoutParams(width_parent, FrameLayout.LayoutParams.WRAP_CONTENT));
		titleBarActual.addView(TitleBarLayout.createTitleBar(activity));
		titleBar.addView(titleBarActual);
		
		ScrollView scrollView = new ScrollView(activity); 
		LinearLayout.LayoutParams payScroll = new LinearLayout.LayoutParams(width_parent, height_parent); 
		scrollView.setLayoutParams(payScroll); 
		scrollView.setScrollbarFadingEnabled(false); 
		parent.addView(scrollView); 
		
		LinearLayout scrollLayout = new LinearLayout(activity); 
		scrollLayout.setLayoutParams(new LinearLayout.LayoutParams(width_parent, LinearLayout.LayoutParams.WRAP_CONTENT));
		scrollLayout.setOrientation(LinearLayout.VERTICAL); 
		scrollView.addView(scrollLayout);
		
		RelativeLayout infoLayout = new RelativeLayout(activity);
		infoLayout.setLayoutParams(new LinearLayout.LayoutParams(width_parent, LinearLayout.LayoutParams.WRAP_CONTENT));
		scrollLayout.addView(infoLayout);
		
		int margin_pay_info = DensityUtil.dp2px(22, activity);
		//在RelativeLayout中生成两个文本控件，显示提示信息和充值优惠
		TextView textView = new TextView(activity);
		ResourceHelper.getInstance(activity);
		textView.setId(ResourceHelper.getId("pay_type_warn"));
		RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(infoParams);

		//向右边移动22dp
		infoParams.leftMargin = margin_pay_info;
		infoParams.rightMargin = margin_long;
		infoParams.topMargin = margin_short;
		
		infoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		
		textView.setTextSize(15);
		textView.setTextColor(Color.parseColor("#333333"));
		infoLayout.addView(textView);
		
		//充值优惠
		int margin_charge_option = DensityUtil.dp2px(35, activity);
		TextView charge_option = new TextView(activity);
		
		ResourceHelper.getInstance(activity);
		charge_option.setId(ResourceHelper.getId("pay_charge_option"));
		RelativeLayout.LayoutParams chargeOptionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		charge_option.setLayoutParams(chargeOptionParams);
		

		//距右边35dp
		chargeOptionParams.rightMargin = margin_charge_option;
	
		chargeOptionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		charge_option.setTextSize(15);
		charge_option.setBackgroundDrawable(ButtonDrawables.createChargeOptionBackground());
		charge_option.setTextColor(Color.parseColor("#333333"));
		charge_option.setLinkTextColor(Color.parseColor("#0066cc"));
		infoLayout.addView(charge_option);	

		//支付通道列表的容器
		LinearLayout payLayout = new LinearLayout(activity);
		ResourceHelper.getInstance(activity);
		payLayout.setId(ResourceHelper.getId("pay_type_grid"));
		LinearLayout.LayoutParams paramsPayLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		payLayout.setLayoutParams(paramsPayLayout);
		paramsPayLayout.leftMargin = margin_long;
		paramsPayLayout.rightMargin = margin_long;
		
		payLayout.setOrientation(LinearLayout.VERTICAL);		
		scrollLayout.addView(payLayout);
		
		TextView tip_textView = new TextView(activity);
		ResourceHelper.getInstance(activity);
		tip_textView.setId(ResourceHelper.getId("pay_type_tip"));
		RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		int left = DensityUtil.dp2px(25, activity);
		tip_textView.setPadding(left, margin_short, margin_long,0);
		tip_textView.setLayoutParams(tipParams);
		tip_textView.setTextSize(15);
		tip_textView.setTextColor(Color.parseColor("#333333"));
		scrollLayout.addView(tip_textView);
		
		return parent;
	}
}
