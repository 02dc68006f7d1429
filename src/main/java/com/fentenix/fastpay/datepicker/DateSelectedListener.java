/*
 * Callback that receives the chosen year and month with their last character removed.
 */
package com.fentenix.fastpay.datepicker;

public interface DateSelectedListener {
	void onDateSelected(String year, String month);
}
