package com.fentenix.pay.mobile.iapppaysecservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenix.mpay.ifmgr.PayHubActivity;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.openid.AccountCacheHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountServer;
import standin.PayServer;

@RunWith(RobolectricTestRunner.class)
public class PayStartTest {
	private PayServer payServer;
	private AccountServer accountServer;
	private Activity caller;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void startServers() throws Exception {
		payServer = new PayServer(0);
		payServer.addProduct("300001", 2, "宝剑", 600);
		accountServer = new AccountServer("client", "secret");
		System.setProperty("pay.server", payServer.address());
		System.setProperty("openid.server", accountServer.url());
		System.setProperty("openid.clientId", "client");
		System.setProperty("openid.clientSecret", "secret");
		// the game's player has signed in before: the account API finds the account and logs in by itself
		caller = Robolectric.buildActivity(Activity.class).setup().get();
		HttpURLConnection connection = (HttpURLConnection) new URL(accountServer.url() + "/").openConnection();
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		out.write("c=userRegister&clientId=client&clientSecret=secret&userName=alice&userPwd=secret1".getBytes("UTF-8"));
		out.close();
		JSONObject user = new JSONObject(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
		AccountCacheHelper.getInstance().addOrUpdateAccount(caller, "alice", user.getString("uid"), user.getString("accessToken"));
	}

	@After
	public void stopServers() {
		payServer.stop();
		accountServer.stop();
		for (String key : new String[] {"pay.server", "openid.server", "openid.clientId", "openid.clientSecret"})
			System.clearProperty(key);
	}

	private PayHubActivity startPay(String waresId, String orderNo) {
		Map<String, String> params = new HashMap<String, String>();
		String[] values = {"appid", waresId, "waresid", "2", "quantity", "1", "exorderno", orderNo, "price", "600",
				"signvalue", "cpsign", "cpprivateinfo", "null", "notifyurl", "null"};
		for (int i = 0; i < values.length; i += 2)
			params.put(values[i], values[i + 1]);
		SDKApi.startPay(caller, params, (retCode, sign, data) -> results.add(retCode + "|" + sign + "|" + data));
		Intent intent = shadowOf(caller).getNextStartedActivity();
		assertEquals(PayHubActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PayHubActivity.class, intent).setup().get();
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
		assertEquals("[-1||300001&2&E1]", results.toString());
		assertTrue(hub.isFinishing());
	}

	/** An order the pay server refuses at pricing ends with 1002; the next payment keeps the exchanged keys. */
	@Test
	public void refusedOrderFailsAndTheNextPaymentKeepsTheKeys() throws Exception {
		PayHubActivity hub = startPay("399999", "E2");
		waitFor(() -> !results.isEmpty());
		assertEquals("[1002||399999&2&E2]", results.toString());
		assertTrue(hub.isFinishing());
		String desKey = ConfigManager.getInstance().getDesKey();

		View root = startPay("300001", "E3").getWindow().getDecorView();
		waitFor(() -> hasText(root, "宝剑"));
		assertEquals(desKey, ConfigManager.getInstance().getDesKey());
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
