/*
 * Single-method callback, used by the click listener to pass a payment start to the fee-rate
 * dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

/**
 * 自定义回调函数
 * 
 */
public interface ICallBack {
	public void onCallBack();
}
