/*
 * Serializable holder for a package's id, name and detail text, which toString joins into one
 * labelled line.
 */
package com.fentenix.pay.mobile.model;

import java.io.Serializable;

public final class PkgInfo
  implements Serializable
{
  public String pkgDetail;
  public String pkgId;
  public String pkgName;

  @Override
  public final String toString()
  {
    return "PkgID:" + this.pkgId + "PkgName:" + this.pkgName + " PkgDetail:" + this.pkgDetail;
  }
}
