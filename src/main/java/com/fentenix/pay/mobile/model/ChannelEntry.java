/*
 * Plain holder for the four fields of one channel entry, filled by
 * PayAccountItem.parseChannelEntries.
 */
package com.fentenix.pay.mobile.model;

public final class ChannelEntry
{
  public String payChannelDesc;
  public String payChannelId;
  public String payChannelName;
  public String payChannelType;
}
