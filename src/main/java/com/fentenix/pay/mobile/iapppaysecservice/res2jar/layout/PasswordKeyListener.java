package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 密码输入: 接受可见的ASCII字符
 */
public final class PasswordKeyListener extends NumberKeyListener {

	private static final char[] ACCEPTED = new char[94];

	static {
		for (int i = 0; i < ACCEPTED.length; i++) {
			ACCEPTED[i] = (char) ('!' + i);
		}
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
	}

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}
}
