package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 标签 + 下拉选择行: 标签"tv", 点击区"spr"(内含 text1 文字和 icon1 箭头)
 */
public final class SpinnerRowLayout {

	public static View createSpinnerRow(Activity activity) {
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);

		TextView tv = new TextView(activity);
		ResourceHelper.init(activity);
		tv.setId(ResourceHelper.getId("tv"));
		tv.setTextColor(Color.parseColor("#575757"));
		tv.setTextSize(16f);
		row.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		RelativeLayout spr = new RelativeLayout(activity);
		ResourceHelper.init(activity);
		spr.setId(ResourceHelper.getId("spr"));
		spr.setClickable(true);
		row.addView(spr, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView text = new TextView(activity);
		text.setId(android.R.id.text1);
		text.setSingleLine(true);
		text.setTextColor(Color.parseColor("#0c5798"));
		text.setTextSize(16f);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.LEFT_OF, android.R.id.icon1);
		textParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		spr.addView(text, textParams);

		ImageView arrow = new ImageView(activity);
		arrow.setId(android.R.id.icon1);
		arrow.setDuplicateParentStateEnabled(true);
		arrow.setBackgroundDrawable(ButtonDrawables.getArrowIcon(activity));
		int arrowSize = DensityUtil.dpToPx(17, activity);
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
		arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		arrowParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		spr.addView(arrow, arrowParams);

		return row;
	}
}
