package com.fentenix.oneclickpay;

import android.view.View;
import android.widget.AdapterView;

final class IdentifyTypeSelectListener implements AdapterView.OnItemSelectedListener {
	private final YPUnbindCardActivity activity;

	IdentifyTypeSelectListener(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIdentifyType = activity.identityTypes[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
