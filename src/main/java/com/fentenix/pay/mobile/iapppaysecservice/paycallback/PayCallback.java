/*
 * Single-method callback through which PaymentLauncher's response handlers pass on an accepted
 * response.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

public interface PayCallback {
	void onPayCallBack(Object obj);
}
