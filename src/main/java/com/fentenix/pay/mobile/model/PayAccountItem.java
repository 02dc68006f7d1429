/*
 * Models one payment account option read from a server JSON object, plus static helpers. One
 * helper checks a pay type against a fixed list and another splits a delimited string into
 * ChannelEntry objects. parseFromJson fills the instance in place and returns it for chaining.
 * feeRatio and bindInfo are not touched by parsing and keep whatever callers assign. getPayType
 * and getPayAccount both return payAccount.
 */
package com.fentenix.pay.mobile.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.response.ResponseException;

public final class PayAccountItem
  implements Serializable
{
  /**
   * isSupportedType looks values up in this array by linear search. The second array holds the
   * same values and is searched by isSupportedTypeAlt.
   */
  public static final int[] SUPPORTED_TYPES = { 1, 2, 4, 5, 6, 7, 8, 9, 18, 13, 19, 20, 16, 25, 26 };
  public static final int[] SUPPORTED_TYPES_ALT = { 1, 2, 4, 5, 6, 7, 8, 9, 18, 13, 19, 20, 16, 25, 26 };
  public int amount;
  /**
   * These defaults survive when the JSON omits the key: discount 100, ifSplit 1 and ifPrimary 0.
   */
  public int discount = 100;
  public int fastPayFlag;
  public int giftFlag;
  public String bindInfo;
  public int ifPrimary = 0;
  public int ifSplit = 1;
  public float feeRatio;
  public int payAccount;
  public String payAccountDesc;
  public String payAccountInfo;

  // Entries are separated by '&', each entry holds four comma-separated fields.
  public static List parseChannelEntries(String paramString)
  {
    // Null or empty input returns an empty list, never null.
    ArrayList localArrayList = new ArrayList();
    if (!TextUtils.isEmpty(paramString))
    {
      String[] entries = paramString.split("&");
      for (int k = 0; k < entries.length; k++)
      {
        String str = entries[k];
        try
        {
          // String.split drops trailing empty strings, so "1,A,2," yields only three parts.
          // Reading index 3 then throws, and the entry is logged and skipped while the remaining
          // entries are still parsed. Fields past the fourth are ignored. Example: "1,A,2,B&3,C"
          // gives one ChannelEntry.
          String[] arrayOfString = str.split(",");
          ChannelEntry localChannelEntry = new ChannelEntry();
          localChannelEntry.payChannelId = arrayOfString[0];
          localChannelEntry.payChannelName = arrayOfString[1];
          localChannelEntry.payChannelType = arrayOfString[2];
          localChannelEntry.payChannelDesc = arrayOfString[3];
          localArrayList.add(localChannelEntry);
        }
        catch (Exception localException)
        {
          Logger.error(localException.toString());
        }
      }
    }
    return localArrayList;
  }

  public static boolean isSupportedType(int paramInt)
  {
    for (int i = 0; i < SUPPORTED_TYPES.length; i++)
      if (SUPPORTED_TYPES[i] == paramInt)
        return true;
    return false;
  }

  public static boolean isSupportedTypeAlt(int paramInt)
  {
    for (int i = 0; i < SUPPORTED_TYPES_ALT.length; i++)
      if (SUPPORTED_TYPES_ALT[i] == paramInt)
        return true;
    return false;
  }

  public final int getPayAccount()
  {
    return this.payAccount;
  }

  public final PayAccountItem parseFromJson(JSONObject paramJSONObject)
    throws JSONException, ResponseException
  {
    // A null object fails with a ResponseException instead of a NullPointerException.
    if (paramJSONObject == null)
      throw new ResponseException("JSONObject is null");
    // A key that is missing or JSON null leaves the current value, so defaults or earlier values
    // survive. A present value that cannot be read as an int makes getInt throw a JSONException,
    // and the fields set before it stay changed.
    if (!paramJSONObject.isNull("PayAccount"))
      this.payAccount = paramJSONObject.getInt("PayAccount");
    if (!paramJSONObject.isNull("PayAccountDesc"))
      this.payAccountDesc = paramJSONObject.getString("PayAccountDesc");
    if (!paramJSONObject.isNull("Amount"))
      this.amount = paramJSONObject.getInt("Amount");
    if (!paramJSONObject.isNull("Discount"))
      this.discount = paramJSONObject.getInt("Discount");
    if (!paramJSONObject.isNull("IfSplit"))
      this.ifSplit = paramJSONObject.getInt("IfSplit");
    if (!paramJSONObject.isNull("IfPrimary"))
      this.ifPrimary = paramJSONObject.getInt("IfPrimary");
    if (!paramJSONObject.isNull("PayAccountInfo"))
      this.payAccountInfo = paramJSONObject.getString("PayAccountInfo");
    // optInt yields 0 when the key is missing or unreadable. Unlike the fields above, these two
    // are therefore reset on every parse.
    this.giftFlag = paramJSONObject.optInt("GiftFlag");
    this.fastPayFlag = paramJSONObject.optInt("FastPayFlag");
    return this;
  }

  public final int getPayType()
  {
    return this.payAccount;
  }

  public final String getPayAccountDesc()
  {
    return this.payAccountDesc;
  }

  public final int getDiscount()
  {
    return this.discount;
  }

  @Override
  public final String toString()
  {
    return " PayAccount:" + this.payAccount + " PayAccountDesc:" + this.payAccountDesc + " Amount:" + this.amount + " Discount:" + this.discount + " IfSplit:" + this.ifSplit + " IfPrimary:" + this.ifPrimary;
  }
}
