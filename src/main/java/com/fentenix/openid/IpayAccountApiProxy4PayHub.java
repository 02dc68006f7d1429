/*
 * Gates access to account data held by the IpayAccountApi singleton. Each protected accessor first
 * checks that the caller passed a PayActivity, and only then forwards the call to the singleton.
 */
package com.fentenix.openid;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;

import java.util.ArrayList;

public class IpayAccountApiProxy4PayHub {
    /**
     * Logs the object it receives and grants access only to a PayActivity instance. A null
     * argument fails instanceof and returns false.
     */
    private boolean permisson4Data(Object activity) {
        Logger.error("object " + activity);
        if (activity instanceof PayActivity) {
            return true;
        }
        return false;
    }

    /**
     * When the check fails this returns null, not an empty list.
     */
    protected ArrayList getAccountList(Object activity, Context context) {
        if (permisson4Data(activity)) {
            Logger.error("permission entered");
            return IpayAccountApi.getInstance().getAccountList(context);
        }
        return null;
    }
    /**
     * When the check fails this returns an empty string.
     */
    protected String getTokenId(Object activity)
    {
        if (permisson4Data(activity)) {
            return IpayAccountApi.getInstance().getTokenId();
        }
        return "";
    }
}
