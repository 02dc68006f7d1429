/*
 * Callback with two outcomes: onSuccess receives a user id string, while onError passes no details
 * at all.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

public interface IUserIdCallBack {
    void onSuccess(String userId);

    void onError();
}
