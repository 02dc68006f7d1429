package com.fentenix.pay.mobile.response;

public class ResponseException extends Exception {
	public ResponseException(String message) {
		super(message);
	}
}
