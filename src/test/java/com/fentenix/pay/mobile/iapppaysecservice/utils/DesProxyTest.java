package com.fentenix.pay.mobile.iapppaysecservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesProxyTest {
	private static final String KEY = "0123456789abcdefghijklmn";

	@Test
	public void tripleDesUsesTheSessionKeyAndRefusesAnother() {
		assertEquals("c6428f944ad80cf4", DesProxy.encrypt("hello", KEY)); // openssl des-ede3
		String secret = DesProxy.encrypt("卡密 123", KEY);
		assertEquals("卡密 123", DesProxy.decrypt(secret, KEY));
		assertNull(DesProxy.decrypt(secret, "nmlkjihgfedcba9876543210"));
		assertNull(DesProxy.decrypt("not hex", KEY));
	}

	@Test
	public void desCbcAndIndexKeysCheckSignaturesAsHttpPacketSendsThem() {
		assertEquals("7a311cba6188523e", DesProxy.encrypt("hello", "12345678", "abcdefgh")); // openssl des-cbc
		String digest = DesProxy.digest("{\"RetCode\":0}");
		String sign = DesProxy.encrypt(digest, "12345678", "abcdefgh") + " ";
		assertEquals(digest, DesProxy.decrypt(sign, "12345678", "abcdefgh"));
		assertNull(DesProxy.decrypt(sign, "87654321", "abcdefgh"));
		String indexed = DesProxy.encrypt(digest, 3) + " ";
		assertEquals(digest, DesProxy.decryptWithIndex(indexed, 3));
		assertNull(DesProxy.decryptWithIndex(indexed, 4));
		String seed = System.getProperty("pay.keyTable");
		try { // the table is the app's setting, not the code's
			System.setProperty("pay.keyTable", "another app's table");
			assertNull(DesProxy.decryptWithIndex(indexed, 3));
			System.clearProperty("pay.keyTable");
			assertNull(DesProxy.encrypt(digest, 3));
		} finally {
			System.setProperty("pay.keyTable", seed);
		}
	}

	@Test
	public void digestsAreMd5AndSha1Hex() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DesProxy.digest("abc"));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DesProxy.hash("abc"));
	}

	@Test
	public void rsaKeySeqAndSignRoundTrip() throws Exception {
		DesProxy.KeySeq keySeq = DesProxy.createKeySeq();
		String tempKey = DesProxy.encryptKey(KEY, keySeq.getDisplayKeySeq(), keySeq.getModKey());
		assertEquals(KEY, keySeq.decrypt(tempKey));
		assertNull(DesProxy.createKeySeq().decrypt(tempKey));

		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		String mod = ((RSAPublicKey) pair.getPublic()).getModulus().toString(16);
		String priv = ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent().toString(16);
		String sign = DesProxy.sign("order1&1001", priv, mod);
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(pair.getPublic());
		verifier.update("order1&1001".getBytes("UTF-8"));
		assertTrue(verifier.verify(HexFormat.of().parseHex(sign)));
	}
}
