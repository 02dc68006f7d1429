package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;

/**
 * 当前账户(登录方式、登录名、余额), 保存在"pay_session"
 */
public final class SessionManager {
	private static final String FILE = "pay_session";
	private static SessionManager instance = new SessionManager();
	private int loginType;
	private String loginName = "";
	private int balance;

	public static SessionManager getInstance() {
		return instance;
	}

	public void load(Context context) {
		PrefHelper store = new PrefHelper(context, FILE);
		loginType = store.getInt("LoginType", 0);
		loginName = store.getString("LoginName", "");
		balance = store.getInt("Balance", 0);
	}

	public void init(Context context) {
		load(context);
	}

	public void save(Context context) {
		PrefHelper store = new PrefHelper(context, FILE);
		store.putInt("LoginType", loginType);
		store.putString("LoginName", loginName);
		store.putInt("Balance", balance);
	}

	public void saveSession(Context context) {
		save(context);
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
