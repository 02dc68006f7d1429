package com.fentenix.pay.mobile.response;

import com.fentenix.pay.mobile.model.ConfigParam;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 配置应答(32785): CfgVersion, ParamList[{ParamName,ParamValue}]
 */
public final class ConfigResponse extends BaseResponse {
	public ArrayList<ConfigParam> params = new ArrayList<ConfigParam>();

	public ConfigResponse() {
		commandId = 32785;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		JSONArray list = retCode == 0 && body != null ? body.optJSONArray("ParamList") : null;
		for (int i = 0; list != null && i < list.length(); i++) {
			ConfigParam param = new ConfigParam();
			param.paramName = list.getJSONObject(i).optString("ParamName");
			param.paramValue = list.getJSONObject(i).optString("ParamValue");
			params.add(param);
		}
	}
}
