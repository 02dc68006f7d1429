package com.selrovan.usersdk;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selrovan.model.LoginErrorMsg;

import java.util.ArrayList;
import java.util.List;

public class YYHLoginDialogActivity extends FragmentActivity {

    static int appId;

    static String appKey;

    private static int orientation;

    private LoginPagerAdapter pagerAdapter;
    List<Fragment> fragments;

    public static CallBackListener mCallBack;

    int loginTabIndex = 0;

    int registTabIndex = 1;

    protected TextView[] mTabViews = new TextView[2];

    ViewPager viewPager;

    private FragSign2 signInFragment;
    private FragRegist registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Res.setPkgName(getPackageName());
        if (Build.VERSION.SDK_INT >= 11) {
            setTheme(Res.getResId("style", "YYHDialogThemeHigh"));
            setFinishOnTouchOutside(false);

        } else {
            setTheme(Res.getResId("style", "YYHDialogThemeLow"));
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityInitializer.initialize(this);

        Intent intent = getIntent();

        if (intent == null) {
            throw new IllegalArgumentException("参数没有传入");
        }

        orientation = intent.getIntExtra("orientation", 1);
        appId = AccountManager.getAppId(this);
        appKey = AccountManager.getAppKey(this);

        if (mCallBack == null) {
            throw new IllegalArgumentException("没有传入CallBackListener");
        } else {
            if (appId <= 0) {
                mCallBack.onLoginError(YYHLoginDialogActivity.this, new LoginErrorMsg(201, "appid为空"));
                throw new IllegalArgumentException("appid为空");
            }

            if (TextUtils.isEmpty(appKey)) {
                mCallBack.onLoginError(YYHLoginDialogActivity.this, new LoginErrorMsg(202, "appkey为空"));
                throw new IllegalArgumentException("appkey为空");
            }

        }

        // 0 keeps landscape, anything else falls back to portrait
        setRequestedOrientation(orientation == 0 ? orientation : 1);
        setContentView(Res.getResId("layout", "yyh_dialog_layout"));

        mTabViews[0] = (TextView) findViewById(Res.getResId("id", "yyh_login"));
        mTabViews[registTabIndex] = (TextView) findViewById(Res.getResId("id", "yyh_regist"));

        updateTabState(0);
        mTabViews[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        mTabViews[registTabIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewPager.setCurrentItem(registTabIndex);
            }
        });

        fragments = new ArrayList<Fragment>(2);
        signInFragment = new FragSign2();
        registerFragment = new FragRegist();

        fragments.add(signInFragment);
        fragments.add(registerFragment);



        pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager());


        viewPager = (ViewPager) findViewById(Res.getResId("id", "yyh_pagercontainer"));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new TabPageChangeListener());


    }


    protected void updateTabState(int index) {
        if (index + 1 <= mTabViews.length) {
            mTabViews[index].setBackgroundResource(Res.getResId("drawable", "yyh_tab_click"));
            for (int i = 0; i < mTabViews.length; i++) {
                if (index != i) {
                    mTabViews[i].setBackgroundResource(Res.getResId("drawable", "yyh_tabbg_unclick"));
                }
            }
        }
    }


    protected void updateContentViewState(int index){
        if (index == 0){
            signInFragment.updateAreaState();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    mCallBack.onLoginError(YYHLoginDialogActivity.this, new LoginErrorMsg(100,"取消登录"));
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        private YYHLoginDialogActivity activity = YYHLoginDialogActivity.this;

        @Override
        public final void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public final void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public final void onPageSelected(int arg0) {
            activity.updateTabState(arg0);
            activity.updateContentViewState(arg0);
        }

    }

    final class LoginPagerAdapter extends FragmentStatePagerAdapter {

        private YYHLoginDialogActivity activity = YYHLoginDialogActivity.this;

        public LoginPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return activity.fragments.get(position);
        }

        @Override
        public final int getCount() {
            return activity.fragments.size();
        }

        @Override
        public final void destroyItem(View arg0, int arg1, Object arg2) {
            super.destroyItem(arg0, arg1, arg2);
        }

        @Override
        public final Object instantiateItem(View arg0, int arg1) {
            return super.instantiateItem(arg0, arg1);
        }

        @Override
        public final boolean isViewFromObject(View arg0, Object arg1) {
            return super.isViewFromObject(arg0, arg1);
        }
    }





}
