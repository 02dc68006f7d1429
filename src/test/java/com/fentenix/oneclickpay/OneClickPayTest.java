package com.fentenix.oneclickpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.datepicker.wheel.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.FastPayServer;

@RunWith(RobolectricTestRunner.class)
public class OneClickPayTest {
	private FastPayServer server;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void start() throws Exception {
		server = new FastPayServer();
		FastPayConfig.url = server.url();
		server.addCard("B1", "招商银行", 2, "6225880012345678");
		server.addOrder("PO1", "O1", "金币", 1200, "B1");
		OneClickPay.callback = new OneClickPayListener() {
			public void onSuccess() {
				results.add("success");
			}

			public void onFailure(int errorCode) {
				results.add("failure " + errorCode);
			}
		};
	}

	@After
	public void stop() {
		server.stop();
	}

	private static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	private SplashActivity splash(String payOrder) {
		Intent intent = new Intent().putExtra("payorder", payOrder);
		return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
	}

	private static View view(Activity activity, String name) {
		return view(activity.getWindow(), name);
	}

	private static View view(Dialog dialog, String name) {
		return view(dialog.getWindow(), name);
	}

	private static View view(Window window, String name) {
		return window.findViewById(window.getContext().getResources().getIdentifier(name, "id", "com.cn.galnovio.ane.lm"));
	}

	private static void press(ViewGroup keys, String label) {
		for (int i = 0; i < keys.getChildCount(); i++) {
			View child = keys.getChildAt(i);
			if (child instanceof ViewGroup)
				press((ViewGroup) child, label);
			else if (child instanceof Button && label.equals(((Button) child).getText().toString()))
				child.performClick();
		}
	}

	/** Runs the session up to the card screen, fills it in as a user would and presses pay. */
	private void payWithStoredCard() throws Exception {
		final SplashActivity splash = splash("PO1");
		until(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
		Intent cardIntent = shadowOf(splash).getNextStartedActivityForResult().intent;
		YPUnbindCardActivity card = Robolectric.buildActivity(YPUnbindCardActivity.class, cardIntent).setup().get();
		assertEquals("支付金额: 12.00元", ((TextView) view(card, "pay_amount")).getText().toString());
		assertEquals("招商银行信用卡", ((TextView) view(card, "bank_name")).getText().toString());
		assertEquals("6225 **** **** 5678", ((TextView) view(card, "card_no")).getText().toString());
		View payButton = view(card, "payButton");

		view(card, "validateTextView").performClick();
		Dialog dateDialog = ShadowDialog.getLatestDialog();
		((WheelView) view(dateDialog, "v_year")).setCurrentItem(2);
		((WheelView) view(dateDialog, "v_month")).setCurrentItem(4);
		view(dateDialog, "btn_submit").performClick();
		String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2).substring(2);
		assertEquals("05/" + year, ((TextView) view(card, "validateTextView")).getText().toString());
		((TextView) view(card, "phoneNumber")).setText("13800138000");
		assertFalse(payButton.isEnabled()); // the CVV is still empty

		view(card, "cvv2_id").performClick();
		ViewGroup keys = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		press(keys, "1");
		press(keys, "2");
		press(keys, "删除");
		press(keys, "2");
		press(keys, "3");
		assertEquals("123", ((TextView) view(card, "cvv2_id")).getText().toString());
		assertTrue(payButton.isEnabled());

		payButton.performClick();
		until(card::isFinishing);
		shadowOf(splash).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
		until(() -> !results.isEmpty());

		JSONObject pay = server.pays.get(0);
		assertEquals("O1", pay.getString("OrderID"));
		assertEquals("B1", pay.getString("BindID"));
		JSONArray params = pay.getJSONArray("PayParams");
		assertEquals("{\"Key\":\"TimeAvailable\",\"Value\":\"" + year + "05\"}", params.get(0).toString());
		assertEquals("{\"Key\":\"CVN2\",\"Value\":\"123\"}", params.get(1).toString());
		assertEquals("{\"Key\":\"PhoneNum\",\"Value\":\"13800138000\"}", params.get(2).toString());
		assertEquals(3, params.length());
		// begin session, get order, get items, pay, query the result, end session
		assertEquals("[1, 3, 6, 4, 5, 2]", server.commands.toString());
	}

	@Test
	public void unpaidOrderEndsInFailure() throws Exception {
		payWithStoredCard();
		assertEquals("[failure 2]", results.toString());
	}

	@Test
	public void orderMarkedPaidEndsInSuccess() throws Exception {
		server.markPaid("O1");
		payWithStoredCard();
		assertEquals("[success]", results.toString());
	}

	/** The card screen keeps its order when it is recreated, asks for the expiry date, and closing it pays nothing. */
	@Test
	public void aRecreatedCardScreenAsksForTheExpiryDateAndClosingItFails() throws Exception {
		final SplashActivity splash = splash("PO1");
		until(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
		Intent cardIntent = shadowOf(splash).getNextStartedActivityForResult().intent;
		YPUnbindCardActivity card = Robolectric.buildActivity(YPUnbindCardActivity.class, cardIntent).setup().recreate().get();
		assertEquals("支付金额: 12.00元", ((TextView) view(card, "pay_amount")).getText().toString());
		((TextView) view(card, "phoneNumber")).setText("13800138000");
		((TextView) view(card, "cvv2_id")).setText("123");
		view(card, "payButton").performClick();
		assertEquals("请选择信用卡有效期", ShadowToast.getTextOfLatestToast());

		card.finish();
		shadowOf(splash).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
		until(() -> !results.isEmpty());
		assertEquals("[failure 3]", results.toString());
		assertTrue(server.pays.isEmpty());
	}

	@Test
	public void unknownOrderEndsInTheServersError() throws Exception {
		splash("PO9");
		until(() -> !results.isEmpty());
		assertEquals("[failure 1002]", results.toString());
	}
}
