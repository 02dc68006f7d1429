package com.fentenix.fastpay.datepicker.wheel;

public interface OnWheelChangedListener {
	void onWheelChanged(WheelView wheel, int index);
}
