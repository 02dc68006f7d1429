/*
 * Builds the payment-query body for command 513. TransID, FeeID, OldPayTransID and TailData are
 * added only when non-empty, while Fee and PayAccount are always written. The fields are public
 * and also have setters.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayQueryRequest extends BaseRequest
{
  public String feeId;
  /**
   * Stays 0 unless setDefaultPayAccount runs or the public field is assigned directly. It is
   * written as PayAccount in every case.
   */
  public int payAccount;
  public String transId;
  public int fee;
  public String oldPayTransId;
  public String tailData;

  public PayQueryRequest()
  {
    this.commandId = 513;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.transId))
      localJSONObject.put("TransID", this.transId);
    if (!TextUtils.isEmpty(this.feeId))
      localJSONObject.put("FeeID", this.feeId);
    if (!TextUtils.isEmpty(this.oldPayTransId))
      localJSONObject.put("OldPayTransID", this.oldPayTransId);
    if (!TextUtils.isEmpty(this.tailData))
      localJSONObject.put("TailData", this.tailData);
    localJSONObject.put("Fee", this.fee);
    localJSONObject.put("PayAccount", this.payAccount);
    return localJSONObject;
  }

  public final void setOldPayTransId(String paramString)
  {
    this.oldPayTransId = paramString;
  }

  public final void setTailData(String paramString)
  {
    this.tailData = paramString;
  }

  public final void setFeeId(String paramString)
  {
    this.feeId = paramString;
  }

  /**
   * Assigns the fixed value 7. The method of the same name in PayResultRequest assigns 1 instead.
   */
  public final void setDefaultPayAccount()
  {
    this.payAccount = 7;
  }

  public final void setFee(int paramInt)
  {
    this.fee = paramInt;
  }

  public final void setTransId(String paramString)
  {
    this.transId = paramString;
  }
}
