package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.MobileValidateTask;
import com.unionpay.upomp.bypay.util.Utils;

// Stand-in for the UnionPay UPOMP plug-in's register screen (vendor jar): the mobile field and the validate button,
// which runs MobileValidateTask and, on the gateway's 0000, counts down before the code may be asked again and enables
// the next step to the add-card screen; the protocol link opens the protocol screen. Both stay above this screen, so
// the plug-in still ends (and its result is asked) only when the user leaves this screen.
public class RegisterActivity extends Activity {
	private static EditText mobileEditText;
	private static Button validateButton;
	private CountDownTimer countdown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.context = AppState.activity = this;
		Utils.appContext = getApplicationContext();
		setContentView(Utils.getResourceId(this, "layout", "upomp_bypay_register"));
		mobileEditText = (EditText) findViewById(Utils.getResourceId(this, "id", "upomp_bypay_mobile"));
		validateButton = (Button) findViewById(Utils.getResourceId(this, "id", "upomp_bypay_validate"));
		final Button nextButton = (Button) findViewById(Utils.getResourceId(this, "id", "upomp_bypay_next"));
		countdown = new CountDownTimer(60000L, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				nextButton.setEnabled(true);
				validateButton.setText(getString(Utils.getResourceId(RegisterActivity.this, "string",
						"upomp_bypay_countdown"), millisUntilFinished / 1000L));
			}

			@Override
			public void onFinish() {
				validateButton.setText(Utils.getResourceId(RegisterActivity.this, "string", "upomp_bypay_get_mac"));
				validateButton.setEnabled(true);
			}
		};
		validateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new MobileValidateTask(RegisterActivity.this).execute(new Integer[0]);
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RegisterActivity.this, AddCardActivity.class));
			}
		});
		findViewById(Utils.getResourceId(this, "id", "upomp_bypay_protocol")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RegisterActivity.this, UserProtocalActivity.class));
			}
		});
	}

	public static EditText getMobileEditText() {
		return mobileEditText;
	}

	public static Button getValidateButton() {
		return validateButton;
	}

	public static CountDownTimer getCountdown(RegisterActivity activity) {
		return activity.countdown;
	}
}
