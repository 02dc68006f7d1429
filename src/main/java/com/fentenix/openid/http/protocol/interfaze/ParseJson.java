package com.fentenix.openid.http.protocol.interfaze;

import com.fentenix.pay.mobile.response.ResponseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 解析json数据接口
 * 
 */
public interface ParseJson {

	/***
	 * 解析json
	 * 
	 * @param response
	 * @return
	 * @throws ResponseException
	 * @throws JSONException
	 */
	public Object parseJson(JSONObject response) throws JSONException,
			ResponseException;

}
