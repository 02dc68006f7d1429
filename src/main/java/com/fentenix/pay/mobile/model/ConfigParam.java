/*
 * Serializable name/value pair of strings, which toString prints as labelled ParamName and
 * ParamValue text.
 */
package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class ConfigParam
  implements Serializable
{
  public String paramName;
  public String paramValue;

  @Override
  public final String toString()
  {
    return "ParamName:" + this.paramName + " ParamValue:" + this.paramValue;
  }
}
