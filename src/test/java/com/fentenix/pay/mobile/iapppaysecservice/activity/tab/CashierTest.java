package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.android.app.AlixPay;
import com.fentenix.mpay.ifmgr.PayHubActivity;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.pay.mobile.iapppaysecservice.AppSession;
import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account.AAUserAccountHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account.RegisterAccount;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.ipaynow.plugin.NowPayActivity;
import com.mokredit.payment.MktPayment;
import com.tenpay.android.service.TenpayServiceHelper;
import com.umpay.creditcard.android.UmpayActivity;
import com.unionpay.upomp.bypay.other.AppState;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import standin.PayStage;

/** The cashier and its pay, top-up and account screens, driven as PayActivity drives them, on the pay server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
	private PayStage stage;
	private final List<String> results = new ArrayList<String>();
	private PayActivity pa;
	private AMainTab tab;
	private boolean vendorAnswered;

	@Before
	public void startServers() throws Exception {
		stage = new PayStage(); // the game's player has signed in once: each payment's auto login refreshes (replaces) the account's token
		stage.pay.config.put("query_pertime_period", "1"); // the stand-in's own config otherwise: its channels' parameters
		SDKApi.orientation = 1;
	}

	@After
	public void stopServers() {
		stage.stop();
		AlixPay.paidWith(null);
		TenpayServiceHelper.setPaid(false);
		AppState.isPaid = false;
		UmpayActivity.setPaid(false);
		MktPayment.setPaid(false);
		NowPayActivity.setPaid(false);
	}

	@Test
	public void freeItemIsConfirmedWithoutPaying() throws Exception {
		start(0, 1, "E1");
		click(tab.mRootView, ResourceIds.getString("pay_btn_sure"));
		waitFor(() -> !results.isEmpty());
		assertEquals("1001", results.get(0).split("\\|")[0]);
	}

	@Test
	public void coinsPayWhenTheBalanceCoversThePrice() throws Exception {
		start(600, 1, "E1");
		APayButtonClickListener.onClick(tab, item(7), null);
		assertTrue(dialogHas("余额不足"));
		stage.pay.setBalance(stage.uid, 1000);
		start(600, 1, "E2"); // the auth reply's balance covers the price: pricing goes on to the coins pay (513) itself
		waitFor(() -> !results.isEmpty());
		assertEquals("1001", results.get(0).split("\\|")[0]);
	}

	/** Quantity 2 at 12.50: priced once, 25.00 and 250币 on the cashier, its coins button and the game-card page. */
	@Test
	public void aQuantityIsPricedOnce() throws Exception {
		start(1250, 2, "E1");
		assertTrue(hasText(tab.mRootView, "需支付:250币"));
		APayButtonClickListener.onClick(tab, item(8), null);
		assertEquals(2500, pa.mFinalPrice);
		assertTrue(hasText(tab.mRootView, "25.00元"));
	}

	/**
	 * A fee list of three: the price, one of type 1 after it (it pays nothing: only a first one of type 1 is free) and a
	 * monthly fee; nothing is reported paid, and the monthly fee, second of the two fees shown, is the one priced.
	 */
	@Test
	public void theChosenFeeIsTheOnePriced() throws Exception {
		stage.pay.feeItems = new JSONArray();
		String[][] fees = {{"0", "600", "宝剑"}, {"1", "0", "已购"}, {"2", "1500", "包月"}};
		for (String[] fee : fees)
			stage.pay.feeItems.put(new JSONObject().put("FeeID", "F" + fee[0]).put("FeeType", Integer.parseInt(fee[0]))
					.put("Price", Integer.parseInt(fee[1])).put("FeeTip", fee[2]).put("Count", 1).put("PricingMode", 1));
		start(600, 1, "E1");
		assertEquals("[]", results.toString());
		tab.fee.performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertEquals("包月", pa.mFeeinfoSchema.getFeeTip());
		assertTrue(hasText(tab.mRootView, "15.00"));
	}

	/** A 10元 Shenzhoufu card for an 8元 order, once paid: the 2元 surplus is in the next session's balance. */
	@Test
	public void aCardsSurplusIsKeptOnTheServer() throws Exception {
		start(800, 1, "E1");
		APayButtonClickListener.onClick(tab, item(2), null);
		fillAndPay("12345678901234567", "123456789012345678");
		waitFor(() -> !"".equals(PayQueryManager.lastOrderId));
		stage.pay.markPaid(PayQueryManager.lastOrderId);
		waitFor(() -> !results.isEmpty());
		start(800, 1, "E2");
		assertEquals(200, pa.mBalance);
	}

	/** Game-card, Shenzhoufu and GaoYang card pay: the card pay (533), then its result is polled (520) until it fails. */
	@Test
	public void cardPaysSendTheCardPayAndPollItsResult() throws Exception {
		start(1000, 1, "E1");
		String[][] cards = {{"8", "123456789", "12345678"}, {"2", "12345678901234567", "123456789012345678"}, {"18", "1234567890", "12345678"}};
		for (String[] card : cards) {
			tab.back2Top();
			ShadowDialog.reset();
			APayButtonClickListener.onClick(tab, item(Integer.parseInt(card[0])), null);
			fillAndPay(card[1], card[2]);
			waitFor(() -> dialogHas("支付未完成"));
		}
	}

	/** The card top-ups of the charge list open their screens, send the charge (533) and poll it (520). */
	@Test
	public void topUpChannelsReachTheirScreensAndSendTheirRequests() throws Exception {
		start(600, 1, "E1");
		for (String name : new String[] {"神州行充值卡", "游戏点卡", "高阳卡"}) {
			openTopUp(name);
			String[] card = name.startsWith("神州") ? new String[] {"12345678901234567", "123456789012345678"} : new String[] {"1234567890", "12345678"};
			ShadowToast.reset();
			fillAndPay(card[0], card[1]);
			waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	/**
	 * The landscape GaoYang top-up (sent with the order) charges the denomination it shows: the first, untouched; and the
	 * first again after a second denomination and then another card type were tapped.
	 */
	@Test
	public void aLandscapeCardTopUpChargesTheDenominationShown() throws Exception {
		stage.pay.config.put("gaoyang_cardnum", "2");
		stage.pay.config.put("gaoyang_cardtype_2", "13:14:高阳二卡");
		SDKApi.orientation = 0;
		for (boolean otherType : new boolean[] {false, true}) {
			start(600, 1, otherType ? "E2" : "E1");
			openTopUp("高阳卡");
			if (otherType) {
				GridView grid = (GridView) tab.mRootView.findViewById(ResourceIds.getId("deno_grid"));
				grid.performItemClick(grid.getChildAt(1), 1, 1);
				View type = ((ViewGroup) tab.mRootView.findViewById(ResourceIds.getId("index_ly"))).getChildAt(1);
				MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
				type.findViewById(ResourceIds.getId("item")).dispatchTouchEvent(down);
			}
			int balance = pa.mBalance;
			String last = stage.pay.lastPayment();
			fillAndPay("1234567890", "12345678");
			waitFor(() -> !Objects.equals(last, stage.pay.lastPayment()));
			stage.pay.markPaid(stage.pay.lastPayment());
			waitFor(() -> pa.mBalance != balance);
			assertEquals(balance + 400, pa.mBalance); // a 10元 card for the 6元 order: 4元 kept
		}
	}

	/**
	 * The app top-ups of the charge list (Alipay, Tenpay, UnionPay, UMPay, mo9, NowPay) place their order (547) and hand it
	 * to the vendor's stand-in: cancelled, the balance stays and the screen stays open; paid, the amount is added and the
	 * cashier shows again.
	 */
	@Test
	public void appTopUpsAddToTheBalanceOnlyWhenPaid() throws Exception {
		KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
		KeyPair alipay = rsa.generateKeyPair();
		stage.pay.config.put("ali_alipay_public", Base64.encodeToString(alipay.getPublic().getEncoded(), Base64.NO_WRAP));
		start(600, 1, "E1");
		for (String name : new String[] {"支付宝", "财付通", "银联", "联动优势", "mo9", "现在支付"}) {
			for (boolean paid : new boolean[] {false, true}) {
				AlixPay.paidWith(paid ? alipay.getPrivate() : null);
				TenpayServiceHelper.setPaid(paid);
				AppState.isPaid = paid;
				UmpayActivity.setPaid(paid);
				MktPayment.setPaid(paid);
				NowPayActivity.setPaid(paid);
				int balance = pa.mBalance;
				openTopUp(name);
				ShadowLog.clear();
				vendorAnswered = false;
				tab.mRootView.findViewById(ResourceIds.getId("pay_charge_btn")).performClick();
				waitFor(() -> answerVendor() || pa.mBalance > balance
						|| ShadowLog.getLogsForTag("IPay").stream().anyMatch(log -> log.msg.matches(".* (charge fail|cancel charge)")));
				assertEquals(paid ? "收银台" : name + "充值", tab.mCurrentViewBean.title);
				assertEquals(paid, pa.mBalance > balance);
			}
		}
	}

	/**
	 * The SMS top-ups (Huajian: Unicom 4, Telecom 5), shown for a SIM of their carrier: the charge (533) goes by SMS to the
	 * channel's number and is polled (520); unpaid, the poll says so; paid by the carrier, the balance grows.
	 */
	@Test
	public void smsTopUpsSendTheirSmsAndAddOnlyWhenPaid() throws Exception {
		start(600, 1, "E1");
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		String[][] channels = {{"联通话费", "46001", "10655"}, {"电信话费", "46003", "10659"}};
		for (String[] channel : channels) {
			shadowOf((TelephonyManager) pa.mActivity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(channel[1]);
			for (boolean paid : new boolean[] {false, true}) {
				int balance = pa.mBalance;
				openTopUp(channel[0]);
				sms.clearLastSentTextMessageParams();
				ShadowToast.reset();
				tab.mRootView.findViewById(ResourceIds.getId("pay_charge_btn")).performClick();
				waitFor(() -> sms.getLastSentTextMessageParams() != null);
				assertEquals(channel[2], sms.getLastSentTextMessageParams().getDestinationAddress());
				if (paid)
					stage.pay.markPaid(sms.getLastSentTextMessageParams().getText().split("\\|")[0]);
				waitFor(() -> paid ? "收银台".equals(tab.mCurrentViewBean.title) : "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
				assertEquals(paid, pa.mBalance > balance);
			}
		}
	}

	/**
	 * Top-ups whose amounts the config leaves unset (Alipay's, the Unicom SMS channels) still open; paying the SMS one
	 * sends nothing.
	 */
	@Test
	public void topUpsWithoutAmountsStillOpen() throws Exception {
		stage.pay.config.remove("charge_input_deno_array");
		stage.pay.config.remove("huajian_unicom_pay");
		start(600, 1, "E1");
		openTopUp("支付宝");
		shadowOf((TelephonyManager) pa.mActivity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
		openTopUp("联通话费");
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		sms.clearLastSentTextMessageParams();
		tab.mRootView.findViewById(ResourceIds.getId("pay_charge_btn")).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(sms.getLastSentTextMessageParams());
		assertEquals("联通话费充值", tab.mCurrentViewBean.title);
	}

	/**
	 * The account tabs, opened on the cashier: set account (23) in one payment; in the next, where the signed-in player's
	 * auth makes a new user, phone registration (23 without a name; the device keeps the credential it answers), then
	 * switch account (7) to the first, refused with a wrong password and taken with the one set before, and change its
	 * password (8).
	 */
	@Test
	public void accountScreensSendTheirRequests() throws Exception {
		start(600, 1, "E1");
		pa.IFACTIVE = false; // as a user without an account name: the first tab sets one
		openAccountTab(new AAUserAccountHandler(tab));
		type(tab.mRootView, "pay_account", "player1");
		type(tab.mRootView, "pay_pwd", "secret1");
		type(tab.mRootView, "pay_confirm_pwd", "secret1");
		tab.mRootView.findViewById(ResourceIds.getId("submit")).performClick();
		waitFor(() -> pa.IFACTIVE);
		assertEquals("player1", pa.LOGINNAME);

		start(600, 1, "E2");
		pa.IFACTIVE = false;
		openAccountTab(new RegisterAccount(tab));
		type(frame().getChildAt(0), "pay_pwd", "secret2");
		frame().getChildAt(0).findViewById(ResourceIds.getId("submit")).performClick();
		PrefHelper keys = new PrefHelper(pa.mActivity, "pay_keyfile");
		waitFor(() -> pa.IFACTIVE && !keys.getSecureString("UserDC", "").isEmpty());
		assertTrue(keys.getSecureString("UserDC", "").matches(".*\\|[0-9a-f]{16}"));

		for (String password : new String[] {"secret2", "secret1"}) {
			openAccountTab(new AAUserAccountHandler(tab));
			View switchView = frame().getChildAt(1);
			type(switchView, "pay_account", "player1");
			type(switchView, "pay_pwd", password);
			ShadowToast.reset();
			switchView.findViewById(ResourceIds.getId("submit")).performClick();
			waitFor(() -> "player1".equals(pa.LOGINNAME) || ResourceIds.getString("pay_login_err").equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(password.equals("secret1"), "player1".equals(pa.LOGINNAME));
		}

		openAccountTab(new AAUserAccountHandler(tab));
		type(tab.mRootView, "pay_old_pwd", "secret1");
		type(tab.mRootView, "pay_new_pwd", "secret3");
		type(tab.mRootView, "pay_confirm_pwd", "secret3");
		frame().getChildAt(0).findViewById(ResourceIds.getId("submit")).performClick();
		waitFor(() -> ResourceIds.getString("pay_account_pwd_modify_succ").equals(ShadowToast.getTextOfLatestToast()));
	}

	private void openTopUp(String name) throws InterruptedException {
		tab.back2Top();
		tab.chargeClickListener.onClick(tab.chargeClickView);
		waitFor(() -> hasText(tab.mRootView, name + "充值"));
		click(tab.mRootView, name + "充值");
		assertEquals(name + "充值", tab.mCurrentViewBean.title);
	}

	/** Answers a vendor's screen started for a result with the vendor stand-in's own result; true once one was answered. */
	private boolean answerVendor() {
		IntentForResult started = shadowOf(pa.mActivity).getNextStartedActivityForResult();
		try {
			if (started != null) {
				Activity vendor = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
						.asSubclass(Activity.class), started.intent).setup().get();
				shadowOf(pa.mActivity).receiveResult(started.intent, shadowOf(vendor).getResultCode(), shadowOf(vendor).getResultIntent());
				vendorAnswered = true;
			}
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		return vendorAnswered;
	}

	private ViewGroup frame() {
		return (ViewGroup) tab.mRootView.findViewById(ResourceIds.getId("frame"));
	}

	private void openAccountTab(BaseHandler handler) {
		tab.back2Top();
		tab.mUiStack.push(tab.mCurrentViewBean);
		handler.init();
		tab.mCurrentViewBean = handler.mViewBean;
	}

	/** A payment started through SDKApi, up to the cashier. */
	private void start(int price, int quantity, String order) throws Exception {
		stage.pay.addProduct("300001", 1, "宝剑", price);
		results.clear();
		PayHubActivity hub = stage.startPay("300001", order, price, quantity, (retCode, sign, data) -> results.add(retCode + "|" + sign + "|" + data));
		waitFor(() -> hasText(hub.getWindow().getDecorView(), "宝剑"));
		pa = AppSession.getInstance().getActivity();
		java.lang.reflect.Field field = PayActivity.class.getDeclaredField("aMainTab");
		field.setAccessible(true);
		tab = (AMainTab) field.get(pa);
	}

	private PayAccountItem item(int payType) {
		for (Object o : pa.mPricingMessageResponse.getPayTypes()) {
			PayAccountItem item = (PayAccountItem) o;
			if (item.payAccount == payType)
				return item;
		}
		throw new AssertionError("no pay type " + payType);
	}

	private void fillAndPay(String cardNo, String pwd) {
		View root = tab.mRootView;
		type(root.findViewById(ResourceIds.getId("card_num")), "et", cardNo);
		type(root.findViewById(ResourceIds.getId("card_pwd")), "et", pwd);
		View deno = root.findViewById(ResourceIds.getId("gamecard_card_deno"));
		if (deno != null)
			type(deno, "et", "10");
		root.findViewById(ResourceIds.getId("pay_btn")).performClick();
	}

	private static void type(View parent, String id, String text) {
		((EditText) parent.findViewById(ResourceIds.getId(id))).setText(text);
	}

	private static boolean dialogHas(String text) {
		return ShadowDialog.getLatestDialog() != null && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static void click(View view, String text) {
		View found = find(view, text);
		while (!found.hasOnClickListeners()) {
			View button = found.findViewById(ResourceIds.getId("pay_btn"));
			found = button != null && button.hasOnClickListeners() ? button : (View) found.getParent();
		}
		found.performClick();
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	private static boolean hasText(View view, String text) {
		return find(view, text) != null;
	}
}
