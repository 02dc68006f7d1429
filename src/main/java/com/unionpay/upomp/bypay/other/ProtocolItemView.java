package com.unionpay.upomp.bypay.other;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.activity.UserProtocalActivity;

public class ProtocolItemView extends LinearLayout {
	final UserProtocalActivity activity;
	private TextView titleView;
	private TextView contentView;

	public ProtocolItemView(UserProtocalActivity activity, Context context,
			String s, String s1, boolean flag) {
		super(context);
		this.activity = activity;
		setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		titleView.setText(s);
		titleView.setTextSize(18F);
		titleView.setTextColor(0xff000000);
		addView(
			titleView,
			new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		contentView = new TextView(context);
		contentView.setText(s1);
		contentView.setTextSize(16F);
		contentView.setTextColor(0xff000000);
		addView(
			contentView,
			new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		byte byte0;
		if (flag)
			byte0 = 0;
		else
			byte0 = 8;
		contentView.setVisibility(byte0);
	}

	public void setTitle(String s) {
		titleView.setText(s);
		titleView.setSingleLine(true);
	}

	public void setContentVisible(boolean flag) {
		byte byte0;
		if (flag)
			byte0 = 0;
		else
			byte0 = 8;
		contentView.setVisibility(byte0);
	}

	public void setContent(String s) {
		contentView.setText(s);
	}
}
