/*
 * Holds one tab's activity, root view group and a stack of earlier ViewBean states. Subclasses
 * draw mCurrentViewBean in show(), and back navigation pops the stack into mCurrentViewBean before
 * calling show() again.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.view.ViewGroup;

import com.fentenix.pay.mobile.iapppaysecservice.activity.IFresh;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.activity.bean.ViewBean;

import java.util.Stack;

public abstract class BaseTab implements IFresh {
	public Stack mUiStack = new Stack();
	public ViewGroup mRootView;
	public PayActivity mAct;
	public ViewBean mCurrentViewBean;

	public BaseTab(PayActivity act, ViewGroup parent) {
		mAct = act;
		mRootView = parent;
	}

	public PayActivity getActivity() {
		return mAct;
	}

	/**
	 * Pops every entry, so the current bean becomes the stack's bottom entry. With an empty stack
	 * the current bean is unchanged, but show() still runs.
	 */
	public void back2Top() {
		while (!mUiStack.isEmpty()) {
			mCurrentViewBean = (ViewBean) mUiStack.pop();
		}
		show();
	}

	/**
	 * Returns false without redrawing when nothing is stacked, so the caller can handle back
	 * itself.
	 */
	public boolean dispatchOnBack() {
		boolean result = false;
		if (!mUiStack.isEmpty()) {
			mCurrentViewBean = (ViewBean) mUiStack.pop();
			show();
			result = true;
		}
		return result;
	}

	public abstract void show();
}
