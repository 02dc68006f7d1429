package com.fentenix.pay.mobile.iapppaysecservice.utils;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 支付协议的加解密. 服务端(及其替身)用同样的标准算法, 所有密文/摘要/签名/密钥数都是小写十六进制串:
 * <ul>
 * <li>encrypt/decrypt(text, key): 3DES "DESede/ECB/PKCS5Padding", key为24个字符(会话密钥RANDOM_KEY)的UTF-8字节.</li>
 * <li>encrypt/decrypt(text, index), decryptWithIndex: 同样的3DES, 密钥取密钥表的第index个,
 *     第i个 = digest(设置pay.keyTable + i)的前24位; 密钥表随应用配置, 代码里没有, 未设置时没有密钥. 密钥交换应答(33537)的Body-Sign
 *     = encrypt(digest(应答json), Body.KeyIndex); mpay的Body-Sign = encrypt(digest(json), seq).</li>
 * <li>encrypt/decrypt(text, desKey, desIv): DES "DES/CBC/PKCS5Padding", 密钥和IV各取前8个字符
 *     (ConfigManager的DesKey/DesIv). 建立会话应答(32769)的Body-Sign = encrypt(digest(应答json), desKey, desIv).</li>
 * <li>其余应答的Body-Sign = digest(会话密钥 + 应答json + 会话密钥), 见HttpPacket.checkBodySign.</li>
 * <li>digest: MD5; hash: SHA-1.</li>
 * <li>encryptKey(text, exp, mod): RSA "RSA/ECB/PKCS1Padding", 公钥指数exp和模mod; decryptKey(text, privExp, mod)为其逆.
 *     建立会话的TempKey = encryptKey(RANDOM_KEY, 服务端公钥, 服务端模), 服务端用私钥decryptKey.</li>
 * <li>sign(content, privExp, mod): "SHA1withRSA" (支付结果签名, 密钥为定价应答的AppRespKey/AppModKey).</li>
 * <li>createKeySeq: 本端1024位RSA密钥对, displayKeySeq=公钥指数, modKey=模, 随密钥交换请求(769)上送;
 *     服务端用它encryptKey下发的密钥, 本端用KeySeq.decrypt解开. 服务端分配的KeySeq须在getKeySeqInterval()之内.</li>
 * </ul>
 * 失败(密钥不对、格式不对)一律返回null.
 */
public final class DesProxy {
	private static final int KEY_COUNT = 16;

	private static String tableKey(int index) {
		String seed = System.getProperty("pay.keyTable");
		return seed == null ? null : digest(seed + index).substring(0, 24);
	}

	public static String encrypt(String text, String key) {
		return crypt(Cipher.ENCRYPT_MODE, "DESede/ECB/PKCS5Padding", desKey(key, 24, "DESede"), null, text);
	}

	public static String decrypt(String text, String key) {
		return crypt(Cipher.DECRYPT_MODE, "DESede/ECB/PKCS5Padding", desKey(key, 24, "DESede"), null, text);
	}

	public static String encrypt(String text, int index) {
		return encrypt(text, tableKey(index));
	}

	public static String decrypt(String text, int index) {
		return decrypt(text, tableKey(index));
	}

	public static String decryptWithIndex(String text, int index) {
		return decrypt(text, index);
	}

	public static String encrypt(String text, String desKey, String desIv) {
		return crypt(Cipher.ENCRYPT_MODE, "DES/CBC/PKCS5Padding", desKey(desKey, 8, "DES"), desIv, text);
	}

	public static String decrypt(String text, String desKey, String desIv) {
		return crypt(Cipher.DECRYPT_MODE, "DES/CBC/PKCS5Padding", desKey(desKey, 8, "DES"), desIv, text);
	}

	public static String digest(String text) {
		return hash("MD5", text);
	}

	public static String hash(String text) {
		return hash("SHA-1", text);
	}

	/** fastpay的报文签名: 摘要 */
	public static String sign(String text) {
		return digest(text);
	}

