package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.selrovan.model.ErrorMsg;
import com.selrovan.model.LoginErrorMsg;

public class AccountManager {

    // <meta-data> keys the host app puts in its <application>
    static final String META_APPID = "YYH_APPID";
    static final String META_APPKEY = "YYH_APPKEY";

    public interface IUserListener {
        void onLoginSuccess(String uid, String userName, String sessionId);

        void onError(int code, String msg);
    }

    public static void openYYHLoginActivity(Activity activity, int orientation, CallBackListener listener) {
        Res.setContext(activity);
        YYHLoginDialogActivity.mCallBack = listener;
        Intent intent = new Intent(activity, YYHLoginDialogActivity.class);
        intent.putExtra("orientation", orientation);
        activity.startActivity(intent);
    }

    public static void openYYHLoginActivity(Activity activity, int orientation, final IUserListener listener) {
        openYYHLoginActivity(activity, orientation, new CallBackListener() {
            @Override
            public void onLoginSuccess(Activity activity, Account account) {
                listener.onLoginSuccess(String.valueOf(account.userId), account.userName, account.ticket);
                activity.finish();
            }

            @Override
            public void onLoginError(Activity activity, LoginErrorMsg loginErrorMsg) {
                onError(activity, loginErrorMsg);
            }

            @Override
            public void onError(Activity activity, ErrorMsg errorMsg) {
                listener.onError(errorMsg.status, errorMsg.message);
                activity.finish();
            }
        });
    }

    // every caller passes false for the last argument; what it chose is not known
    public static void openYYHAccountCenter(Activity activity, int orientation, boolean unused) {
        Res.setContext(activity);
        Intent intent = new Intent(activity, YYHAccountCenterActivity.class);
        intent.putExtra("orientation", orientation);
        activity.startActivity(intent);
    }

    public static int getAppId(Context context) {
        return metaData(context).getInt(META_APPID);
    }

    public static String getAppKey(Context context) {
        Object appKey = metaData(context).get(META_APPKEY);
        return appKey == null ? null : appKey.toString();
    }

    static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
