/*
 * Serializable holder of one item's type, description and discount, all kept as strings.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.bean;

import java.io.Serializable;

public class ItemBean implements Serializable {
	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = -6307422820661217745L;
	public String type;
	public String desc;
	public String discount;

	public ItemBean(String type, String desc, String discount) {
		super();
		this.type = type;
		this.desc = desc;
		this.discount = discount;
	}
}
