/*
 * Unchecked exception, an IllegalArgumentException that carries only a description message.
 */
package com.fentenix.openid.http.protocol.interfaze;

/***
 * <p>
 * 响应异常类
 * </p>
 *
 */
public class ParseJsonException extends IllegalArgumentException {

	private static final long serialVersionUID = 4354647978961792602L;

	public ParseJsonException(String description) {
		super(description);
	}

}
