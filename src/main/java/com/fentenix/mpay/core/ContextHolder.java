package com.fentenix.mpay.core;

import android.content.Context;

/**
 * 保存SDK初始化时的Context
 */
public final class ContextHolder {
	private static final ContextHolder instance = new ContextHolder();

	public Context context;

	public static ContextHolder getInstance() {
		return instance;
	}
}
