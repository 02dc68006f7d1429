package com.umpay.creditcard.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Stand-in for UMPay's pay screen (UMPay SDK, served by no registry), started for a result with the trade number
// ("tradeNo"). It answers resultCode "1001" (the user cancelled) unless a test calls setPaid(true), then "0000".
public class UmpayActivity extends Activity {
	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("resultCode", paid ? "0000" : "1001"));
		finish();
	}
}
