package com.fentenix.pay.analytics;

/**
 * 一次支付的交易记录
 */
public final class TransInfo {
	public String transFlag;
	public String appUseSeq;
	public String waresId;
	public int chargePoint;
	public String acid;
	public String transSeq;
	public String result;
	public int localPricing;
	public String tailData;
	public int hasTailData;
	public int feePolicy;
	public int finalPrice;
	public int payType;
}
