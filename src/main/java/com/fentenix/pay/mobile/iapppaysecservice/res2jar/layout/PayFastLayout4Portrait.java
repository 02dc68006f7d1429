package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 竖屏的快捷支付(已绑定银行卡)按钮, 其中控件使用固定 id
 */
public final class PayFastLayout4Portrait {

	public static View createPayView(Activity activity) {
		int margin = DensityUtil.dip2px(5.0F, activity);
		RelativeLayout item = new RelativeLayout(activity);
		item.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(63.0F, activity)));
		item.setClickable(true);
		item.setBackgroundDrawable(ButtonDrawables.getPayItemBackground(activity));

		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		item.addView(row, new RelativeLayout.LayoutParams(-1, -1));

		ImageView icon = new ImageView(activity);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(65.0F, activity),
				DensityUtil.dip2px(31.0F, activity));
		iconParams.setMargins(margin, 0, 0, 0);
		icon.setImageDrawable(ResourceHelper.getInstance(activity).getDrawable("pay_type_21"));
		row.addView(icon, iconParams);

		//账户信息：银行名称，卡号，说明
		LinearLayout center = new LinearLayout(activity);
		center.setId(2184);
		center.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams(0, -2);
		centerParams.weight = 1;
		centerParams.setMargins(margin, 0, 0, 0);
		row.addView(center, centerParams);

		TextView bankName = new TextView(activity);
		bankName.setId(546);
		bankName.setTextColor(Color.parseColor("#C09F1D"));
		bankName.setTextSize(13.0F);
		center.addView(bankName);

		LinearLayout card = new LinearLayout(activity);
		card.setId(257);
		card.setOrientation(LinearLayout.HORIZONTAL);
		TextView cardNo = new TextView(activity);
		cardNo.setId(1092);
		card.addView(cardNo);
		center.addView(card);

		TextView detail = new TextView(activity);
		detail.setId(1638);
		center.addView(detail);

		//未绑卡时的"银行卡支付"
		LinearLayout addCard = new LinearLayout(activity);
		addCard.setId(1911);
		TextView addCardText = new TextView(activity);
		addCardText.setText("银行卡支付");
		addCardText.setTextColor(Color.parseColor("#C09F1D"));
		addCardText.setTextSize(18.0F);
		addCard.addView(addCardText);
		row.addView(addCard, new LinearLayout.LayoutParams(-2, -2));

		TextView discount = new TextView(activity);
		ResourceHelper.init(activity);
		discount.setId(ResourceHelper.getId("pay_btn_discount"));
		discount.setTextSize(12.0F);
		discount.setTextColor(Color.parseColor("#ffffff"));
		discount.setBackgroundDrawable(BackgroundDrawables.getDiscountBackground(activity));
		discount.setVisibility(View.GONE);
		RelativeLayout.LayoutParams discountParams = new RelativeLayout.LayoutParams(-2, -2);
		discountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		discountParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		item.addView(discount, discountParams);
		return item;
	}
}
