package com.selrovan.usersdk;

import android.content.Context;

public class Res {

    private static String pkgName;

    private static Context context;

    public static void setPkgName(String pkgName) {
        Res.pkgName = pkgName;
    }

    static void setContext(Context context) {
        Res.context = context.getApplicationContext();
        if (pkgName == null) {
            pkgName = context.getPackageName();
        }
    }

    public static int getResId(String type, String name) {
        return context.getResources().getIdentifier(name, type, pkgName);
    }
}
