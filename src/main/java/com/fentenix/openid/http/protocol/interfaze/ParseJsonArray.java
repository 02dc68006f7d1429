package com.fentenix.openid.http.protocol.interfaze;

import com.fentenix.pay.mobile.response.ResponseException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 
 * 解析json数据接口
 * 
 */
public interface ParseJsonArray {

	/***
	 * 解析json
	 * 
	 * @param response
	 * @return
	 * @throws ResponseException
	 * @throws JSONException
	 */
	public List parseJsonArray(JSONArray response)
			throws ResponseException, JSONException;

}
