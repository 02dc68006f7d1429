/*
 * Pairs a numeric charge type with its display description.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.bean;

public class ChargeType {
	public int type;
	public String desc;

	public ChargeType(int type, String desc) {
		super();
		this.type = type;
		this.desc = desc;
	}
}
