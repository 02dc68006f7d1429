/*
 * Keeps a MyEditText's clear icon in step with its content by calling updateClearIcon on each
 * change. The icon appears with the first character and disappears when the text is emptied.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 *  EditText变化监听
 */
final class EditTextWatcher implements TextWatcher{
	
	private final MyEditText editText;
	
	EditTextWatcher(MyEditText editText) {
		this.editText = editText;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		editText.updateClearIcon();
	}
}
