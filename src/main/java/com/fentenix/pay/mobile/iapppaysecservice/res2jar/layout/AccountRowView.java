/*
 * Builds, entirely in code, a horizontal row with a grey label on the left and a borderless
 * single-line text field filling the rest, and returns the row for a caller to place. Both
 * children get ids looked up by name through ResourceHelper, and those ids are the only handle
 * anything outside this method has on them.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public final class AccountRowView {
	@SuppressWarnings("ResourceType")
	public static View createView(Activity context) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams params_linearLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(params_linearLayout);

		TextView tv = new TextView(context);
		tv.setTextColor(Color.parseColor("#575757"));
		tv.setTextSize(16f);
		// Computed from -3 dip and reused as the top and bottom margin of both the label and the
		// field, so the two share the same vertical spacing.
		int i = DensityUtil.dip2px(-3f, context);
		ResourceHelper.init(context);
		tv.setId(ResourceHelper.getId("tv"));
		tv.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams params_tv = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params_tv.setMargins(0, i, 0, i);

		linearLayout.addView(tv, params_tv);

		// 右边
		EditText et = new EditText(context);
		ResourceHelper.init(context);
		et.setId(ResourceHelper.getId("et"));
		et.setGravity(Gravity.CENTER_VERTICAL);

		et.setHintTextColor(Color.parseColor("#a9a9a9"));
		et.setSingleLine(true);
		et.setTextSize(15f);

		int iMinWidth = DensityUtil.dip2px(80f, context);

		et.setMinWidth(iMinWidth);
		// The zero alpha in #00000000 makes the background fully transparent, which replaces the
		// EditText's default underlined background so only the text shows.
		et.setBackgroundColor(Color.parseColor("#00000000"));

		// Width MATCH_PARENT lets the field take whatever width the label leaves, and the 80 dip
		// minimum set above keeps it at least that wide.
		LinearLayout.LayoutParams params_et = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params_et.setMargins(0, i, 0, i);

		linearLayout.addView(et, params_et);


		return linearLayout;
	}
}
