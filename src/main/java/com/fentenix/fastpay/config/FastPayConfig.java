package com.fentenix.fastpay.config;

/**
 * 一键支付的会话参数: 建立会话前 desKey 为空、sessionKey 为"", 建立会话后两者都是服务端下发的 TempKey
 */
public final class FastPayConfig {
	/** 一键支付服务地址, 可由设置 fastpay.url 改写 */
	public static String url = System.getProperty("fastpay.url", "http://203.0.113.4:8093/oneclickpay");
	/** 报文体的3DES密钥 */
	public static String desKey;
	/** 签名时附在报文后的会话密钥 */
	public static String sessionKey = "";
	public static String tokenId = "";
	/** 建立会话时加密报文体所用内置密钥的序号 */
	public static int keySeq;
}
