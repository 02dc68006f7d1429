/*
 * Response to command 32774. It decrypts its body with DesProxy using the shared
 * FastPayConfig.desKey and parses it as a JSON object. It then copies the open status, channel
 * type, known-card list, unknown-card list and pay parameters into public fields. A missing or
 * JSON-null key leaves its field null. A decryption exception or an empty plaintext raises
 * ParseError, and malformed values raise JSONException.
 */
package com.fentenix.fastpay.response;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.error.ParseError;
import com.fentenix.fastpay.error.ResponseError;
import com.fentenix.fastpay.protocol.base.BaseMessageResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.fastpay.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

//商品列表
public final class GetItemsMessageResponse extends BaseMessageResponse {
	/**
	 * These are boxed Integers, so null marks a key that was missing from the body.
	 */
	public Integer payChannelType;		//支付渠道分类
	public Integer openStatus;
	/**
	 * Built by parseStringArray, while the two ArrayList fields come from parseArrayList; the
	 * element types are whatever those base methods produce.
	 */
	public String[] unknownBankCardList;	//支持的快捷支付银行，用户没快捷支付过
	public ArrayList payParams;				//支付支持参数
	public ArrayList knownBankCardList;		//支持的快捷支付银行，用户快捷支付过

	public GetItemsMessageResponse() {
		super(32774);
	}

	@Override
	public final void parseBody(String body) throws ResponseError,ParseError, JSONException {
		String decryptStr = null;
		try {
			// Decryption uses the global FastPayConfig.desKey, not the keySeq that the
			// session-start response uses.
			decryptStr = DesProxy.decrypt(body,FastPayConfig.desKey);  //解密
		} catch (Exception e) {
			throw new ParseError("GetItemsMessageResponse 3Des body error.");
		}
		if (StringUtil.isEmpty(decryptStr))
			throw new ParseError("GetItemsMessageResponse 3Des body error.");
		// A plaintext that is not a JSON object makes this cast throw ClassCastException.
		JSONObject json = (JSONObject) new JSONTokener(decryptStr).nextValue(); // 解析数据
		if (json == null)
			throw new JSONException("GetItemsMessageResponse dncryptJson error.");
		// getInt throws JSONException if the value cannot be read as a number, and fields assigned
		// before that point stay set.
		if (!json.isNull("OpenStatus"))
			this.openStatus = json.getInt("OpenStatus");
		if (!json.isNull("PayChannelType"))
			this.payChannelType = json.getInt("PayChannelType");
		if (!json.isNull("Known_BankCard_CheckList")) {
			// getJSONArray throws JSONException if the value is present but is not an array.
			JSONArray _array = json.getJSONArray("Known_BankCard_CheckList");
			if (_array != null)
				this.knownBankCardList = parseArrayList(_array);
		}
		if (!json.isNull("Unknown_BankCard_CheckList")) {
			JSONArray _array = json.getJSONArray("Unknown_BankCard_CheckList");
			if (_array != null)
				this.unknownBankCardList = parseStringArray(_array);
		}
		if (!json.isNull("PayParams")) {
			JSONArray _array = json.getJSONArray("PayParams");
			if (_array != null)
				this.payParams = parseArrayList(_array);
		}
	}

	@Override
	public final String toString() {
		return "GetItemsMessageResponse [PayChannelType=" + payChannelType
				+ ", OpenStatus=" + openStatus + ", Unknown_BankCard_CheckList="
				+ Arrays.toString(unknownBankCardList) + ", PayParams="
				+ payParams + ", Known_BankCard_CheckList="
				+ knownBankCardList + ", CommandID=" + commandId
				+ ", MsgID=" + msgId + ", Version=" + version + ", TokenID="
				+ tokenId + ", RetCode=" + retCode + ", ErrorMsg=" + errorMsg
				+ ", KeySeq=" + keySeq + "]";
	}

}
