package com.fentenix.fastpay.datepicker.wheel;

public final class WheelAdapter {
	final String[] items;

	public WheelAdapter(String[] items) {
		this.items = items;
	}

	public final String getItem(int index) {
		return items[index];
	}
}
