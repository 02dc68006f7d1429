/*
 * Keeps a card-number field grouped in blocks of four digits separated by spaces. onTextChanged
 * records the new text and length. Once the text has more than three characters and its length
 * differs from the last formatted one, it marks a format as pending. afterTextChanged then
 * rebuilds the text, writes it back and repositions the cursor. The allowFormat and pendingFormat
 * flags keep the setText call inside afterTextChanged from scheduling another pass, and
 * lastFormattedLength lets that write's own change event pass without reformatting.
 */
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
		// -1 never equals a text length, so the first edit reaching four characters always
		// formats.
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
			boolean grown = currentLength > previousLength;
			pendingFormat = false;
			String digits = "";
			for (int j = 0; j < currentText.length(); j++) {
				if (currentText.toCharArray()[j] != ' ')
					digits += currentText.toCharArray()[j];
			}
			String grouped = "";
			// Example: digits "123456789" become "1234 5678 9"; no space is added after a 4th,
			// 8th, 12th or 16th digit that is the last one, so "1234" stays "1234".
			for (int i = 0; i < digits.length(); i++) {
				grouped += digits.toCharArray()[i];
				if ((i == 3 || i == 7 || i == 11 || i == 15)
						&& i != digits.length() - 1)
					grouped += " ";
			}
			// The cursor and the group-end check are taken from the text before it is replaced.
			int cursor = AddCardActivity.getCardEditText().getSelectionEnd();
			boolean atGroupEnd = editable.length() == 5 || editable.length() == 10
					|| editable.length() == 15 || editable.length() == 20;
			AddCardActivity.getCardEditText().setText(grouped);
			// Cursor at the end: if the edit grew or kept the length and leaves 5, 10, 15 or 20
			// characters, the cursor moves one further, so typing a fifth digit, "12345" becoming
			// "1234 5", leaves it after the 5; a deletion steps back one, never below 0.
			if (cursor == editable.length()) {
				if (currentLength > previousLength)
					AddCardActivity.getCardEditText().setSelection(
							cursor + (atGroupEnd ? 1 : 0));
				else if (currentLength < previousLength)
					AddCardActivity.getCardEditText().setSelection(
							cursor - 1 < 0 ? 0 : cursor - 1);
				else if (currentLength == previousLength)
					AddCardActivity.getCardEditText().setSelection(
							cursor + (atGroupEnd ? 1 : 0));
			} else if (cursor != 5 && cursor != 10 && cursor != 15 && cursor != 20) {
				// Cursor inside the text and not on position 5, 10, 15 or 20: same shifts as
				// above, but an equal length keeps the cursor where it was.
				if (currentLength > previousLength)
					AddCardActivity.getCardEditText().setSelection(
							cursor + (atGroupEnd ? 1 : 0));
				else if (currentLength < previousLength)
					AddCardActivity.getCardEditText().setSelection(
							cursor - 1 < 0 ? 0 : cursor - 1);
				else if (currentLength == previousLength)
					AddCardActivity.getCardEditText().setSelection(cursor);
			} else if (grown) {
				// Cursor on position 5, 10, 15 or 20: step over the space when the text grew, back
				// before it otherwise.
				AddCardActivity.getCardEditText().setSelection(cursor + 1);
			} else {
				AddCardActivity.getCardEditText().setSelection(cursor - 1);
			}
			// Formatting is re-enabled only after setText has run, so the nested onTextChanged it
			// caused was ignored.
			allowFormat = true;
			lastFormattedLength = grouped.length();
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
