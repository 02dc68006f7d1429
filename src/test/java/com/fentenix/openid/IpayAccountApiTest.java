package com.fentenix.openid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentenix.openid.ui.Account_ui;
import com.fentenix.openid.ui.Bind_mobile_ui;
import com.fentenix.openid.ui.Bind_sure_dialog;
import com.fentenix.openid.ui.DownLoad_ui;
import com.fentenix.openid.ui.Pay_login_dlg;
import com.fentenix.openid.ui.Pay_register_dlg;
import com.fentenix.openid.ui.Search_password;
import com.fentenix.openid.ui.User_list_item;
import com.fentenix.pay.mobile.iapppaysecservice.activity.OnLoginCallbackListener;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.PayServer;

@RunWith(RobolectricTestRunner.class)
public class IpayAccountApiTest {
	private final IpayAccountApi api = IpayAccountApi.getInstance();
	private final List<String> calls = new ArrayList<String>();
	private final IAccountCallback callback = (code, userName, uid) -> calls.add(code + " " + userName);
	private AccountServer accounts;
	private PayServer pay;
	private Activity activity;

	@Before
	public void start() throws Exception {
		accounts = new AccountServer("game-1", "test-secret");
		pay = new PayServer(0);
		pay.affiche = "新区开放";
		System.setProperty("openid.server", accounts.url());
		System.setProperty("openid.clientId", "game-1");
		System.setProperty("openid.clientSecret", "test-secret");
		System.setProperty("pay.openid.server", pay.address());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		api.isFromPay = api.isFromPayRegist = false;
	}

	@After
	public void stop() {
		accounts.stop();
		pay.stop();
		for (String key : new String[] {"openid.server", "openid.clientId", "openid.clientSecret", "pay.openid.server"})
			System.clearProperty(key);
	}

	@Test
	public void registerThenLoginRefusesAWrongPasswordAndOffersTheNewVersion() throws Exception {
		register("newbie", "secret1", null);
		assertEquals("绑定失败！", ShadowToast.getTextOfLatestToast());

		Dialog login = next(() -> api.loginUI(activity, "app1", callback, false));
		assertEquals("新区开放", text(login, Pay_login_dlg.ID_AFFICHE_TXT));
		assertEquals("newbie", text(login, Pay_login_dlg.ID_USER_NAME));
		type(login, Pay_login_dlg.ID_USER_PWD, "wrong");
		click(login, Pay_login_dlg.ID_LOGIN_BTN);
		await(() -> !calls.isEmpty());
		assertEquals("2183 null", calls.remove(0));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isShowing());

