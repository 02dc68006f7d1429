/*
 * Builds the body of the client-info request, command 1025, which RequestSender posts to the
 * dyproxy path.
 */
package com.fentenix.mpay.protocol;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientInfoRequest extends BaseMessage {
	public String platformId;
	public String sdkVersion;
	public String resolution;
	public String appId;
	public String imei;
	public int seq;
	public int type;

	public ClientInfoRequest() {
		super();
		this.commandId = 1025;
	}

	@Override
	public final JSONObject buildBody() throws JSONException {
		JSONObject json = new JSONObject();
		
		// Text fields are added only when non-empty, so a null or blank value leaves its key out
		// of the body.
		if (!TextUtils.isEmpty(platformId)) {
			json.put("platformid", platformId);
		}
		if (!TextUtils.isEmpty(sdkVersion)) {
			json.put("version", sdkVersion);
		}
		if (!TextUtils.isEmpty(resolution)) {
			json.put("resolution", resolution);
		}
		if (!TextUtils.isEmpty(appId)) {
			json.put("appid", appId);
		}
		if (!TextUtils.isEmpty(imei)) {
			json.put("imei", imei);
		}
		
		// seq and type are always written, as 0 when unset; RequestSender also uses seq + 1 to key
		// the Body-Sign value.
		json.put("seq", seq);
		json.put("type", type);

		return json;
	}
}
