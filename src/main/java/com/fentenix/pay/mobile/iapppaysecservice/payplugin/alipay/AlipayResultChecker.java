package com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.app.Activity;
import android.util.Base64;

import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 支付宝返回结果 resultStatus={..};memo={..};result={..} 的验签: 0 参数不对, 1 验签失败, 2 验签通过
 */
public class AlipayResultChecker {
	public String resultStatus;
	private String content;
	private Activity activity;

	public AlipayResultChecker(String content, Activity activity) {
		this.content = content;
		this.activity = activity;
	}

	public int checkSign() {
		try {
			resultStatus = value("resultStatus");
			String result = value("result");
			String signContent = result.substring(0, result.indexOf("&sign_type="));
			String sign = result.substring(result.indexOf("&sign=\"") + "&sign=\"".length(), result.length() - 1);
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(
					PayConfigHelper.getInstance(activity).getAliPayConfig().alipayPublicKey, Base64.DEFAULT))));
			signature.update(signContent.getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 0;
		}
	}

	private String value(String key) {
		int start = content.indexOf(key + "={") + key.length() + 2;
		return content.substring(start, content.indexOf("}", start));
	}
}
