/*
 * Builds the payment body for command 533. There are no setters: callers assign the public fields
 * directly. PayAccount, Fee and Denomination are always written, and each string field appears
 * only when it is non-empty.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayRequest extends BaseRequest
{
  public int payAccount;
  public int fee;
  public String feeId;
  public String transId;
  public String oldPayTransId;
  public String pcId;
  public int denomination;
  public String pmId;
  public String cardType;
  public String cardId;
  public String cardPwd;

  public PayRequest()
  {
    this.commandId = 533;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.oldPayTransId))
      localJSONObject.put("OldPayTransID", this.oldPayTransId);
    if (!TextUtils.isEmpty(this.transId))
      localJSONObject.put("TransID", this.transId);
    if (!TextUtils.isEmpty(this.feeId))
      localJSONObject.put("FeeID", this.feeId);
    // Written with no presence check, so any of these integers left unassigned goes out as 0.
    localJSONObject.put("PayAccount", this.payAccount);
    localJSONObject.put("Fee", this.fee);
    if (!TextUtils.isEmpty(this.pmId))
      localJSONObject.put("PmID", this.pmId);
    if (!TextUtils.isEmpty(this.pcId))
      localJSONObject.put("PcID", this.pcId);
    localJSONObject.put("Denomination", this.denomination);
    // The three card fields are checked one by one. For example, a card id with an empty password
    // and type produces only the CardID key.
    if (!TextUtils.isEmpty(this.cardId))
      localJSONObject.put("CardID", this.cardId);
    if (!TextUtils.isEmpty(this.cardPwd))
      localJSONObject.put("CardPwd", this.cardPwd);
    if (!TextUtils.isEmpty(this.cardType))
      localJSONObject.put("CardType", this.cardType);
    return localJSONObject;
  }
}
