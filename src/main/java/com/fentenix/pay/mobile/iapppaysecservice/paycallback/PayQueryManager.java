/*
 * Polls the server for the result of one payment order. The constructor reads the poll interval
 * and retry count from stored preferences. queryPayResult then either reports success at once,
 * when the pricing response is not synchronous, or builds a request and a PayQueryTask and posts
 * message 2 to PayQueryHandler, which sends the request. The task decides from each response
 * whether to post message 2 again, so the fields below are state shared by the handler, the task
 * and its dialog listeners.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.app.Activity;
import android.os.Handler;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.protocol.request.PayTransQueryRequest;

import java.util.Date;

/**
 * 发起支付结果查询的管理
 */
public final class PayQueryManager {
    public static String lastOrderId = "";
    public static String lastTradeId = "";
    public static int pendingQueries=0;
    public static boolean isQuerying = false;
    int queryIntervalMillis;
    int maxQueryTimes;
    /**
     * The retry budget is set to maxQueryTimes here and by TimeoutRetryListener, and drops by one
     * for each delayed resend. With 3, one immediate query plus three resends make four requests
     * before the timeout dialog.
     */
    int remainingQueries;
    Date lastQueryDate;
    Date currentQueryDate;
    Handler queryHandler;
    ProgressDialogTask queryTask;
    PayTransQueryRequest queryRequest;
    /**
     * Once true, PayQueryHandler sends no more requests. Only the FailInfo timeout path sets it.
     */
    boolean queryStopped;
    Activity activity;
    PayActivity payActivity;

    private PrefHelper prefs;

    public PayQueryManager(PayActivity payActivity) {
        this.queryStopped = false;
        this.queryHandler = new PayQueryHandler(this);
        this.payActivity = payActivity;
        this.activity = this.payActivity.mActivity;
        this.prefs = new PrefHelper(this.activity);
        // This value is used only when the stored string cannot be parsed. A missing key parses to
        // the "5" default, giving 5000 ms.
        int periodInSecond = 3;
        try {
            periodInSecond = Integer.parseInt(prefs.getString("query_pertime_period", "5"));
        } catch (Exception ex) {
            Logger.debug("delayMillions" + ex.toString());
        }
        queryIntervalMillis = periodInSecond * 1000;

        try {
            maxQueryTimes = Integer.parseInt(prefs.getString("query_max_times", "3"));
        } catch (Exception ex) {
            maxQueryTimes = 3;
        }
        remainingQueries = maxQueryTimes;
    }

    public final void queryPayResult(int payType, String orderId, FailInfo fi, int buyVal) {
        //向服务端发起查询支付结果请求
        if (fi != null) {
            // Start time for FailInfo.checkTimeout. It is set only when fi is given, because the
            // task checks the timeout only then.
            lastQueryDate = new Date();
            Logger.debug("startDate1" + String.valueOf(lastQueryDate));
        }

        Logger.log("PayActivity", "queryPayResult()", "start query payResult");

        boolean isSyncResp = payActivity.mPricingMessageResponse.syncFlag == 1;

        Logger.log("PayActivity", "queryPayResult()",
                "all pay type is synchronous value: isSyncResp =" + isSyncResp);
        //同步发起查询！
        if (isSyncResp) {
            queryRequest = new PayTransQueryRequest();
            queryRequest.payTransId = orderId;

            Activity activity = this.activity;
            ResourceHelper.init(PayQueryManager.this.activity);
            String message = ResourceHelper.getString("pay_querying_payresult");
            queryTask = new PayQueryTask(this, activity, message, fi, orderId, payType, buyVal);
            // queryRequest and queryTask must be assigned before this message is posted, since the
            // handler reads both when it sends.
            queryHandler.sendEmptyMessage(2);
        } else {
            payActivity.payReqSucc();
        }
    }
}
