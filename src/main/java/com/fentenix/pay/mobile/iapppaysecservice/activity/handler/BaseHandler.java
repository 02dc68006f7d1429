/*
 * Base for the screens shown inside a tab. A subclass passes its tab, title text and prebuilt
 * layout view to the constructor. init() clears the tab's root container and, unless the global
 * flag hides it, puts a generated title bar into the layout's "common_titlebar" frame. It then
 * sizes the layout, has the activity wrap it into a ViewBean, attaches that bean's view and
 * finally calls the subclass's initView. hideTitleBar reads mViewBean, so it needs init() to have
 * run first.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentenix.pay.mobile.iapppaysecservice.activity.IFresh;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.activity.bean.ViewBean;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public abstract class BaseHandler implements IFresh {
    public BaseTab mBaseTab;
    public String mLayoutResName;
    /**
     * The view that init() displays, supplied by the constructor.
     */
    public View mLayoutRes;
    public String mTitleName;
    /**
     * Assigned only in init(), so it stays null until init() runs.
     */
    public ViewBean mViewBean;

    public BaseHandler(BaseTab baseTab, String titleName, View layoutRes) {
        this.mBaseTab = baseTab;
        this.mTitleName = titleName;
        this.mLayoutRes = layoutRes;
    }

    protected abstract void initView(View view);

    public PayActivity getActivity() {
        return this.mBaseTab.mAct;
    }

    public void hideTitleBar() {
        // Searches the wrapped view for the "titlebar" id that init() gives the generated bar;
        // when the flag skipped building the bar, nothing is found and nothing changes.
        View titlebar = this.mViewBean.view.findViewById(ResourceIds.getId("titlebar"));
        if (titlebar != null) {
            titlebar.setVisibility(View.GONE);
        }
    }

    public void init() {
        // Clears the root first so that, once the bean's view is added below, it is the only
        // content of the tab.
        this.mBaseTab.mRootView.removeAllViews();
        View layout = null;
        if (this.mLayoutRes != null) {
            layout = this.mLayoutRes;
        }
        if (!AppConfig.isTitleBarHidden) {
            layout.setBackgroundDrawable(BackgroundDrawables.getBackgroundDrawable(getActivity().mActivity));
            FrameLayout titlebar = (FrameLayout) layout.findViewById(ResourceIds.getId("common_titlebar"));
            if (titlebar != null) {
                // Fixes the frame's height at 48dp converted to pixels for the activity's density;
                // this assumes the frame already has layout params.
                titlebar.getLayoutParams().height = DensityUtil.dipToPx(48.0f, getActivity().mActivity);
                // Emptying the frame first stops repeated init() calls from stacking title bars.
                titlebar.removeAllViews();
                View titlebarView = TitleBarLayout.createTitleBar(getActivity().mActivity);
                titlebarView.setId(ResourceIds.getId("titlebar"));
                titlebar.addView(titlebarView);
                ImageView logo = (ImageView) titlebarView.findViewById(ResourceIds.getId("pay_logo"));
                logo.setImageDrawable(ResourceIds.getDrawable("pay_logo"));
            }
        }
        // -1 is MATCH_PARENT, so the layout fills the root except for the 10dp margin on every
        // side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        int margin = DensityUtil.dipToPx(10.0f, getActivity().mActivity);
        params.setMargins(margin, margin, margin, margin);
        layout.setLayoutParams(params);
        this.mBaseTab.mAct.handleTitleInfo(layout, this.mTitleName);
        // The bean's view, not the raw layout, is what gets attached and passed to initView.
        this.mViewBean = this.mBaseTab.mAct.createViewBean(layout, this.mTitleName, this);
        this.mBaseTab.mRootView.addView(this.mViewBean.view);
        // Runs last so that the subclass sees mViewBean already set and can write its fields.
        initView(this.mViewBean.view);
    }
}
