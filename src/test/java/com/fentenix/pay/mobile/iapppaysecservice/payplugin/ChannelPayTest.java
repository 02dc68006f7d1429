package com.fentenix.pay.mobile.iapppaysecservice.payplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.ViewGroup;

import com.alipay.android.app.AlixPay;
import com.fentenix.mpay.ifmgr.PayHubActivity;
import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.AMainTab;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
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
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import standin.PayStage;

/** Each third-party and SMS channel, from the cashier's pay button to its vendor and back into PayActivity. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChannelPayTest {
	@ParameterizedRobolectricTestRunner.Parameters(name = "pay type {0}")
	public static List<Object[]> channels() {
		return Arrays.asList(new Object[][] {{1}, {9}, {13}, {16}, {25}, {26}, {4}});
	}

	private final int type;
	private PayStage stage;
	private PayHubActivity hub;
	private final List<Integer> results = new ArrayList<Integer>();

	public ChannelPayTest(int type) {
		this.type = type;
	}

	@Before
	public void startCashier() throws Exception {
		stage = new PayStage();
		// a Unicom SIM: the cashier offers the Unicom SMS pay of the stand-in's config
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
		// PayStage takes the hub's intent from the list waitFor reads, so that the hub itself is not answered as a vendor screen
		hub = stage.startPay("300001", "E1", 600, 1, (retCode, sign, data) -> results.add(retCode));
		waitFor(() -> PayActivity.getInstance().mPricingMessageResponse.getTransId() != null);
	}

	@After
	public void stop() {
		stage.stop();
		AlixPay.paidWith(null);
		TenpayServiceHelper.setPaid(false);
		AppState.isPaid = false;
		UmpayActivity.setPaid(false);
		MktPayment.setPaid(false);
		NowPayActivity.setPaid(false);
	}

	/**
	 * Unpaid or cancelled by default: no result, the order waits as the next try's old transaction (the SMS pay: its SMS
	 * goes to the channel's number and the poll finds it unpaid); paid when the vendor (for SMS, the carrier) says so: 1001.
	 */
	@Test
	public void paysOnlyWhenTheVendorSaysPaid() throws Exception {
		KeyPair alipay = KeyPairGenerator.getInstance("RSA").generateKeyPair(); // Alipay's key, with which the test says paid
		new PrefHelper(hub).putString("ali_alipay_public", Base64.encodeToString(alipay.getPublic().getEncoded(), Base64.NO_WRAP));
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		sms.clearLastSentTextMessageParams(); // SmsManager.getDefault() is shared with the tests before
		if (type == 4) { // a config with no channel up to the price, come after the cashier showed: a message, no order
			PrefHelper prefs = new PrefHelper(hub);
			String channels = prefs.getString("huajian_unicom_pay", "");
			prefs.putString("huajian_unicom_pay", "话费:100:100:10655");
			pay();
			assertEquals("该面额暂不支持", ShadowToast.getTextOfLatestToast());
			prefs.putString("huajian_unicom_pay", channels);
		}

		pay();
		waitFor(() -> type == 4 ? sms.getLastSentTextMessageParams() != null : !"".equals(PayQueryManager.lastOrderId));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(results.isEmpty());

		if (type == 4) {
			assertEquals("10655", sms.getLastSentTextMessageParams().getDestinationAddress());
			stage.pay.markPaid(sms.getLastSentTextMessageParams().getText().split("\\|")[0]);
			// the poll asks again 5 s (looper time) after the unpaid reply to its first query, whenever that reply comes in
			waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); return !results.isEmpty(); });
		} else {
			AlixPay.paidWith(alipay.getPrivate());
			TenpayServiceHelper.setPaid(true);
			AppState.isPaid = true;
			UmpayActivity.setPaid(true);
			MktPayment.setPaid(true);
			NowPayActivity.setPaid(true);
			pay();
		}
		waitFor(() -> !results.isEmpty());
		assertEquals(Arrays.asList(1001), results);
	}

	/** The cashier's pay button for this test's type (UMPay, mo9 and NowPay, which it does not offer, on Alipay's). */
	private void pay() {
		PayActivity pa = PayActivity.getInstance();
		PayAccountItem item = null;
		for (Object o : pa.payTypeList)
			if (((PayAccountItem) o).payAccount == type || ((PayAccountItem) o).payAccount == 1 && Arrays.asList(16, 25, 26).contains(type))
				item = (PayAccountItem) o;
		item.payAccount = type;
		APayButtonClickListener.onClick(new AMainTab(pa, (ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0)), item, null);
	}

	/** Runs the looper; each vendor screen started for a result answers with its own result (UPOMP's stays open: none). */
	private void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
			if (started != null) {
				Activity vendor = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
						.asSubclass(Activity.class), started.intent).setup().get();
				shadowOf(hub).receiveResult(started.intent, shadowOf(vendor).getResultCode(), shadowOf(vendor).getResultIntent());
			}
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}
}
