package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 记住的账户列表的一行: 用户名, 删除, 选中
 */
public class User_list_item {
	public static final int ID_NAME_TXT = 0x9900;
	public static final int ID_DELETE_IMG = 0x9911;
	public static final int ID_SELECT_IMG = 0x9922;

	public static View getView(Activity activity) {
		int padding = DensityUtil.toPx(10, activity);
		int imgSize = DensityUtil.toPx(24, activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setPadding(padding, 0, padding, 0);

		ImageView select = new ImageView(activity);
		select.setId(ID_SELECT_IMG);
		select.setVisibility(View.GONE);
		layout.addView(select, new LinearLayout.LayoutParams(imgSize, imgSize));

		TextView name = new TextView(activity);
		name.setId(ID_NAME_TXT);
		name.setTextColor(Color.parseColor("#444444"));
		name.setTextSize(16);
		name.setPadding(0, padding, 0, padding);
		layout.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		ImageView delete = new ImageView(activity);
		delete.setId(ID_DELETE_IMG);
		delete.setImageDrawable(ResourceHelper.getInstance(activity).getDrawable("pay_clear"));
		LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(imgSize, imgSize);
		deleteParams.gravity = android.view.Gravity.CENTER_VERTICAL;
		layout.addView(delete, deleteParams);
		return layout;
	}
}
