package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selrovan.model.ErrorMsg;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Signs in or registers (path "/login" or "/register") with user name and password, and hands the answer to the dialog's CallBackListener. */
final class SignTask extends AsyncTask<String, Void, JSONObject> {

    private final Activity activity;
    private final String path;

    SignTask(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        try {
            return YYHHttp.post(activity, path, "userName", params[0], "userPwd", params[1]);
        } catch (Exception e) {
            Log.log("SignTask", path + " " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        if (result == null) {
            YYHLoginDialogActivity.mCallBack.onError(activity, new ErrorMsg(-1, "网络连接失败"));
        } else if (!result.isNull("error_code")) {
            YYHLoginDialogActivity.mCallBack.onError(activity, new ErrorMsg(result.optInt("error_code"), result.optString("error_msg")));
        } else {
            Account account = new Account(result.optInt("uid"), result.optString("userName"), result.optString("ticket"));
            remember(activity, account.userName);
            YYHLoginDialogActivity.mCallBack.onLoginSuccess(activity, account);
        }
    }

    /** The user names signed in on this device, the latest first. */
    static List<String> rememberedNames(Context context) {
        String names = prefs(context).getString("names", "");
        return new ArrayList<String>(Arrays.asList(TextUtils.split(names, "\n")));
    }

    private static void remember(Context context, String userName) {
        List<String> names = rememberedNames(context);
        names.remove(userName);
        names.add(0, userName);
        prefs(context).edit().putString("names", TextUtils.join("\n", names)).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("yyh_usersdk", Context.MODE_PRIVATE);
    }
}
