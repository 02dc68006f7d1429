package com.fentenix.pay.mobile.response;

import com.fentenix.pay.mobile.model.PayAccountDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值方式列表应答(33318): PayAccountCount, PayAccountList[{PayAccount,PayAccountDesc,PayAccountInfo,FeeRate,UpperLimit,LowerLimit}]
 */
public final class ChargeListResponse extends BaseResponse {
	public int payAccountCount;
	public ArrayList payAccountList = new ArrayList();

	public ChargeListResponse() {
		commandId = 33318;
	}

	@Override
	public void parseBody(String json) throws JSONException, ResponseException {
		super.parseBody(json);
		if (retCode == 0) {
			if (body == null)
				throw new ResponseException("body is null");
			payAccountCount = body.optInt("PayAccountCount");
			JSONArray list = body.optJSONArray("PayAccountList");
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				PayAccountDetail detail = new PayAccountDetail();
				detail.payAccount = item.optInt("PayAccount");
				detail.payAccountDesc = item.optString("PayAccountDesc", null);
				detail.payAccountInfo = item.optString("PayAccountInfo", null);
				detail.feeRate = item.optString("FeeRate", null);
				detail.upperLimit = item.optInt("UpperLimit");
				detail.lowerLimit = item.optInt("LowerLimit");
				payAccountList.add(detail);
			}
		}
	}

	public void setChargeTypes(ArrayList chargeTypes) {
		payAccountList = chargeTypes;
	}
}
