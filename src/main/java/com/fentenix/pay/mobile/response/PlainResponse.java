/*
 * Response type with no body fields, tagged with command id 32776.
 */
package com.fentenix.pay.mobile.response;

public final class PlainResponse extends BaseResponse{
	public PlainResponse(){
        commandId = 32776;
	}
}
