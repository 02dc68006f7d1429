package com.fentenix.mpay.ifmgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.fentenix.pay.mobile.iapppaysecservice.AppSession;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面的宿主: SDKApi.startPay 以支付参数启动, 生命周期交给 PayActivity
 */
public class PayHubActivity extends Activity {
	private PayActivity payActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.isLandscape = SDKApi.orientation == 0;
		setRequestedOrientation(AppConfig.isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		payActivity = new PayActivity();
		payActivity.mActivity = this;
		AppSession.getInstance().setActivity(payActivity);
		Map<String, String> params = new HashMap<String, String>();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				params.put(key, extras.getString(key));
			}
		}
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				payActivity.onHandler(msg);
			}
		};
		payActivity.startpay(this, true, params, handler, SDKApi.payResultCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		payActivity.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return payActivity.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return payActivity.onCreateDialog(id);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		payActivity.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		payActivity.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		payActivity.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		payActivity.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		payActivity.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		payActivity.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		payActivity.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		payActivity.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		payActivity.onDestroy();
	}
}
