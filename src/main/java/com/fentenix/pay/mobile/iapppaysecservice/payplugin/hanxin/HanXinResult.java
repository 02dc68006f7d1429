package com.fentenix.pay.mobile.iapppaysecservice.payplugin.hanxin;

/**
 * 汉信(银联UPOMP)支付结果
 */
public class HanXinResult {
	private String respCode;

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
}
