/*
 * Response to command 32769. It decrypts the body with DesProxy using keySeq, parses the plaintext
 * as a JSON object and keeps its TempKey value. Any exception during decryption, and an empty
 * plaintext, both become ParseError. toString lists the TempKey together with the base header
 * fields.
 */
package com.fentenix.fastpay.response;

import com.fentenix.fastpay.error.ParseError;
import com.fentenix.fastpay.protocol.base.BaseMessageResponse;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.fastpay.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class BegSessionMessageResponse extends BaseMessageResponse {

	public String tempKey;
	
	public BegSessionMessageResponse() {
		super(32769);
	}
	
	
	@Override
	public final String toString() {
		return "BegSessionMessageResponse [TempKey=" + tempKey
				+ ", CommandID=" + commandId + ", MsgID=" + msgId
				+ ", Version=" + version + ", TokenID=" + tokenId
				+ ", RetCode=" + retCode + ", ErrorMsg=" + errorMsg
				+ ", KeySeq=" + keySeq + "]";
	}
	
	@Override
	public final void parseBody(String body) throws ParseError, JSONException {
		
		String decryptStr = null;
		try {
			//解密
			decryptStr = DesProxy.decrypt(body, keySeq);
		} catch (Exception e) {
			// The original exception is not attached to the ParseError.
			throw new ParseError("BegSessionMessageResponse rsa body error.");
		}
		if (StringUtil.isEmpty(decryptStr)) {
			throw new ParseError("BegSessionMessageResponse rsa body error.");
		}
		
		//解析数据
		JSONObject jsonObj = (JSONObject)new JSONTokener(decryptStr).nextValue();
		
		if(jsonObj != null){
			// If TempKey is missing or JSON null, tempKey stays null.
			if(!jsonObj.isNull("TempKey")){
				this.tempKey = jsonObj.getString("TempKey");
			}
		}
	}

}