		byte[] apk = "PK new version".getBytes("UTF-8");
		standin.UpdateServer update = new standin.UpdateServer(0, "", apk);
		pay.setAppVersion("app1", "2.0", update.url("/game.apk"));
		type(login, Pay_login_dlg.ID_USER_PWD, "secret1");
		Dialog prompt = next(() -> click(login, Pay_login_dlg.ID_LOGIN_BTN));
		assertEquals("34950 newbie", calls.remove(0));
		assertFalse(login.isShowing());
		assertEquals("检测到新版本，建议更新后再使用。", text(prompt, DownLoad_ui.MSG_TXT));
		View down = prompt.findViewById(DownLoad_ui.DOWN_BTN), later = prompt.findViewById(DownLoad_ui.CANCEL_BTN);
		assertTrue(down.getWidth() > 0 && down.getRight() <= later.getLeft()); // side by side, neither covers the other
		click(prompt, DownLoad_ui.DOWN_BTN);
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		update.stop();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));

		Dialog manager = next(() -> api.accountManagerUI(activity));
		assertTrue(text(manager, Account_ui.ID_BIND_TXT).contains("未绑定手机号码"));
		assertEquals(View.VISIBLE, manager.findViewById(Account_ui.ID_NOW_BIND_BTN).getVisibility());
	}

	@Test
	public void autoLoginUsesTheCachedTokenAndFallsBackToTheDialog() throws Exception {
		register("gamer", "secret2", null);
		String[] success = new String[3];
		boolean[] error = new boolean[1];
		OnLoginCallbackListener listener = new OnLoginCallbackListener() {
			public void onLoginSuccess(String openuid, String userName, String sig) {
				success[0] = openuid;
				success[1] = userName;
				success[2] = sig;
			}

			public void onLoginCallbackError() {
				error[0] = true;
			}
		};
		api.autoLogin(activity, "app1", listener);
		await(() -> success[1] != null);
		assertEquals("gamer", success[1]);
		assertTrue(Integer.parseInt(success[0]) > 0);
		assertEquals(AccountCacheHelper.getInstance().getAccountList(activity).get(0).tokenId, success[2]);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

		accounts.stop(); // a server that no longer knows the token: it is dropped and the dialog shown
		accounts = new AccountServer("game-1", "test-secret");
		System.setProperty("openid.server", accounts.url());
		Dialog login = next(() -> api.autoLogin(activity, "app1", listener));
		assertEquals("无权限访问用户数据", ShadowToast.getTextOfLatestToast());
		assertEquals("gamer", text(login, Pay_login_dlg.ID_USER_NAME));
		assertEquals("", AccountCacheHelper.getInstance().getAccountList(activity).get(0).tokenId);
		ListView list = (ListView) login.findViewById(Pay_login_dlg.ID_ACCOUNT_LIST);
		list.getAdapter().getView(0, null, list).findViewById(User_list_item.ID_DELETE_IMG).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AccountCacheHelper.getInstance().getAccountList(activity).isEmpty());
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(error[0]);
		assertFalse(login.isShowing());
	}

	@Test
	public void boundPhoneFindsThePasswordAndShowsInTheAccountManager() throws Exception {
		register("phoner", "secret3", "13800138000");
		assertEquals("绑定成功！13800138000", ShadowToast.getTextOfLatestToast());

		Dialog login = next(() -> api.loginUI(activity, "app1", callback, false));
		Dialog sure = next(() -> click(login, Pay_login_dlg.ID_FORGET_TXT));
		assertEquals("phoner", text(sure, Bind_sure_dialog.ID_USER_NAME_EDIT));
		Dialog search = next(() -> click(sure, Bind_sure_dialog.ID_SURE_BTN));
		assertTrue(text(search, Search_password.ID_BIND_TXT).contains("13800138000"));
		System.setProperty("openid.server", "http://127.0.0.1:1"); // no server answers
		click(search, Search_password.ID_VCODE_BTN);
		await(() -> "获取验证码失败！".equals(ShadowToast.getTextOfLatestToast()));
		System.setProperty("openid.server", accounts.url());
		click(search, Search_password.ID_VCODE_BTN);
		await(() -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
		String code = accounts.sentCode("13800138000");
		type(search, Search_password.ID_NEW_PWD_EDIT, "newpass");
		type(search, Search_password.ID_VCODE_EDIT, code.equals("000000") ? "111111" : "000000");
		click(search, Search_password.ID_RESET_BTN);
		await(() -> "设置新密码失败！".equals(ShadowToast.getTextOfLatestToast())); // the server checks the code
		type(search, Search_password.ID_VCODE_EDIT, code);
		click(search, Search_password.ID_RESET_BTN);
		await(() -> !search.isShowing());
		assertEquals("恭喜您！设置新密码成功！", ShadowToast.getTextOfLatestToast());
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.msg.contains(code)); // the code reached neither the client nor the log

		type(login, Pay_login_dlg.ID_USER_PWD, "secret3");
		click(login, Pay_login_dlg.ID_LOGIN_BTN);
		await(() -> !calls.isEmpty());
		assertEquals("2183 null", calls.remove(0));
		type(login, Pay_login_dlg.ID_USER_PWD, "newpass");
		click(login, Pay_login_dlg.ID_LOGIN_BTN);
		await(() -> !calls.isEmpty());
		assertEquals("34950 phoner", calls.remove(0));

		Dialog manager = next(() -> api.accountManagerUI(activity));
		assertTrue(text(manager, Account_ui.ID_BIND_TXT).contains("13800138000"));
		assertEquals(View.GONE, manager.findViewById(Account_ui.ID_NOW_BIND_BTN).getVisibility());
	}

	/** Registers through the login dialog's register button, then binds the phone (a wrong code first) or skips. */
	private void register(String name, String pwd, String phone) {
		Dialog login = next(() -> api.loginUI(activity, "app1", callback, false));
		Dialog register = next(() -> click(login, Pay_login_dlg.ID_REGISTER_BTN));
		type(register, Pay_register_dlg.ID_USER_NAME, name);
		type(register, Pay_register_dlg.ID_USER_PWD, pwd);
		Dialog bind = next(() -> click(register, Pay_register_dlg.ID_REGISTER_BTN));
		if (phone == null) {
			click(bind, Bind_mobile_ui.ID_CANCEL_BTN);
		} else {
			type(bind, Bind_mobile_ui.ID_PHONE_NUMBER, phone);
			click(bind, Bind_mobile_ui.ID_VCODE_BTN);
			await(() -> "获得验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
			type(bind, Bind_mobile_ui.ID_VCODE_NUMBER, "x");
			click(bind, Bind_mobile_ui.ID_BIND_BTN);
			await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(bind.isShowing());
			type(bind, Bind_mobile_ui.ID_VCODE_NUMBER, accounts.sentCode(phone));
			click(bind, Bind_mobile_ui.ID_BIND_BTN);
		}
		await(() -> !calls.isEmpty());
		assertEquals("34950 " + name, calls.remove(0));
	}

	/** Runs the action and returns the next dialog of the SDK's own it shows. */
	private static Dialog next(Runnable action) {
		Dialog before = ShadowDialog.getLatestDialog();
		action.run();
		await(() -> ShadowDialog.getLatestDialog() instanceof ContentDialog && ShadowDialog.getLatestDialog() != before);
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	private static void await(BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			SystemClock.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