	public static String encryptKey(String text, String exp, String mod) {
		return crypt(Cipher.ENCRYPT_MODE, "RSA/ECB/PKCS1Padding", rsaKey(false, exp, mod), null, text);
	}

	public static String decryptKey(String text, String privExp, String mod) {
		return crypt(Cipher.DECRYPT_MODE, "RSA/ECB/PKCS1Padding", rsaKey(true, privExp, mod), null, text);
	}

	public static String sign(String content, String privExp, String mod) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign((java.security.PrivateKey) rsaKey(true, privExp, mod));
			signature.update(content.getBytes("UTF-8"));
			return toHex(signature.sign());
		} catch (Exception e) {
			Logger.log("DesProxy", "sign()", e.toString());
			return null;
		}
	}

	/** 本端可用的签名密钥个数 */
	public static int getDevNoLength() {
		return KEY_COUNT;
	}

	public static KeySeqInterval getKeySeqInterval() {
		return new KeySeqInterval(0, KEY_COUNT - 1);
	}

	public static KeySeq createKeySeq() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			java.security.KeyPair pair = generator.generateKeyPair();
			return new KeySeq(((RSAPublicKey) pair.getPublic()).getPublicExponent(),
					((RSAPrivateKey) pair.getPrivate()).getPrivateExponent(),
					((RSAPublicKey) pair.getPublic()).getModulus());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Key desKey(String key, int len, String alg) {
		try {
			return new SecretKeySpec(key.substring(0, len).getBytes("UTF-8"), alg);
		} catch (Exception e) {
			return null;
		}
	}

	private static Key rsaKey(boolean isPrivate, String exp, String mod) {
		try {
			KeyFactory factory = KeyFactory.getInstance("RSA");
			BigInteger e = new BigInteger(exp, 16), m = new BigInteger(mod, 16);
			return isPrivate ? factory.generatePrivate(new RSAPrivateKeySpec(m, e))
					: factory.generatePublic(new RSAPublicKeySpec(m, e));
		} catch (Exception e) {
			return null;
		}
	}

	private static String crypt(int mode, String alg, Key key, String iv, String text) {
		try {
			Cipher cipher = Cipher.getInstance(alg);
			if (iv == null)
				cipher.init(mode, key);
			else
				cipher.init(mode, key, new IvParameterSpec(iv.substring(0, 8).getBytes("UTF-8")));
			if (mode == Cipher.ENCRYPT_MODE)
				return toHex(cipher.doFinal(text.getBytes("UTF-8")));
			return new String(cipher.doFinal(fromHex(text.trim())), "UTF-8");
		} catch (Exception e) {
			Logger.log("DesProxy", "crypt()", e.toString());
			return null;
		}
	}

	private static String hash(String alg, String text) {
		try {
			return toHex(MessageDigest.getInstance(alg).digest(text.getBytes("UTF-8")));
		} catch (Exception e) {
			return null;
		}
	}

	private static String toHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	private static byte[] fromHex(String hex) {
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return data;
	}

	public static final class KeySeqInterval {
		private final int begin;
		private final int end;

		KeySeqInterval(int begin, int end) {
			this.begin = begin;
			this.end = end;
		}

		public int getBegin() {
			return begin;
		}

		public int getEnd() {
			return end;
		}
	}

	public static final class KeySeq {
		private final BigInteger exp;
		private final BigInteger privExp;
		private final BigInteger mod;

		KeySeq(BigInteger exp, BigInteger privExp, BigInteger mod) {
			this.exp = exp;
			this.privExp = privExp;
			this.mod = mod;
		}

		public String getDisplayKeySeq() {
			return exp.toString(16);
		}

		public String getModKey() {
			return mod.toString(16);
		}

		/** 解开服务端用本端公钥加密的内容 */
		public String decrypt(String text) {
			return decryptKey(text, privExp.toString(16), mod.toString(16));
		}
	}
}
