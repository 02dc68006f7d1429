package com.unionpay.upomp.bypay.util;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.upomp.bypay.activity.RegisterActivity;
import com.unionpay.upomp.bypay.other.AppState;

// Stand-in for the UnionPay UPOMP plug-in's entry (vendor jar, served by no registry). startPay opens the plug-in's
// register screen for a result; getPayResult answers unpaid (respCode 0001, the user left without paying) unless a
// test sets AppState.isPaid.
public class UPOMP {
	public static void startPay(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, RegisterActivity.class), requestCode);
	}

	public static String getPayResult() {
		boolean paid = AppState.isPaid.booleanValue();
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"LanchPay.Rsp\"><respCode>"
				+ (paid ? "0000" : "0001") + "</respCode><respDesc>" + (paid ? "支付成功" : "用户取消支付")
				+ "</respDesc></upomp>";
	}
}
