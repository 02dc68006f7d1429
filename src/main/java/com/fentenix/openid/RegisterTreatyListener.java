/*
 * On click, shows the registration agreement text in a scrolling popup AlertDialog. The text comes
 * from RegisterDialog.readRes, and the popup has a single OK button.
 */
package com.fentenix.openid;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

class RegisterTreatyListener implements View.OnClickListener {
	private final RegisterDialog registerDialog;

	RegisterTreatyListener(RegisterDialog d) {
		registerDialog = d;
	}

	@Override
	public void onClick(View v) {
		// The asset is read again on every click. A ScrollView wraps the text so that a long
		// agreement can be scrolled.
		ScrollView sv = new ScrollView(registerDialog.activity);
		sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView tv = new TextView(registerDialog.activity);
		tv.setText(registerDialog.readRes());
		sv.addView(tv);
		// A null button listener means the OK button only closes the popup.
		new AlertDialog.Builder(registerDialog.activity).setTitle("百度游戏用户注册协议").setView(sv)
				.setPositiveButton("确定", null).show();

	}
}
