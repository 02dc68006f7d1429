package com.fentenix.oneclickpay;

import android.os.Handler;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.protocol.request.PayRequest;
import com.fentenix.fastpay.protocol.request.QueryPayResultRequest;
import com.fentenix.fastpay.response.GetItemsMessageResponse;
import com.fentenix.fastpay.response.GetOrderMessageResponse;
import com.fentenix.fastpay.response.QueryPayResultMessageResponse;
import com.fentenix.fastpay.task.bankcard.parser.BankCardParser;
import com.fentenix.fastpay.task.callback.TaskCallback;
import com.fentenix.fastpay.task.command.PayCommand;
import com.fentenix.fastpay.task.command.QueryPayResultCommand;

import java.util.ArrayList;

/**
 * 支付界面的控制器: 发出支付命令, 再轮询支付结果, 结果以消息交给界面的 UiHandler
 */
final class PayController {
	/** 订单处理中(Status为W)时的查询间隔与次数 */
	private static final long QUERY_INTERVAL = 3000L;
	private static final int QUERY_TIMES = 10;

	private final YPUnbindCardActivity activity;
	private final Handler handler;
	private int queryCount;

	String cardNo;
	GetItemsMessageResponse itemsResponse;
	GetOrderMessageResponse orderResponse;
	BankCardParser.CardInfo cardInfo;
	String[] requiredParams;

	PayController(YPUnbindCardActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	void pay(ArrayList params) {
		PayRequest req = new PayRequest(orderResponse.orderId, orderResponse.bindId, params);
		PayCommand.send(activity, FastPayConfig.url, req, new TaskCallback() {
			@Override
			public void onSuccess(Object response) {
				queryCount = 0;
				query();
			}

			@Override
			public void onError(int code, String msg) {
				fail(code, msg);
			}
		});
	}

	private void query() {
		QueryPayResultRequest req = new QueryPayResultRequest(orderResponse.orderId);
		QueryPayResultCommand.send(activity, FastPayConfig.url, req, new TaskCallback() {
			@Override
			public void onSuccess(Object response) {
				// S: 支付成功, 其余状态为支付失败
				if ("S".equals(((QueryPayResultMessageResponse) response).status))
					handler.sendEmptyMessage(UiHandler.PAY_SUCCESS);
				else
					fail(2, "支付失败");
			}

			@Override
			public void onError(int code, String msg) {
				// 2: 订单仍在处理中, 稍后再查
				if (code == 2 && ++queryCount < QUERY_TIMES) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							query();
						}
					}, QUERY_INTERVAL);
				} else {
					fail(code, msg);
				}
			}
		});
	}

	private void fail(int code, String msg) {
		handler.sendMessage(handler.obtainMessage(UiHandler.PAY_FAILURE, code, 0, msg));
	}
}
