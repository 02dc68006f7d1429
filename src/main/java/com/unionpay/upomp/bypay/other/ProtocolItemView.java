/*
 * Shows one entry of the user agreement as two full-width black text views stacked vertically,
 * with an 18sp title above 16sp content. The content starts visible or gone depending on the open
 * flag. setContentVisible toggles it later so the entry can expand or collapse.
 */
package com.unionpay.upomp.bypay.other;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.activity.UserProtocalActivity;

public class ProtocolItemView extends LinearLayout {
	final UserProtocalActivity activity;
	private TextView titleView;
	private TextView contentView;

	public ProtocolItemView(UserProtocalActivity activity, Context context,
			String title, String content, boolean open) {
		super(context);
		this.activity = activity;
		setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(18F);
		titleView.setTextColor(Color.BLACK);
		addView(
			titleView,
			new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		contentView = new TextView(context);
		contentView.setText(content);
		contentView.setTextSize(16F);
		contentView.setTextColor(Color.BLACK);
		addView(
			contentView,
			new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		contentView.setVisibility(open ? View.VISIBLE : View.GONE);
	}

	public void setTitle(String title) {
		titleView.setText(title);
		// Titles set here are forced to one line, unlike the one set in the constructor.
		titleView.setSingleLine(true);
	}

	public void setContentVisible(boolean visible) {
		// GONE rather than INVISIBLE, so a collapsed entry takes up no space.
		contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}
}
