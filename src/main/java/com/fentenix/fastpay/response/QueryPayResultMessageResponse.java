/*
 * Decrypts the body of a command 32771 response with DesProxy using FastPayConfig.desKey and
 * parses it as a JSON object. It copies the order ID, wares info, CPID, CP name, amount and status
 * into fields when each is present and not JSON null. A decryption exception or an empty plaintext
 * raises ParseError. A non-numeric CPID or Amount raises JSONException from getInt, leaving the
 * fields read before it set. toString prints only these six fields, not the base header.
 */
package com.fentenix.fastpay.response;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.error.ParseError;
import com.fentenix.fastpay.protocol.base.BaseMessageResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.fastpay.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class QueryPayResultMessageResponse extends BaseMessageResponse {

	public String orderId;
	public String waresInfo;
	/**
	 * These are boxed Integers, so null marks a missing or JSON-null key.
	 */
	public Integer cpId;
	public String cpName;
	public Integer amount;
	public String status;

	public QueryPayResultMessageResponse() {
		super(32771);
	}

	@Override
	public final void parseBody(String body) throws ParseError, JSONException {
		String decryptStr = null;
		try {
			// 解密
			decryptStr = DesProxy.decrypt(body,FastPayConfig.desKey);
		} catch (Exception e) {
			// The original exception is not attached to the ParseError.
			throw new ParseError("GetOrderMessageResponse 3Des body error.");
		}
		if (StringUtil.isEmpty(decryptStr))
			throw new ParseError("GetOrderMessageResponse 3Des body error.");

		// 解析数据
		JSONObject json = (JSONObject)new JSONTokener(decryptStr).nextValue();
		if (json == null)
			throw new JSONException("GetOrderMessageResponse dncryptJson error.");

		if (!json.isNull("OrderID"))
			this.orderId = json.getString("OrderID");
		if (!json.isNull("WaresInfo"))
			this.waresInfo = json.getString("WaresInfo");
		if (!json.isNull("CPID"))
			this.cpId = json.getInt("CPID");
		if (!json.isNull("CPName"))
			this.cpName = json.getString("CPName");
		if (!json.isNull("Amount"))
			this.amount = json.getInt("Amount");
		// Status is kept as the raw string from the JSON; no values are checked here.
		if (!json.isNull("Status"))
			this.status = json.getString("Status");
	}

	@Override
	public final String toString() {
		return "QueryPayResultMessageResponse [OrderID=" + orderId
				+ ", WaresInfo=" + waresInfo + ", CPID=" + cpId + ", CPName="
				+ cpName + ", Amount=" + amount + ", Status=" + status + "]";
	}

}
