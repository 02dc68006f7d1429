package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 卡号/卡密输入框: 不允许输入空格
 */
public final class EditTextUtils {

	public EditTextUtils(EditText editText) {
		editText.setFilters(new InputFilter[] { (source, start, end, dest, dstart, dend) ->
				source.toString().replace(" ", "") });
	}

	public static String getInputText(EditText editText) {
		return editText.getText().toString().trim();
	}

	public static String getText(EditText editText) {
		return getInputText(editText);
	}
}
