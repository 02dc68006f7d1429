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
 * 快捷支付(已绑定银行卡)按钮, 其中控件使用固定 id
 */
public final class PayFastLayout {

	public static View createPayView(Activity activity) {
		LinearLayout yjzf_btn_ly = new LinearLayout(activity);
		RelativeLayout.LayoutParams yjzf_btn_ly_lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		int yjzf_btn_ly_margin1 = DensityUtil.dpToPx(
				5,  activity);
		int yjzf_btn_ly_margin2 = DensityUtil.dpToPx(
				2,  activity);
		yjzf_btn_ly_lp.setMargins(yjzf_btn_ly_margin1,
				yjzf_btn_ly_margin2, yjzf_btn_ly_margin1,
				yjzf_btn_ly_margin2);
		yjzf_btn_ly.setLayoutParams(yjzf_btn_ly_lp);
		yjzf_btn_ly.setOrientation(LinearLayout.HORIZONTAL);
		yjzf_btn_ly.setBackgroundDrawable(ButtonDrawables.getFastPayBackground(activity));
		ImageView image = new ImageView(activity);
		image.setId(17);
		LinearLayout.LayoutParams img_lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(65,
				activity), DensityUtil.dpToPx(31, activity));
		img_lp.setMargins(DensityUtil.dpToPx(5,  activity), 0, 0, 0);
		image.setLayoutParams(img_lp);
		img_lp.gravity = Gravity.CENTER_VERTICAL;
		image.setImageDrawable(ResourceHelper.getInstance(activity).getDrawable(
				"pay_type_21"));
		yjzf_btn_ly.addView(image);
		LinearLayout yjzf_btn_ly_center_ly = new LinearLayout(activity);
		LinearLayout.LayoutParams yjzf_btn_ly_center_ly_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		yjzf_btn_ly_center_ly.setLayoutParams(yjzf_btn_ly_center_ly_lp);
		yjzf_btn_ly_center_ly_lp.gravity = Gravity.CENTER_VERTICAL;
		yjzf_btn_ly_center_ly.setOrientation(LinearLayout.VERTICAL);
		yjzf_btn_ly_center_ly.setId(136);
		//账户信息：银行名称，卡类型，卡号，手机号码
		LinearLayout linear1 = new LinearLayout(activity);
		linear1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linear1.setOrientation(LinearLayout.HORIZONTAL);
		linear1.setId(259);

		TextView bankname = new TextView(activity);
		bankname.setId(34);
		LinearLayout.LayoutParams bankname_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bankname_lp.setMargins(DensityUtil.dpToPx(10, activity), DensityUtil.dpToPx(
				1, activity), 0, 0);
		bankname.setLayoutParams(bankname_lp);
		bankname.setText("招商银行:");
		bankname.setTextColor(Color.parseColor("#C09F1D"));
		bankname.setTextSize(13);
		linear1.addView(bankname);

