/*
 * Builds the payment body for command 547. The fields are public, with no setters. PayAccount, Fee
 * and Denomination are always written, while the five string fields, including OrderDesc and
 * PayAccountInfo, appear only when non-empty.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentRequest extends BaseRequest
{
  public int payAccount;
  public int fee;
  public String feeId;
  public String transId;
  public String oldPayTransId;
  public int denomination;
  public String orderDesc;
  public String payAccountInfo;

  public PaymentRequest()
  {
    this.commandId = 547;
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
    // Written unconditionally, so unassigned integers reach the body as 0.
    localJSONObject.put("PayAccount", this.payAccount);
    localJSONObject.put("Fee", this.fee);
    localJSONObject.put("Denomination", this.denomination);
    if (!TextUtils.isEmpty(this.orderDesc))
      localJSONObject.put("OrderDesc", this.orderDesc);
    if (!TextUtils.isEmpty(this.payAccountInfo))
      localJSONObject.put("PayAccountInfo", this.payAccountInfo);
    return localJSONObject;
  }
}
