package com.fentenix.pay.mobile.response;

public class ResponseException extends RuntimeException {
	public ResponseException(String message) {
		super(message);
	}
}