		TextView dicount = new TextView(activity);
		dicount.setId(260);
		LinearLayout.LayoutParams dicount_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(
				16, activity));
		dicount_lp.setMargins(DensityUtil.dpToPx(60,  activity), 0,
				yjzf_btn_ly_margin2, yjzf_btn_ly_margin2);
		dicount.setLayoutParams(dicount_lp);
		dicount.setTextSize(12.0f);
		dicount.setBackgroundDrawable(BackgroundDrawables.getTipBackground(activity));
		dicount.setTextColor(Color.parseColor("#ffffff"));
		dicount.setPadding(yjzf_btn_ly_margin2, 0, yjzf_btn_ly_margin2, 0);
		dicount.setVisibility(View.VISIBLE);
		linear1.addView(dicount);
		yjzf_btn_ly_center_ly.addView(linear1);

		LinearLayout linear2 = new LinearLayout(activity);
		linear2.setId(257);
		linear2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linear2.setOrientation(LinearLayout.HORIZONTAL);
		TextView bankcard_id = new TextView(activity);
		bankcard_id.setId(68);
		LinearLayout.LayoutParams bankcard_id_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bankcard_id_lp.setMargins(
				DensityUtil.dpToPx(
						5,  activity), 0, 0, 0);
		bankcard_id.setLayoutParams(bankcard_id_lp);
		bankcard_id.setText("**** **** **** 8888");
		bankcard_id.setTextColor(Color.parseColor("#C09F1D"));
		bankcard_id.setTextSize(12.0f);
		linear2.addView(bankcard_id);


		TextView bankcard_type = new TextView(activity);
		bankcard_type.setId(258);
		LinearLayout.LayoutParams bankcard_type_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(
				16, activity));
		bankcard_type_lp.setMargins(yjzf_btn_ly_margin2, 0,
				yjzf_btn_ly_margin2,
				yjzf_btn_ly_margin2);
		bankcard_type.setLayoutParams(bankcard_type_lp);
		bankcard_type.setTextSize(12.0f);
		bankcard_type
				.setBackgroundDrawable(BackgroundDrawables.getTipBackground(activity));
		bankcard_type.setTextColor(Color.parseColor("#ffffff"));
		bankcard_type.setPadding(yjzf_btn_ly_margin2, 0, yjzf_btn_ly_margin2, 0);
		bankcard_type.setVisibility(View.INVISIBLE);
		linear2.addView(bankcard_type);

		ImageView image2 = new ImageView(activity);
		image2.setId(256);
		int image2_size = DensityUtil.dpToPx(
				12,  activity);
		int image2_margin = DensityUtil.dpToPx(
				33, activity);
		LinearLayout.LayoutParams img2_lp = new LinearLayout.LayoutParams(image2_size, image2_size);
		img2_lp.setMargins(image2_margin, 0, 0, 0);
		image2.setScaleType(ImageView.ScaleType.FIT_START);
		image2.setImageDrawable(ResourceHelper.getInstance(activity).getDrawable(
				"pay_right_arrow"));
		image2.setLayoutParams(img2_lp);
		image2.setVisibility(View.GONE);
		linear2.addView(image2);
		yjzf_btn_ly_center_ly.addView(linear2);

		LinearLayout linear3 = new LinearLayout(activity);
		LinearLayout.LayoutParams linear3_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linear3_lp.setMargins(DensityUtil.dpToPx(
				5,  activity), 0, 0, 0);
		linear3.setLayoutParams(linear3_lp);
		linear3.setOrientation(LinearLayout.HORIZONTAL);
		TextView phonenum = new TextView(activity);
		phonenum.setId(51);
		phonenum.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		phonenum.setText("手机号码:");
		phonenum.setTextColor(Color.parseColor("#C09F1D"));
		phonenum.setTextSize(12.0f);
		linear3.addView(phonenum);

		TextView number = new TextView(activity);
		number.setId(102);
		number.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		number.setText("13900000000");
		number.setTextColor(Color.parseColor("#C09F1D"));
		number.setTextSize(12.0f);
		linear3.addView(number);
		yjzf_btn_ly_center_ly.addView(linear3);

		LinearLayout linear4 = new LinearLayout(activity);
		linear4.setId(119);
		linear4.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView pay_card = new TextView(activity);
		pay_card.setId(153);
		LinearLayout.LayoutParams pay_card_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pay_card_lp.setMargins(DensityUtil.dpToPx(
				5,  activity), DensityUtil.dpToPx(
				18, activity), 0, 0);
		pay_card.setLayoutParams(pay_card_lp);
		pay_card.setText("银行卡支付");
		pay_card.setTextColor(Color.parseColor("#C09F1D"));
		pay_card.setTextSize(18.0f);
		linear4.addView(pay_card);
		yjzf_btn_ly.addView(yjzf_btn_ly_center_ly);
		yjzf_btn_ly.addView(linear4);
		return yjzf_btn_ly;
	}
}
