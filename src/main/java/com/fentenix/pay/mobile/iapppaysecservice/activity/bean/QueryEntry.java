/*
 * Holds the state for polling whether a charge has arrived, including its transaction id and
 * amount.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.bean;

import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;

public class QueryEntry {
	public boolean isQuery; // 是否允许查询到账状态
	public String chargeTransID;
	public int amount;//充值金额！
	public FailInfo smsSearchUtil; // 查询Util
}
