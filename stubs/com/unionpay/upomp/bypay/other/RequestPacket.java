package com.unionpay.upomp.bypay.other;

// Stand-in for the UnionPay UPOMP plug-in's RequestPacket (vendor jar): the gateway address and the encoded message.
public class RequestPacket {
	public final String url;
	public final String body;

	public RequestPacket(String url, String body) {
		this.url = url;
		this.body = body;
	}
}
