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

    private FragSign signInFragment;
    private FragRegist registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Res.setPkgName(getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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

        mTabViews[loginTabIndex] = (TextView) findViewById(Res.getResId("id", "yyh_login"));
        mTabViews[registTabIndex] = (TextView) findViewById(Res.getResId("id", "yyh_regist"));

        updateTabState(loginTabIndex);
        mTabViews[loginTabIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewPager.setCurrentItem(loginTabIndex);
            }
        });
        mTabViews[registTabIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewPager.setCurrentItem(registTabIndex);
            }
        });

        fragments = new ArrayList<Fragment>(2);
        signInFragment = new FragSign();
        registerFragment = new FragRegist();

        fragments.add(signInFragment);
        fragments.add(registerFragment);



        pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager());


        viewPager = (ViewPager) findViewById(Res.getResId("id", "yyh_pagercontainer"));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(loginTabIndex);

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
        if (index == loginTabIndex){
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

        @Override
        public final void onPageScrollStateChanged(int state) {

        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageSelected(int position) {
            updateTabState(position);
            updateContentViewState(position);
        }

    }

    final class LoginPagerAdapter extends FragmentStatePagerAdapter {

        public LoginPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public final Object instantiateItem(View container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }
    }





}
