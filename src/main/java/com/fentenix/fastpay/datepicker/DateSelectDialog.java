/*
 * Shows a year and month wheel picker and passes the chosen pair to a DateSelectedListener. The
 * constructor builds the year labels (the current year plus the next ten) and loads the month
 * labels. setDate picks the starting indices and shows the dialog; on first show, onCreate
 * attaches those label arrays and indices to the wheels. onWheelChanged keeps the current labels
 * up to date, and the submit button passes them to the listener with their last character removed.
 * onClick dismisses the dialog whichever view was clicked.
 */
package com.fentenix.fastpay.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fentenix.fastpay.datepicker.wheel.OnWheelChangedListener;
import com.fentenix.fastpay.datepicker.wheel.WheelAdapter;
import com.fentenix.fastpay.datepicker.wheel.WheelView;
import com.fentenix.fastpay.resource.ResourceHelper;

import java.util.Calendar;

public final class DateSelectDialog extends Dialog implements View.OnClickListener,
		OnWheelChangedListener {
	private WheelView yearWheel, monthWheel;
	private Button submitButton;

	/**
	 * Both indices default to 0, which is the current year and the first month label.
	 */
	private int yearIndex = 0, monthIndex = 0;
	private WheelAdapter yearAdapter, monthAdapter;
	/**
	 * These hold the full labels, including the trailing unit text, as taken from the adapters.
	 */
	private String selectedYear, selectedMonth;
	private String[] years, months;

	private DateSelectedListener listener;

	public DateSelectDialog(Context context) {
		super(context, ResourceHelper.getStyle(context,"fentenix_prompt_dialog"));
		initData();
	}

	private void initData() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// For a current year Y there are 11 entries, from Y to Y+10, each followed by the string
		// resource fentenix_year.
		years = new String[11];
		for (int i = 0; i <= 10; i++) {
			years[i] = (year + i)
					+ ResourceHelper.getString2(getContext(), "fentenix_year");
		}

		months = ResourceHelper.getStringArray(getContext(), "fentenix_month");
		
		// The selection starts at index 0 before any wheel exists, so there is a value to report
		// even if no wheel event arrives.
		selectedYear = years[yearIndex];
		selectedMonth = months[monthIndex];
	}

	@Override
	public final void onWheelChanged(WheelView wheel, int index) {
		if (wheel == yearWheel) {
			selectedYear = yearAdapter.getItem(index);
		} else if (wheel == monthWheel) {
			selectedMonth = monthAdapter.getItem(index);
		}
	}

	public final void setListener(DateSelectedListener listener) {
		this.listener = listener;
	}

	public final void setDate(String validityYear, String validityMonth) {
		if (!TextUtils.isEmpty(validityYear)) {
			for (int i = 0; i < years.length; i++) {
				// This is a substring match, so the first label that contains the given text wins;
				// if no label matches, yearIndex keeps its previous value.
				if (years[i].indexOf(validityYear) >= 0) {
					yearIndex = i;
					break;
				}
			}
		}
		else {
			yearIndex = 0;
		}
		if (!TextUtils.isEmpty(validityMonth)) {
			for (int i = 0; i < months.length; i++) {
				// Like the year search, the first month label that contains the text wins, and no
				// match leaves monthIndex unchanged.
				if (months[i].indexOf(validityMonth) >= 0) {
					monthIndex = i;
					break;
				}
			}
		}
		else {
			monthIndex = 0;
		}
		// The wheels exist only after onCreate has run; before that, onCreate applies yearIndex
		// and monthIndex itself.
		if (yearWheel != null) { // 已创建过: 滚轮按新日期定位
			yearWheel.setCurrentItem(yearIndex);
			monthWheel.setCurrentItem(monthIndex);
		}
		// The first show runs onCreate, which builds the wheels from the indices chosen above.
		show();
	}
	

	@Override
	public final void onClick(View v) {
		if (v == submitButton) {
			if (listener != null) {
				// strip the trailing unit character from the selected entries
				String year = !TextUtils.isEmpty(selectedYear)
						&& selectedYear.length() > 1 ? selectedYear.substring(
						0, selectedYear.length() - 1) : "";

				String month = !TextUtils.isEmpty(selectedMonth)
						&& selectedMonth.length() > 1 ? selectedMonth
						.substring(0, selectedMonth.length() - 1) : "";

				listener.onDateSelected(year, month);
			}
		}

		// The dialog closes even when no listener is set.
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceHelper.getLayout(getContext(),"fentenix_oneclickpay_layout_date_view"));

		yearWheel = (WheelView) findViewById(ResourceHelper.getId(getContext(),"v_year"));
		monthWheel = (WheelView) findViewById(ResourceHelper.getId(getContext(),"v_month"));
		submitButton = (Button) findViewById(ResourceHelper.getId(getContext(),"btn_submit"));

		// The dialog listens to both wheels and to the button itself, so one onWheelChanged and
		// one onClick handle everything.
		yearWheel.addChangedListener(this);
		monthWheel.addChangedListener(this);

		submitButton.setOnClickListener(this);

		yearAdapter = new WheelAdapter(years);
		yearWheel.reset();
		yearWheel.setAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex);

		monthAdapter = new WheelAdapter(months);
		monthWheel.reset();
		monthWheel.setAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthIndex);
	}

}
