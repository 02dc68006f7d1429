package com.fentenix.oneclickpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.protocol.request.BegSessionRequest;
import com.fentenix.fastpay.protocol.request.EndSessionRequest;
import com.fentenix.fastpay.protocol.request.GetItemsRequest;
import com.fentenix.fastpay.protocol.request.GetOrderRequest;
import com.fentenix.fastpay.response.BegSessionMessageResponse;
import com.fentenix.fastpay.response.EndSessionMessageResponse;
import com.fentenix.fastpay.response.GetItemsMessageResponse;
import com.fentenix.fastpay.response.GetOrderMessageResponse;
import com.fentenix.fastpay.task.bankcard.parser.BankCardParser;
import com.fentenix.fastpay.task.callback.TaskCallback;
import com.fentenix.fastpay.task.command.GetOrderCommand;
import com.fentenix.fastpay.task.command.MessageCommand;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;

import java.security.SecureRandom;

/**
 * 一键支付会话: 建立会话 → 取订单 → 取商品 → 已绑定卡的支付界面 → 结束会话 → OneClickPay.callback
 */
public class SplashActivity extends Activity {
	private GetOrderMessageResponse orderResponse;

	/** 出错时结束会话并以错误码回调 */
	private abstract class Step implements TaskCallback {
		@Override
		public void onError(int code, String msg) {
			endSession(code);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(this));
		FastPayConfig.desKey = null;
		FastPayConfig.sessionKey = "";
		FastPayConfig.tokenId = "";
		FastPayConfig.keySeq = new SecureRandom().nextInt(DesProxy.getDevNoLength());
		MessageCommand.send(this, FastPayConfig.url, new BegSessionRequest(getIntent().getStringExtra("payorder")),
				new BegSessionMessageResponse(), new Step() {
					@Override
					public void onSuccess(Object response) {
						BegSessionMessageResponse resp = (BegSessionMessageResponse) response;
						FastPayConfig.tokenId = resp.tokenId;
						FastPayConfig.desKey = FastPayConfig.sessionKey = resp.tempKey;
						getOrder();
					}
				});
	}

	private void getOrder() {
		GetOrderCommand.send(this, FastPayConfig.url, new GetOrderRequest(), new Step() {
			@Override
			public void onSuccess(Object response) {
				orderResponse = (GetOrderMessageResponse) response;
				MessageCommand.send(SplashActivity.this, FastPayConfig.url, new GetItemsRequest(),
						new GetItemsMessageResponse(), new Step() {
							@Override
							public void onSuccess(Object response) {
								showCard((GetItemsMessageResponse) response);
							}
						});
			}
		});
	}

	private void showCard(GetItemsMessageResponse itemsResponse) {
		BankCardParser.CardInfo card = BankCardParser.parse(itemsResponse.knownBankCardList);
		if (card == null) {
			// 没有绑定过的卡: 新卡支付不在本界面
			endSession(-2);
			return;
		}
		Intent intent = new Intent(this, YPUnbindCardActivity.class);
		intent.putExtra("CARD_NO", card.cardNo);
		intent.putExtra("GetItemsMessageResponse", itemsResponse);
		intent.putExtra("GetOrderMessageResponse", orderResponse);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK)
			endSession(0);
		else if (resultCode == RESULT_CANCELED && data == null)
			endSession(3); // 未带结果关闭支付界面, 同按返回键
		else
			endSession(data == null ? resultCode : data.getIntExtra("errorCode", resultCode));
	}

	/** errorCode 为0表示支付成功 */
	private void endSession(final int errorCode) {
		MessageCommand.send(this, FastPayConfig.url, new EndSessionRequest(), new EndSessionMessageResponse(),
				new TaskCallback() {
					@Override
					public void onSuccess(Object response) {
						onError(0, null);
					}

					@Override
					public void onError(int code, String msg) {
						FastPayConfig.desKey = null;
						FastPayConfig.sessionKey = FastPayConfig.tokenId = "";
						if (errorCode == 0)
							OneClickPay.callback.onSuccess();
						else
							OneClickPay.callback.onFailure(errorCode);
						finish();
					}
				});
	}
}
