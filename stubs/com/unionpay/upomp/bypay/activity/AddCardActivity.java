package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.CardNumberWatcher;
import com.unionpay.upomp.bypay.util.Utils;

// Stand-in for the UnionPay UPOMP plug-in's add-card screen (vendor jar): its card-number field, grouped by CardNumberWatcher.
public class AddCardActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(this, "layout", "upomp_bypay_add_card"));
		AppState.cardEditText = (EditText) findViewById(Utils.getResourceId(this, "id", "upomp_bypay_card_number"));
		AppState.cardEditText.addTextChangedListener(new CardNumberWatcher(this));
	}

	public static EditText getCardEditText() {
		return AppState.cardEditText;
	}

	public static void setFormatted(AddCardActivity activity, Boolean formatted) {
		AppState.isFormatted = formatted.booleanValue();
	}
}
