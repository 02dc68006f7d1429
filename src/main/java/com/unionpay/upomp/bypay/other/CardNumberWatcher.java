package com.unionpay.upomp.bypay.other;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.unionpay.upomp.bypay.activity.AddCardActivity;

public class CardNumberWatcher implements TextWatcher {
	final AddCardActivity activity;
	private String currentText;
	private int previousLength;
	private int lastFormattedLength;
	private int currentLength;
	private boolean allowFormat;
	private boolean pendingFormat;
	private int unusedCounter;

	public CardNumberWatcher(AddCardActivity addCardActivity) {
		super();
		this.activity = addCardActivity;
		this.previousLength = 0;
		this.unusedCounter = 0;
		this.lastFormattedLength = -1;
		this.currentLength = 0;
		this.allowFormat = true;
		this.pendingFormat = false;
		this.currentText = "";
	}

	// Regroups the digits in blocks of four and puts the cursor back in place.
	@Override
	public void afterTextChanged(Editable editable) {
		if (pendingFormat) {
			boolean flag;
			if (currentLength > previousLength)
				flag = true;
			else
				flag = false;
			pendingFormat = false;
			String s = "";
			for (int j = 0; j < currentText.length(); j++) {
				if (currentText.toCharArray()[j] != ' ')
					s = (new StringBuilder(String.valueOf(s))).append(
							currentText.toCharArray()[j]).toString();
			}
			String s1 = "";
			for (int i = 0; i < s.length(); i++) {
				s1 = (new StringBuilder(String.valueOf(s1))).append(
						s.toCharArray()[i]).toString();
				if ((i == 3 || i == 7 || i == 11 || i == 15)
						&& i != s.length() - 1)
					s1 = (new StringBuilder(String.valueOf(s1))).append(" ")
							.toString();
			}
			int k1 = AddCardActivity.getCardEditText().getSelectionEnd();
			boolean flag1;
			if (editable.length() == 5 || editable.length() == 10
					|| editable.length() == 15 || editable.length() == 20)
				flag1 = true;
			else
				flag1 = false;
			AddCardActivity.getCardEditText().setText(s1);
			if (k1 == editable.length()) {
				if (currentLength > previousLength)
					AddCardActivity.getCardEditText().setSelection(
							k1 + (flag1 ? 1 : 0));
				else if (currentLength < previousLength)
					AddCardActivity.getCardEditText().setSelection(
							k1 - 1 < 0 ? 0 : k1 - 1);
				else if (currentLength == previousLength)
					AddCardActivity.getCardEditText().setSelection(
							k1 + (flag1 ? 1 : 0));
			} else if (k1 != 5 && k1 != 10 && k1 != 15 && k1 != 20) {
				if (currentLength > previousLength)
					AddCardActivity.getCardEditText().setSelection(
							k1 + (flag1 ? 1 : 0));
				else if (currentLength < previousLength)
					AddCardActivity.getCardEditText().setSelection(
							k1 - 1 < 0 ? 0 : k1 - 1);
				else if (currentLength == previousLength)
					AddCardActivity.getCardEditText().setSelection(k1);
			} else if (flag) {
				AddCardActivity.getCardEditText().setSelection(k1 + 1);
			} else {
				AddCardActivity.getCardEditText().setSelection(k1 - 1);
			}
			allowFormat = true;
			lastFormattedLength = s1.length();
			AddCardActivity.setFormatted(activity, Boolean.valueOf(true));
			return;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int j,
			int k) {
		this.previousLength = charSequence.length();
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
		AddCardActivity.getCardEditText().setInputType(
				InputType.TYPE_CLASS_NUMBER);
		this.currentText = charSequence.toString();
		this.currentLength = charSequence.length();
		if (this.currentLength != this.lastFormattedLength && this.currentLength > 3 && 
			!this.pendingFormat && this.allowFormat) {
			this.pendingFormat = true;
			this.lastFormattedLength = this.currentLength;
			this.allowFormat = false;
		}
	}
}
