package com.ipaynow.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Stand-in for NowPay's pay screen (NowPay plug-in, served by no registry), started for a result with the order
// ("payorder"). It answers pay_result "cancel" unless a test calls setPaid(true), then "success".
public class NowPayActivity extends Activity {
	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "cancel"));
		finish();
	}
}
