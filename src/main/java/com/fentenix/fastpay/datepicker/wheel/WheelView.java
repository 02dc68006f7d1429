package com.fentenix.fastpay.datepicker.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 滚轮选择器, 选中项变化(滚动或 setCurrentItem)时通知 OnWheelChangedListener
 */
public class WheelView extends NumberPicker implements NumberPicker.OnValueChangeListener {
	private final ArrayList<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnValueChangedListener(this);
	}

	public final void addChangedListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	public final void reset() {
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(0);
	}

	public final void setAdapter(WheelAdapter adapter) {
		setMaxValue(adapter.items.length - 1);
		setDisplayedValues(adapter.items);
	}

	public final void setCurrentItem(int index) {
		setValue(index);
		onValueChange(this, 0, index);
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		for (OnWheelChangedListener listener : listeners)
			listener.onWheelChanged(this, newVal);
	}
}
