/*
 * Binds a view to its title, id and refresh callback; id stays -1 until assigned.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.bean;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.activity.IFresh;

public class ViewBean {
	public View view;
	public int id = -1;
	public String title;
	public IFresh iFresh;
}
