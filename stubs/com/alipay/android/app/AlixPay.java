package com.alipay.android.app;

import android.content.Context;
import android.util.Base64;

import java.security.PrivateKey;
import java.security.Signature;

// Stand-in for the Alipay client app (package com.alipay.android.app; its IAlixPay service's Pay(orderInfo)), served by
// no registry. pay() answers the user's cancel (resultStatus 6001) unless a test calls paidWith(key): then 9000 and the
// order back with success="true", signed with that key, as Alipay signs its result with its own key.
public class AlixPay {
	private static PrivateKey paidKey;

	public static void paidWith(PrivateKey key) {
		paidKey = key;
	}

	public static String pay(Context context, String orderInfo) {
		if (paidKey == null)
			return "resultStatus={6001};memo={操作已经取消。};result={}";
		try {
			String result = orderInfo.substring(0, orderInfo.indexOf("&sign=")) + "&success=\"true\"";
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(paidKey);
			signature.update(result.getBytes("UTF-8"));
			return "resultStatus={9000};memo={};result={" + result + "&sign_type=\"RSA\"&sign=\""
					+ Base64.encodeToString(signature.sign(), Base64.NO_WRAP) + "\"}";
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
