package com.fentenix.pay.mobile.response;

public final class PlainResponse extends BaseResponse2{
	public PlainResponse(){
        commandId = 32776;
	}
}
