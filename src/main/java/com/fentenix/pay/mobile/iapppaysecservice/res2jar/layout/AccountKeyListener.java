package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 账号输入: 只接受字母, 数字和下划线
 */
public final class AccountKeyListener extends NumberKeyListener {

	private static final char[] ACCEPTED = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_".toCharArray();

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}
}
