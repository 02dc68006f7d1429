package com.unionpay.upomp.bypay.other;

import android.util.Log;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

// Stand-in for the UnionPay UPOMP plug-in's MessageCodec (vendor jar): runs a SAX handler over a gateway reply.
public class MessageCodec {
	public static String tag;

	public static Object parse(String s, DefaultHandler handler) {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(s)), handler);
		} catch (Exception exception) {
			Log.e(tag, "parse error", exception);
		}
		return handler;
	}
}
