package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;

/**
 * 密钥交换(769)下发的服务端公钥/模、DES密钥/IV和密钥序号, 加密保存在"pay_keyfile"
 */
public final class ConfigManager {
	private static final String KEY_FILE = "pay_keyfile";
	private static ConfigManager instance = new ConfigManager();
	private PrefHelper store;

	public static ConfigManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		store = new PrefHelper(context, KEY_FILE);
	}

	/** 保存密钥交换的结果 */
	public void saveKeys(String publicKey, String modKey, String desKey, String desIv, int keySeq) {
		store.putSecureString("PublicKey", publicKey);
		store.putSecureString("ModKey", modKey);
		store.putSecureString("DesKey", desKey);
		store.putSecureString("DesIv", desIv);
		store.putInt("KeySeq", keySeq);
	}

	public String getPublicKey() {
		return store == null ? "" : store.getSecureString("PublicKey", "");
	}

	public String getModKey() {
		return store == null ? "" : store.getSecureString("ModKey", "");
	}

	public String getDesKey() {
		return store == null ? "" : store.getSecureString("DesKey", "");
	}

	public String getDesIv() {
		return store == null ? "" : store.getSecureString("DesIv", "");
	}

	/** -1: 没有可用密钥, 须重新密钥交换 */
	public int getKeySeq() {
		return store == null ? -1 : store.getInt("KeySeq", -1);
	}

	public void resetKeySeq() {
		if (store != null)
			store.putInt("KeySeq", -1);
	}

	public void reset() {
		resetKeySeq();
	}

	public void resetKeyStore(Context context) {
		new PrefHelper(context, KEY_FILE).clear();
	}

	public void resetKeyFile(Context context) {
		resetKeyStore(context);
	}

	public void saveUserDc(Context context, String userDc) {
		new PrefHelper(context, KEY_FILE).putSecureString("UserDC", userDc);
	}
}
