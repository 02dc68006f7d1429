/*
 * Serializable pair of title and detail text, with a labelled single-line toString.
 */
package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class Notice
  implements Serializable
{
  public String detail;
  public String title;

  @Override
  public final String toString()
  {
    return "Title:" + this.title + " Detail:" + this.detail;
  }
}
