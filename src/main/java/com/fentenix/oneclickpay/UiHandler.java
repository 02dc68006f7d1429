package com.fentenix.oneclickpay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 支付结果: 关闭进度框, 提示, 以结果码(成功 RESULT_OK, 失败2并带 errorCode)结束支付界面
 */
final class UiHandler extends Handler {
	static final int PAY_SUCCESS = 0;
	static final int PAY_FAILURE = 1;
	private final YPUnbindCardActivity activity;

	UiHandler(YPUnbindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.removeDialog(0);
		if (msg.what == PAY_SUCCESS) {
			Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			activity.setResult(YPUnbindCardActivity.RESULT_OK);
		} else {
			Toast.makeText(activity, "支付失败: " + msg.obj, Toast.LENGTH_SHORT).show();
			activity.setResult(2, new Intent().putExtra("errorCode", msg.arg1));
		}
		activity.finish();
	}
}
