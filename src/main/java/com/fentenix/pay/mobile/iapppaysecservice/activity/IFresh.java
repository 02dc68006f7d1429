/*
 * Declares one no-argument, no-result method, initRefresh, that each implementing class supplies
 * its own body for.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

public interface IFresh {
    void initRefresh();
}
