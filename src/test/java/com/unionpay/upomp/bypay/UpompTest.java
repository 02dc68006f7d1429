package com.unionpay.upomp.bypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.unionpay.upomp.bypay.activity.AddCardActivity;
import com.unionpay.upomp.bypay.activity.RegisterActivity;
import com.unionpay.upomp.bypay.activity.UserProtocalActivity;
import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.MobileValidateTask;
import com.unionpay.upomp.bypay.other.ProtocolItemView;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.UnionPayGatewayServer;

@RunWith(RobolectricTestRunner.class)
public class UpompTest {
	@Test
	public void registerValidatesTheMobileAtTheGatewayThenGoesOnToTheCardScreen() throws Exception {
		UnionPayGatewayServer gateway = new UnionPayGatewayServer();
		System.setProperty("unionpay.gateway", gateway.url());
		try {
			RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
			Button validate = RegisterActivity.getValidateButton();
			Button next = activity.findViewById(Utils.getResourceId(activity, "id", "upomp_bypay_next"));
			RegisterActivity.getMobileEditText().setText("1380013");
			validate.performClick();
			await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("手机号码格式错误3101", ShadowToast.getTextOfLatestToast());
			assertTrue(validate.isEnabled());
			assertFalse(next.isEnabled());

			RegisterActivity.getMobileEditText().setText("13800138000");
			validate.performClick();
			await(() -> !validate.isEnabled());
			assertEquals("60秒后重新获取", validate.getText().toString());
			assertTrue(next.isEnabled());
			next.performClick();
			Robolectric.buildActivity(AddCardActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
			EditText card = AddCardActivity.getCardEditText();
			for (char c : "6222020200112233".toCharArray())
				card.getText().insert(card.getSelectionEnd(), String.valueOf(c));
			assertEquals("6222 0202 0011 2233", card.getText().toString());
			assertEquals(19, card.getSelectionEnd());

			gateway.stop();
			new MobileValidateTask(activity).execute(new Integer[0]);
			await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("网络连接失败"));
		} finally {
			System.clearProperty("unionpay.gateway");
			gateway.stop();
		}
	}

	@Test
	public void registerLinkOpensTheProtocolListFirstItemOpen() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(Utils.getResourceId(register, "id", "upomp_bypay_protocol")).performClick();
		UserProtocalActivity activity = Robolectric.buildActivity(UserProtocalActivity.class,
				shadowOf(register).getNextStartedActivity()).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup list = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(3, list.getChildCount());
		ProtocolItemView second = (ProtocolItemView) list.getChildAt(1);
		assertEquals(0, ((ViewGroup) list.getChildAt(0)).getChildAt(1).getVisibility());
		assertEquals(8, second.getChildAt(1).getVisibility());
		second.performClick();
		assertEquals(8, ((ViewGroup) list.getChildAt(0)).getChildAt(1).getVisibility());
		assertEquals(0, second.getChildAt(1).getVisibility());
	}

	@Test
	public void payResultIsUnpaidUntilMarkedPaid() {
		assertFalse(UPOMP.getPayResult().contains("<respCode>0000</respCode>"));
		AppState.isPaid = true;
		try {
			assertTrue(UPOMP.getPayResult().contains("<respCode>0000</respCode>"));
		} finally {
			AppState.isPaid = false;
		}
	}

	private static void await(java.util.function.BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			SystemClock.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
