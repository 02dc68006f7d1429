/*
 * Decodes a JSON reply string into mJsonObject and copies known keys into fields read through the
 * getters. Until parseJson runs, the getters return null and 0. Keys absent from a reply leave
 * earlier values in place, so reusing one instance across replies can mix their data.
 */
package com.fentenix.openid.http.protocol.resp;

import android.net.ParseException;

import com.fentenix.openid.http.protocol.interfaze.IResponse;
import com.fentenix.openid.http.protocol.interfaze.ParseJsonException;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BaseResponse implements IResponse,Serializable {

	private static final long serialVersionUID = -5501086656425926646L;
	public static final String CONNECT_TIMEOUT = "-111";
	/**
	 * Transient like every field below, so Java serialization of this Serializable object writes
	 * none of the parsed values; a deserialized copy holds null and 0.
	 */
	protected transient String accessToken;
	protected transient String clientSecret;
	protected transient String mobile;
	protected transient String vcode;
	protected transient int uid;
	protected transient String error_code;
	protected transient String error_msg;
	protected transient JSONObject mJsonObject;

	public JSONObject getmJsonObject() {
		return mJsonObject;
	}

	public String getAccessToken() {
		return accessToken;
	}


	public String getClientSecret() {
		return clientSecret;
	}

	public String getError_code() {
		return error_code;
	}

	public String getError_msg() {
		return error_msg;
	}

	public String getMobile() {
		return mobile;
	}

	public int getUid() {
		return uid;
	}

	public String getVcode() {
		return vcode;
	}

	/**
	 * Returns null rather than an empty array when the input is null or empty: ["a","b"] gives
	 * {"a","b"}, while [] gives null.
	 */
	public String[] parseArray(JSONArray array) throws JSONException {
		String[] successArray = null;
		if (array != null) {
			int length = array.length();
			if (length != 0) {
				successArray = new String[length];
				for (int index = 0; index < length; index++) {
					successArray[index] = array.getString(index);
				}
			}
		}
		return successArray;
	}

	@Override
	public void parseJson(String response) throws JSONException, ParseException {
		// Null or empty input fails with ParseJsonException before the tokenizer runs.
		if(response == null || "".equals(response)){
			throw new ParseJsonException("response is null.");
		}
		// 解成Json串
		JSONTokener jsonParser = new JSONTokener(response);
		// The cast assumes an object at top level; a JSON array or bare literal fails here with
		// ClassCastException.
		mJsonObject = (JSONObject) jsonParser.nextValue();
		
		// isNull is true for a missing key and for an explicit JSON null, so both leave the field
		// unchanged.
		if (!mJsonObject.isNull("error_code")) {
			error_code = mJsonObject.getString("error_code");
		}
		if (!mJsonObject.isNull("error_msg")) {
			error_msg = mJsonObject.getString("error_msg");
		}
		if (!mJsonObject.isNull("uid")) {
			// getInt throws JSONException when uid cannot be coerced to an int, and the keys after
			// it are then never read.
			uid = mJsonObject.getInt("uid");
		}
		if (!mJsonObject.isNull("accessToken")) {
			accessToken = mJsonObject.getString("accessToken");
		}
		if (!mJsonObject.isNull("clientSecret")) {
			clientSecret = mJsonObject.getString("clientSecret");
		}
		if (!mJsonObject.isNull("mobile")) {
			mobile = mJsonObject.getString("mobile");
		}
		if (!mJsonObject.isNull("vcode")) {
			vcode = mJsonObject.getString("vcode");
		}
		
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public void setmJsonObject(JSONObject mJsonObject) {
		this.mJsonObject = mJsonObject;
	}

}
