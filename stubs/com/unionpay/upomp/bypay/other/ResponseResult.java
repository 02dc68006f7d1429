package com.unionpay.upomp.bypay.other;

// Stand-in for the UnionPay UPOMP plug-in's ResponseResult (vendor jar): the gateway's respCode and respDesc.
public class ResponseResult {
	String code;
	String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
