/*
 * Builds the order body for command 258 from values given through setters. The numeric fields
 * ChargePoint, Quantity, Price and CacheAuthTimes are always written, as are CPOrderID and ACID.
 * WaresID is filtered by TextUtils.isEmpty, while AppSign, IMSI, NotifyUrl and CpPrivate are
 * filtered by StringUtils.isEmpty. The result is nested under Body by BaseRequest.toJsonString.
 */
package com.fentenix.pay.mobile.protocol.request;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderRequest extends BaseRequest
{
  private String waresId;
  private String cpOrderId;
  private int price;
  private int chargePoint;
  private int quantity;
  private int cacheAuthTimes;
  private String notifyUrl;
  /**
   * The only string field with a default. It starts as "", so ACID is sent even when setAcid is
   * never called.
   */
  private String acid = "";
  private String appSign;
  private String cpPrivate;
  private String imsi;

  public OrderRequest()
  {
    this.commandId = 258;
  }

  @Override
  public final JSONObject toJsonObject()
  throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    if (!TextUtils.isEmpty(this.waresId))
      localJSONObject.put("WaresID", this.waresId);
    // These integers carry no set/unset flag. For example, an order built with only setPrice(100)
    // still sends ChargePoint 0, Quantity 0, Price 100 and CacheAuthTimes 0.
    localJSONObject.put("ChargePoint", this.chargePoint);
    localJSONObject.put("Quantity", this.quantity);
    localJSONObject.put("Price", this.price);
    // Put without any emptiness check, unlike WaresID or AppSign. cpOrderId starts null when
    // setCpOrderId is never called.
    localJSONObject.put("CPOrderID", this.cpOrderId);
    // The last four optional strings go through StringUtils.isEmpty rather than TextUtils.isEmpty;
    // each is skipped when that check reports it empty.
    if (!StringUtils.isEmpty(this.appSign))
      localJSONObject.put("AppSign", this.appSign);
    localJSONObject.put("CacheAuthTimes", this.cacheAuthTimes);
    localJSONObject.put("ACID", this.acid);
    if (!StringUtils.isEmpty(this.imsi))
      localJSONObject.put("IMSI", this.imsi);
    if (!StringUtils.isEmpty(this.notifyUrl))
      localJSONObject.put("NotifyUrl", this.notifyUrl);
    if (!StringUtils.isEmpty(this.cpPrivate))
      localJSONObject.put("CpPrivate", this.cpPrivate);
    return localJSONObject;
  }

  public final void setCacheAuthTimes(int paramInt)
  {
    this.cacheAuthTimes = paramInt;
  }

  public final void setAppSign(String paramString)
  {
    this.appSign = paramString;
  }

  public final void setQuantity(int paramInt)
  {
    this.quantity = paramInt;
  }

  public final void setAcid(String paramString)
  {
    this.acid = paramString;
  }

  public final void setChargePoint(int paramInt)
  {
    this.chargePoint = paramInt;
  }

  public final void setWaresId(String paramString)
  {
    this.waresId = paramString;
  }

  public final void setCpOrderId(String paramString)
  {
    this.cpOrderId = paramString;
  }

  public final void setPrice(int paramInt)
  {
    this.price = paramInt;
  }

  public final void setImsi(String paramString)
  {
    this.imsi = paramString;
  }

  public final void setNotifyUrl(String paramString)
  {
    this.notifyUrl = paramString;
  }

  public final void setCpPrivate(String paramString)
  {
    this.cpPrivate = paramString;
  }
}
