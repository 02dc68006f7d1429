package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.text.TextUtils;

public final class KeyValidator {

	/** 密钥交换得到的密钥序号存在且在本端的序号区间内 */
	public static boolean isKeySeqLegal() {
		ConfigManager config = ConfigManager.getInstance();
		int keySeq = config.getKeySeq();
		DesProxy.KeySeqInterval interval = DesProxy.getKeySeqInterval();
		return keySeq >= interval.getBegin() && keySeq <= interval.getEnd()
				&& !TextUtils.isEmpty(config.getPublicKey());
	}
}
