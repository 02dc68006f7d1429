package com.selrovan.usersdk;

public class Log {

    public static void log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
