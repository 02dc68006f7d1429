package com.unionpay.upomp.bypay.other;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

// Stand-in for the UnionPay UPOMP plug-in's ResponseParser (vendor jar): reads respCode/respDesc from a gateway reply.
public class ResponseParser extends DefaultHandler {
	private final ResponseResult result = new ResponseResult();
	private final StringBuilder text = new StringBuilder();

	public ResponseResult getResult() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("respCode".equals(qName))
			result.code = text.toString();
		else if ("respDesc".equals(qName))
			result.message = text.toString();
	}
}
