package com.cn.galnovio.ane.lm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenix.mpay.ifmgr.PayHubActivity;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.selrovan.usersdk.YYHAccountCenterActivity;
import com.selrovan.usersdk.YYHLoginDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The extension's functions, reached as AIR reaches them: CallBackExtension, createContext, getFunctions, call. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	private final ExampleHost air = new ExampleHost();

	@Before
	public void load() throws Exception {
		air.startServers();
		air.load();
		air.call("register_receiver");
	}

	@After
	public void stop() {
		air.stopServers();
	}

	@Test
	public void aBroadcastReachesAirAsAStatusEvent() throws Exception {
		Intent intent = new Intent(MyReceiver.MYARECEIVER_ACTION);
		intent.putExtra("data", "x,y");
		air.game.sendBroadcast(intent);
		air.runFor(0);
		assertEquals("[data:x,y]", air.events.toString());

		air.call("init");
		air.runFor(0);
		assertEquals("data:init,ok", air.events.get(1));
	}

	@Test
	public void getconfigReadsTheConfigFileAndTheStoredMusic() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) air.game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		assertNull(air.call("music", "0"));
		assertEquals("11111111,127.0.0.1,8001,860000000000001,1001,0,1.0,1,lm,http://127.0.0.1:8090/update.xml",
				air.call("getconfig").getAsString());
		assertEquals(Build.MODEL, air.call("getxing").getAsString());
	}

	@Test
	public void loginOpensTheDialogAndASignInReachesAir() throws Exception {
		assertNull(air.call("login"));
		YYHLoginDialogActivity dialog = (YYHLoginDialogActivity) air.runFor(0);
		dialog.findViewById(id(dialog, "yyh_regist")).performClick();
		air.runFor(0);
		((EditText) dialog.findViewById(id(dialog, "yyh_regist_name"))).setText("bob");
		((EditText) dialog.findViewById(id(dialog, "yyh_regist_pwd"))).setText("secret");
		dialog.findViewById(id(dialog, "yyh_regist_button")).performClick();
		for (int i = 0; i < 50 && air.events.isEmpty(); i++) {
			air.runFor(100);
		}
		assertTrue(air.events.get(0).matches("data:login,[1-9][0-9]*,notoken"));
		assertTrue(dialog.isFinishing());
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			assertEquals(air.game.getPackageName(), sent.getPackage()); // the user id reaches this app alone

		assertNull(air.call("center"));
		assertTrue(air.runFor(0) instanceof YYHAccountCenterActivity);
	}

	@Test
	public void payOpensTheCashierAndItsEndReachesAir() throws Exception {
		assertNull(air.call("pay", "300001", "1", "1", "E1", "600", "cpsign", "null", "null"));
		PayHubActivity cashier = (PayHubActivity) air.runFor(0);
		for (int i = 0; i < 50 && !shows(cashier.getWindow().getDecorView(), "宝剑"); i++) {
			air.runFor(100);
		}
		cashier.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(ResourceIds.getId("dlg_sure")).performClick();
		air.runFor(0);
		assertEquals("[data:pay,-1,300001&1&E1]", air.events.toString());
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
			return true;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (shows(((ViewGroup) view).getChildAt(i), text))
				return true;
		return false;
	}

	private static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	@Test
	public void showlogAndLogoutLog() {
		air.call("showlog", "hello");
		air.call("logout");
		assertEquals("LM 06 hello", ShadowLog.getLogsForTag("galnovio").get(ShadowLog.getLogsForTag("galnovio").size() - 2).msg);
		assertEquals("LM Logout", ShadowLog.getLogsForTag("galnovio").get(ShadowLog.getLogsForTag("galnovio").size() - 1).msg);
	}
}
