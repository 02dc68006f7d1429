package com.fentenix.pay.mobile.iapppaysecservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenix.mpay.ifmgr.PayHubActivity;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.PayStage;

@RunWith(RobolectricTestRunner.class)
public class PayStartTest {
	private PayStage stage;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void startServers() throws Exception {
		stage = new PayStage(); // the game's player has signed in before: the account API finds the account and logs in by itself
	}

	@After
	public void stopServers() {
		stage.stop();
	}

	private PayHubActivity startPay(String appId, String orderNo) {
		return stage.startPay(appId, orderNo, 600, 1, (retCode, sign, data) -> results.add(retCode + "|" + sign + "|" + data));
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}

	/** A new order started through SDKApi reaches the cashier with the pricing reply's product and price; Back quits with -1. */
	@Test
	public void newOrderReachesTheCashierAndBackQuits() throws Exception {
		PayHubActivity hub = startPay("300001", "E1");
		View root = hub.getWindow().getDecorView();
		waitFor(() -> hasText(root, "宝剑"));
		assertTrue(hasText(root, "6.00"));

		hub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(ResourceIds.getId("dlg_sure")).performClick();
		assertEquals("[-1||300001&1&E1]", results.toString());
		assertTrue(hub.isFinishing());
	}

	/** An order the pay server refuses at pricing ends with 1002; the next payment keeps the exchanged keys. */
	@Test
	public void refusedOrderFailsAndTheNextPaymentKeepsTheKeys() throws Exception {
		PayHubActivity hub = startPay("399999", "E2");
		waitFor(() -> !results.isEmpty());
		assertEquals("[1002||399999&1&E2]", results.toString());
		assertTrue(hub.isFinishing());
		String desKey = ConfigManager.getInstance().getDesKey();

		View root = startPay("300001", "E3").getWindow().getDecorView();
		waitFor(() -> hasText(root, "宝剑"));
		assertEquals(desKey, ConfigManager.getInstance().getDesKey());
	}

	/** The session offers a client update the plug-in (the game's own package) does not take: the start goes on to the cashier. */
	@Test
	public void anOfferedClientUpdateDoesNotStopThePayment() throws Exception {
		stage.pay.clientUpdateUrl = "http://127.0.0.1:1/service.apk";
		View root = startPay("300001", "E1").getWindow().getDecorView();
		waitFor(() -> hasText(root, "宝剑"));
	}

	private static boolean hasText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
			return true;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (hasText(((ViewGroup) view).getChildAt(i), text))
				return true;
		return false;
	}
}
