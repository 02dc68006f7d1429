package com.selrovan.usersdk;

import android.app.Activity;

import com.selrovan.model.ErrorMsg;
import com.selrovan.model.LoginErrorMsg;

public interface CallBackListener {

    void onLoginSuccess(Activity activity, Account account);

    void onLoginError(Activity activity, LoginErrorMsg loginErrorMsg);

    void onError(Activity activity, ErrorMsg errorMsg);
}
