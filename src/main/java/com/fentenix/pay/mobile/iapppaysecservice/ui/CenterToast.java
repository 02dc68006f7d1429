/*
 * Shows a short toast in the middle of the screen, with zero x and y offsets, through the static
 * showCenter method.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class CenterToast extends Toast {

    protected CenterToast() {
        super(null);
    }

    public static void showCenter(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
