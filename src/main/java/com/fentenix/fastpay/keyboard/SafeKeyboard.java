package com.fentenix.fastpay.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 安全键盘: 数字键每次弹出时随机排列, 输入直接写入绑定的 TextView, 不经系统输入法
 */
public final class SafeKeyboard implements View.OnClickListener {
	private static final String DELETE = "删除", DONE = "完成";
	private final Activity activity;
	private final PopupWindow popup;
	private final ArrayList<Button> digitKeys = new ArrayList<Button>();
	private TextView target;
	private OnInputListener listener;

	public interface OnInputListener {
		void onInput();
	}

	public SafeKeyboard(Activity activity, String hint) {
		this.activity = activity;
		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.LTGRAY);
		TextView title = new TextView(activity);
		title.setText(hint);
		title.setGravity(Gravity.CENTER);
		panel.addView(title);
		LinearLayout row = null;
		for (int i = 0; i < 12; i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				panel.addView(row);
			}
			Button key = new Button(activity);
			if (i == 9)
				key.setText(DELETE);
			else if (i == 11)
				key.setText(DONE);
			else
				digitKeys.add(key);
			key.setOnClickListener(this);
			row.addView(key, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		popup = new PopupWindow(panel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public final void bindTextView(TextView textView) {
		target = textView;
	}

	public final void setKeyboardListener(OnInputListener listener) {
		this.listener = listener;
	}

	public final void show() {
		if (popup.isShowing())
			return;
		ArrayList<String> digits = new ArrayList<String>();
		for (int i = 0; i < 10; i++)
			digits.add(String.valueOf(i));
		Collections.shuffle(digits, new SecureRandom());
		for (int i = 0; i < 10; i++)
			digitKeys.get(i).setText(digits.get(i));
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	public final void hide() {
		popup.dismiss();
	}

	@Override
	public final void onClick(View v) {
		String key = ((Button) v).getText().toString();
		String text = target.getText().toString();
		if (DONE.equals(key)) {
			hide();
		} else if (DELETE.equals(key)) {
			if (text.length() > 0)
				target.setText(text.substring(0, text.length() - 1));
		} else {
			target.setText(text + key);
		}
		if (listener != null)
			listener.onInput();
	}
}
