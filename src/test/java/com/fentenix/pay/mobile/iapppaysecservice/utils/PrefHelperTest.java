package com.fentenix.pay.mobile.iapppaysecservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void secureStringsAreEncryptedAtRest() {
		PrefHelper helper = new PrefHelper(context, "pay_tmpkeyfile");
		helper.putSecureString("AppRespKey", "a1b2c3");
		assertEquals("a1b2c3", helper.getSecureString("AppRespKey", ""));
		assertNotEquals("a1b2c3", context.getSharedPreferences("pay_tmpkeyfile", 0).getString("AppRespKey", ""));
		helper.putString("AppModKey", "plain");
		assertEquals("", helper.getSecureString("AppModKey", ""));
		assertEquals("none", helper.getSecureString("missing", "none"));
	}

	@Test
	public void keyExchangeKeysMakeTheKeySeqLegalUntilReset() {
		ConfigManager config = ConfigManager.getInstance();
		config.init(context);
		assertFalse(KeyValidator.isKeySeqLegal());
		config.saveKeys("10001", "c0ffee", "12345678", "abcdefgh", 5);
		assertTrue(KeyValidator.isKeySeqLegal());
		assertEquals("12345678", config.getDesKey());
		config.saveKeys("10001", "c0ffee", "12345678", "abcdefgh", DesProxy.getKeySeqInterval().getEnd() + 1);
		assertFalse(KeyValidator.isKeySeqLegal());
		config.saveKeys("10001", "c0ffee", "12345678", "abcdefgh", 5);
		config.reset();
		assertEquals(-1, config.getKeySeq());
		assertFalse(KeyValidator.isKeySeqLegal());
	}
}
