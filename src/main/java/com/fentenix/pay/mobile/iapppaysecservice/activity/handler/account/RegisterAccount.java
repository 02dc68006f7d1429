/*
 * Shows two registration forms, phone and user name, stacked in one frame and switched by two
 * tabs. initView finds the tabs and frame, then createEntry builds both forms, forwards this
 * handler's callBack into each one, and leaves one visible. Without a SIM the user-name form is
 * preselected, and pressing the phone tab only shows a toast.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.IFresh;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TabBarFactory;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public class RegisterAccount extends BaseHandler implements IFresh {
	/**
	 * Must be set before initView runs. createEntry wraps it only if it is non-null then, and each
	 * wrapper reads the field when it fires.
	 */
	public ICallBack callBack;
	private PhoneRegAccount phoneRegAccount;
	private UserNameRegAccount userNameRegAccount;

	public RegisterAccount(
			BaseTab baseTab){
		super(baseTab,  ResourceIds.getString("pay_account_reg_50"), TabBarFactory.createTabBar(baseTab.mAct.mActivity));
	}

	TextView tab1;
	TextView tab2;
	private LinearLayout frame;
	View phoneRegAccountView;
	View userNameRegAccountView;

	private void createEntry() {
		// Clears the frame so a repeated createEntry does not stack old forms.
		frame.removeAllViews();
		tab1.setText(ResourceIds.getText("pay_phonenum_reg_50"));
		// Each form's init adds its own layout to frame, so both sit in it and only visibility
		// switches between them.
		phoneRegAccount = new PhoneRegAccount(mBaseTab, frame);
		if (callBack != null)
			phoneRegAccount.callBack = new ICallBack() {
				@Override
				public void onCallBack() {
					callBack.onCallBack();
				}
			};
		phoneRegAccount.init();
		phoneRegAccountView = phoneRegAccount.layoutView;

		tab2.setText(ResourceIds.getText("pay_user_name_reg_50"));
		userNameRegAccount = new UserNameRegAccount(mBaseTab, frame);
		if (callBack != null)
			userNameRegAccount.callBack = new ICallBack() {
				@Override
				public void onCallBack() {
					callBack.onCallBack();
				}
			};
		userNameRegAccount.init();
		userNameRegAccountView = userNameRegAccount.layoutView;
		// The phone form is the default; the user-name form starts hidden.
		userNameRegAccountView.setVisibility(View.GONE);

		// With no SIM, the user-name tab is highlighted and shown from the start.
		if (!DeviceUtils.hasSim(getActivity().mActivity)) {
			tab2.setBackgroundDrawable(BackgroundDrawables
					.getSelectedBackground(mBaseTab.mAct.mActivity));
			tab1.setBackgroundDrawable(null);
			phoneRegAccountView.setVisibility(View.GONE);
			userNameRegAccountView.setVisibility(View.VISIBLE);
		}
		tab1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// SIM presence is checked again on every press, not only at creation.
					if (!DeviceUtils.hasSim(getActivity().mActivity)) {
						ResourceHelper.init(mBaseTab.mAct.mActivity);
						Toast.makeText(mBaseTab.mAct.mActivity, ResourceHelper.getString("pay_not_sim_reg_50"), Toast.LENGTH_SHORT).show();
						tab2.setBackgroundDrawable(BackgroundDrawables
								.getSelectedBackground(mBaseTab.mAct.mActivity));
						tab1.setBackgroundDrawable(null);
						phoneRegAccountView.setVisibility(View.GONE);
						userNameRegAccountView.setVisibility(View.VISIBLE);
					} else {
						tab1.setBackgroundDrawable(BackgroundDrawables
								.getSelectedBackground(mBaseTab.mAct.mActivity));
						tab2.setBackgroundDrawable(null);
						userNameRegAccountView.setVisibility(View.GONE);
						phoneRegAccountView.setVisibility(View.VISIBLE);
					}
					break;
				default:
					break;
				}
				// Returning false leaves the touch unconsumed, so other handling of the event
				// still runs.
				return false;
			}
		});
		// The user-name tab always switches, with no SIM check.
		tab2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					tab2.setBackgroundDrawable(BackgroundDrawables
							.getSelectedBackground(mBaseTab.mAct.mActivity));
					tab1.setBackgroundDrawable(null);
					phoneRegAccountView.setVisibility(View.GONE);
					userNameRegAccountView.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	/**
	 * Nothing is refreshed for this handler.
	 */
	@Override
	public void initRefresh() {
	}

	@Override
	protected void initView(View v)  {
		// These three views must exist before createEntry, which uses all of them.
		tab1 = (TextView) v.findViewById(ResourceIds.getId("tab_1"));
		tab2 = (TextView) v.findViewById(ResourceIds.getId("tab_2"));
		frame = (LinearLayout) v.findViewById(ResourceIds.getId("frame"));
		createEntry();
	}

}
