/*
 * Builds the payment-result body for command 259. Five string fields are added only when
 * non-empty, while Price, PayAccount and PayResult are always written. Some values have setters
 * and the rest are assigned through public fields.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayResultRequest extends BaseRequest
{
  /**
   * payTransId, cpOrderId and payResult have no setters and can only be filled by assigning the
   * public fields.
   */
  public String payTransId;
  public String feeId;
  public int payAccount;
  public int price;
  public String cpOrderId;
  public String transId;
  public String acid;
  public int payResult;

  public PayResultRequest()
  {
    this.commandId = 259;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.feeId))
      localJSONObject.put("FeeID", this.feeId);
    if (!TextUtils.isEmpty(this.transId))
      localJSONObject.put("TransID", this.transId);
    if (!TextUtils.isEmpty(this.payTransId))
      localJSONObject.put("PayTransID", this.payTransId);
    if (!TextUtils.isEmpty(this.acid))
      localJSONObject.put("ACID", this.acid);
    if (!TextUtils.isEmpty(this.cpOrderId))
      localJSONObject.put("CPOrderID", this.cpOrderId);
    localJSONObject.put("Price", this.price);
    localJSONObject.put("PayAccount", this.payAccount);
    localJSONObject.put("PayResult", this.payResult);
    return localJSONObject;
  }

  public final void setFeeId(String paramString)
  {
    this.feeId = paramString;
  }

  /**
   * Assigns the fixed value 1, whereas PayQueryRequest's method of the same name uses 7.
   */
  public final void setDefaultPayAccount()
  {
    this.payAccount = 1;
  }

  public final void setTransId(String paramString)
  {
    this.transId = paramString;
  }

  /**
   * There is no setter for price, so it is 0 unless the public field is assigned. This method puts
   * it back to 0.
   */
  public final void clearPrice()
  {
    this.price = 0;
  }

  public final void setAcid(String paramString)
  {
    this.acid = paramString;
  }
}
