/*
 * Contract for response objects that fill themselves from a JSON string.
 */
package com.fentenix.openid.http.protocol.interfaze;

import android.net.ParseException;

import org.json.JSONException;

/**
 * 
 * 响应接口
 * 
 */
public interface IResponse {

	public void parseJson(String jsonData) throws JSONException, ParseException;

}
