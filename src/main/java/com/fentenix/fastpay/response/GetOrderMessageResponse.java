/*
 * Response to command 32771 that carries order and payment-channel data. It decrypts the body with
 * DesProxy using FastPayConfig.desKey and logs the plaintext under the oneclickpay tag. It then
 * parses the plaintext as a JSON object and fills the order, wares, CP, amount, status, bind and
 * channel fields. Each field is set only when its key is present and not JSON null, so absent keys
 * leave it null. toString prints every field plus the base header.
 */
package com.fentenix.fastpay.response;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.error.ParseError;
import com.fentenix.fastpay.error.ResponseError;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.fastpay.protocol.base.BaseMessageResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.fastpay.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GetOrderMessageResponse extends BaseMessageResponse {

	public String orderId;
	public String orderTime;
	public String waresInfo;
	public String waresName;
	/**
	 * cpId and amount are boxed, so null separates a missing key from 0.
	 */
	public Integer cpId;
	public String cpName;
	public Integer amount;
	public String status;
	public Integer payChannelType;		//支付渠道分类
	public Integer openStatus;
	/**
	 * The unknown-card list is a String[] built by parseStringArray. The known-card list and the
	 * pay parameters are ArrayLists built by parseArrayList.
	 */
	public String[] unknownBankCardList;	//支持的快捷支付银行，用户没快捷支付过
	public ArrayList payParams;				//支付支持参数
	public ArrayList knownBankCardList;		//支持的快捷支付银行，用户快捷支付过
	public String bindId;

	public GetOrderMessageResponse() {
		super(32771);
	}
	
	@Override
	public final void parseBody(String body) throws ResponseError,ParseError, JSONException {
		String decryptStr = null;
		try {
			// 解密
			decryptStr = DesProxy.decrypt(body,FastPayConfig.desKey);
		} catch (Exception e) {
			// Any exception from decryption becomes a ParseError without the original exception
			// attached.
			throw new ParseError("GetOrderMessageResponse 3Des body error.");
		}
		if (StringUtil.isEmpty(decryptStr))
			throw new ParseError("GetOrderMessageResponse 3Des body error.");
		// The log call comes before parsing, so the decrypted text is logged even when the JSON
		// that follows is malformed.
		Logger.log("oneclickpay", "GetOrderMessageResponse:" + decryptStr);
		// 解析数据
		JSONObject json = (JSONObject)new JSONTokener(decryptStr).nextValue();
		if (json == null) {
			throw new JSONException("GetOrderMessageResponse dncryptJson error.");
		}

		// Each key is checked with isNull, which is true for both a missing key and a JSON null,
		// so either case leaves the field unchanged.
		if (!json.isNull("OrderID")) {
			this.orderId = json.getString("OrderID");
		}
		if (!json.isNull("OrderTime")) {
			this.orderTime = json.getString("OrderTime");
		}
		if (!json.isNull("WaresName")) {
			this.waresName = json.getString("WaresName");
		}
		if (!json.isNull("WaresInfo")) {
			this.waresInfo = json.getString("WaresInfo");
		}
		if (!json.isNull("CPID")) {
			// getInt throws JSONException for a non-numeric CPID. Parsing then stops, and the
			// fields read before it keep their values.
			this.cpId = json.getInt("CPID");
		}
		if (!json.isNull("CPName")) {
			this.cpName = json.getString("CPName");
		}
		if (!json.isNull("Amount")) {
			// Amount is stored as the integer the JSON carries, with no conversion.
			this.amount = json.getInt("Amount");
		}
		if (!json.isNull("Status")) {
			this.status = json.getString("Status");
		}
		if(!json.isNull("BindID")){
			this.bindId = json.getString("BindID");
		}
		if (!json.isNull("PayChannelType")) {
			this.payChannelType = json.getInt("PayChannelType");
		}
		if (!json.isNull("OpenStatus")) {
			this.openStatus = json.getInt("OpenStatus");
		}
		if (!json.isNull("Unknown_BankCard_CheckList")) {
			// getJSONArray throws JSONException when the key holds something other than an array.
			JSONArray _array = json.getJSONArray("Unknown_BankCard_CheckList");
			if (_array != null)
				this.unknownBankCardList = parseStringArray(_array);
		}
		if (!json.isNull("Known_BankCard_CheckList")) {
			JSONArray _array = json.getJSONArray("Known_BankCard_CheckList");
			if (_array != null)
				this.knownBankCardList = parseArrayList(_array);
		}
		
		// PayParams is read last, so a failure in an earlier key leaves payParams untouched.
		if (!json.isNull("PayParams")) {
			JSONArray _array = json.getJSONArray("PayParams");
			if (_array != null)
				this.payParams = parseArrayList(_array);
		}
	}

	@Override
	public final String toString() {
		return "GetOrderMessageResponse [OrderID=" + orderId + ", OrderTime="
				+ orderTime + ",WaresName="+waresName+",WaresInfo=" + waresInfo 
				+ ", CPID=" + cpId  
				+ ", CPName=" + cpName + ", Amount=" + amount + ", Status="
				+ status + ", BindID="+bindId+", PayChannelType=" + payChannelType 
				+ ", OpenStatus=" + openStatus 
				+ ", Unknown_BankCard_CheckList=" + Arrays.toString(unknownBankCardList) 
				+ ", Known_BankCard_CheckList="
				+ knownBankCardList + ", PayParams=" + payParams 
				+ ", CommandID=" + commandId
				+ ", MsgID=" + msgId + ", Version=" + version + ", TokenID="
				+ tokenId + ", RetCode=" + retCode + ", ErrorMsg=" + errorMsg
				+ ", KeySeq=" + keySeq + "]";
	}

}
