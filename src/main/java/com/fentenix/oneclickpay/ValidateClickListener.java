package com.fentenix.oneclickpay;

import android.view.View;

import com.fentenix.fastpay.datepicker.DateSelectDialog;
import com.fentenix.fastpay.datepicker.DateSelectedListener;

/**
 * 有效期: 弹出年月滚轮, 选定后记下年(4位)月(2位)并显示为 MM/YY
 */
final class ValidateClickListener implements View.OnClickListener {
	private final YPUnbindCardActivity activity;

	ValidateClickListener(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DateSelectDialog dialog = new DateSelectDialog(activity);
		dialog.setListener(new DateSelectedListener() {
			@Override
			public void onDateSelected(String year, String month) {
				activity.expireYear = year;
				activity.expireMonth = month;
				activity.validateView.setText(month + "/" + year.substring(2));
			}
		});
		dialog.setDate(activity.expireYear, activity.expireMonth);
	}
}
