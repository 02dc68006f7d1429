package com.mokredit.payment;

import android.app.Activity;
import android.os.Bundle;

// Stand-in for mo9's pay screen (mo9 SDK, served by no registry), started for a result with the order ("payorder").
// Its result code is 0 (the user cancelled) unless a test calls setPaid(true), then 10 (paid).
public class MktPayment extends Activity {
	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(paid ? 10 : 0);
		finish();
	}
}
