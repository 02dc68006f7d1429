/*
 * Account screen in a tab, with two tab labels above one frame. When initView runs createEntry,
 * the activity's IFACTIVE flag picks the first page: a ModifyPwd view if it is set, otherwise a
 * SetAccount page. The second page is always a SwitchAccount, and it starts hidden. Touching a tab
 * swaps which page is visible and records event 2201 with a code for that page. If callBack is
 * set, it is forwarded to the SetAccount and SwitchAccount pages.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TabBarFactory;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public class AAUserAccountHandler extends BaseHandler {
    /**
     * createEntry checks this only once, so it must be assigned before init() runs initView, or
     * the sub-pages never get it.
     */
    public ICallBack callBack;
    private LinearLayout frame;
    View modifyPwdView;
    private SetAccount setAccount;
    View setAccountView;
    private SwitchAccount switchAccount;
    View switchAccountView;
    TextView tab1;
    TextView tab2;

    public AAUserAccountHandler(BaseTab baseTab) {
        // The title comes from the "pay_account" string and the layout from TabBarFactory;
        // initView later looks up tab_1, tab_2 and frame in that layout.
        super(baseTab, ResourceIds.getString("pay_account"), TabBarFactory.createTabBar(baseTab.mAct.mActivity));
    }

    @Override
    protected void initView(View view) {
        this.tab1 = (TextView) view.findViewById(ResourceIds.getId("tab_1"));
        this.tab2 = (TextView) view.findViewById(ResourceIds.getId("tab_2"));
        this.frame = (LinearLayout) view.findViewById(ResourceIds.getId("frame"));
        createEntry();
        // Sets the bean id to 2201, the same number passed to the event tracker throughout this
        // class, after the pages are built.
        this.mViewBean.id = 2201;
    }

    @Override
    public void initRefresh() {
    }

    private void handleStatus() {
    }

    private void createEntry() {
        // Empties the frame before building pages, so a repeated call does not leave the old pages
        // in it.
        this.frame.removeAllViews();
        // Exactly one of modifyPwdView and setAccountView is assigned here; the touch listeners
        // test modifyPwdView for null to tell which branch was taken.
        if (getActivity().IFACTIVE) {
            EventTracker.getInstance(getActivity().mActivity).track(2201, "3");
            this.tab1.setText(ResourceIds.getText("pay_modify_psd"));
            // ModifyPwd gets no init() call and no callback; its layoutView is used directly.
            this.modifyPwdView = new ModifyPwd(this.mBaseTab, this.frame).layoutView;
        } else {
            EventTracker.getInstance(getActivity().mActivity).track(2201, "1");
            this.tab1.setText(ResourceIds.getText("pay_set_account_info"));
            this.setAccount = new SetAccount(this.mBaseTab, this.frame);
            if (this.callBack != null) {
                // The wrapper reads the outer callBack only when it fires, so it picks up the
                // current value of that field.
                this.setAccount.callBack = new ICallBack() {
                    @Override
                    public void onCallBack() {
                        AAUserAccountHandler.this.callBack.onCallBack();
                    }
                };
            }
            // layoutView is read only after init(), which the next line depends on.
            this.setAccount.init();
            this.setAccountView = this.setAccount.layoutView;
        }
        // This page is built in both branches, with the same callback forwarding as above.
        this.switchAccount = new SwitchAccount(this.mBaseTab, this.frame);
        if (this.callBack != null) {
            this.switchAccount.callBack = new ICallBack() {
                @Override
                public void onCallBack() {
                    AAUserAccountHandler.this.callBack.onCallBack();
                }
            };
        }
        this.switchAccount.init();
        this.switchAccountView = this.switchAccount.layoutView;
        // The second label follows the same flag: "pay_switch_account" when it is set, "pay_login"
        // otherwise.
        if (getActivity().IFACTIVE) {
            this.tab2.setText(ResourceIds.getText("pay_switch_account"));
        } else {
            this.tab2.setText(ResourceIds.getText("pay_login"));
        }
        // Hiding the switch page leaves the first page visible when the screen opens.
        this.switchAccountView.setVisibility(View.GONE);
        // Touching a tab selects it and shows its page
        this.tab1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on; returning false leaves the event unconsumed, so
                // the view's own touch handling still runs.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AAUserAccountHandler.this.tab1.setBackgroundDrawable(BackgroundDrawables.getTabSelected(AAUserAccountHandler.this.mBaseTab.mAct.mActivity));
                        AAUserAccountHandler.this.tab2.setBackgroundDrawable(null);
                        AAUserAccountHandler.this.switchAccountView.setVisibility(View.GONE);
                        // Whichever first page exists is shown, and it is tracked with the same
                        // code createEntry logged for it: "3" for ModifyPwd, "1" for SetAccount.
                        if (AAUserAccountHandler.this.modifyPwdView != null) {
                            AAUserAccountHandler.this.modifyPwdView.setVisibility(View.VISIBLE);
                            EventTracker.getInstance(AAUserAccountHandler.this.getActivity().mActivity).track(2201, "3");
                            break;
                        } else {
                            AAUserAccountHandler.this.setAccountView.setVisibility(View.VISIBLE);
                            EventTracker.getInstance(AAUserAccountHandler.this.getActivity().mActivity).track(2201, "1");
                            break;
                        }
                }
                return false;
            }
        });
        this.tab2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Mirrors the first tab: the switch page is shown and the first page
                        // hidden, tracked as "4" when ModifyPwd exists and as "2" otherwise.
                        AAUserAccountHandler.this.tab2.setBackgroundDrawable(BackgroundDrawables.getTabSelected(AAUserAccountHandler.this.mBaseTab.mAct.mActivity));
                        AAUserAccountHandler.this.tab1.setBackgroundDrawable(null);
                        AAUserAccountHandler.this.switchAccountView.setVisibility(View.VISIBLE);
                        if (AAUserAccountHandler.this.modifyPwdView != null) {
                            AAUserAccountHandler.this.modifyPwdView.setVisibility(View.GONE);
                            EventTracker.getInstance(AAUserAccountHandler.this.getActivity().mActivity).track(2201, "4");
                            break;
                        } else {
                            AAUserAccountHandler.this.setAccountView.setVisibility(View.GONE);
                            EventTracker.getInstance(AAUserAccountHandler.this.getActivity().mActivity).track(2201, "2");
                            break;
                        }
                }
                return false;
            }
        });
    }
}
