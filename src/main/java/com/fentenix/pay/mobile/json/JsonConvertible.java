/*
 * Contract for objects that render themselves as an org.json JSONObject.
 */
package com.fentenix.pay.mobile.json;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface JsonConvertible
{
  public abstract JSONObject toJsonObject()
    throws JSONException;
}
