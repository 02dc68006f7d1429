package com.selrovan.usersdk;

import android.app.Activity;

public class ActivityInitializer {

    public static void initialize(Activity activity) {
        Res.setContext(activity);
        YYHImageCache.initDir();
    }
}
