/*
 * Handles each pay-result query response and picks the next step. A response code of 0 carries a
 * trade status. Status 0 keeps polling through the manager's handler until the retry budget or the
 * FailInfo time check runs out. Status 1 records the result, credits any recharge amount to the
 * stored balance and hands control to PayActivity.leadReg. Other statuses show the server message.
 * Codes -2, -1 and -99 also retry, and any other code shows an error dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.app.Activity;
import android.text.TextUtils;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ConfirmDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.SessionManager;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.PayResultResponse;

import java.util.Date;

/**
 * 支付结果查询请求发起
 */
final class PayQueryTask extends ProgressDialogTask {

    /**
     * The manager whose handler, counters and dates this task reads and updates, and whose
     * activity hosts every dialog.
     */
    final PayQueryManager owner;
    final int payType;
    final FailInfo failInfo;
    final String orderId;
    /**
     * Amount added to the stored balance when the query returns status 1; zero or less leaves the
     * balance alone.
     */
    final int rechargeAmount;

    PayQueryTask(PayQueryManager manager, Activity activity, String message, FailInfo fi, String orderId,
                 int payType, int buyVal) {
        super(activity, message);
        owner = manager;
        failInfo = fi;
        this.orderId = orderId;
        this.payType = payType;
        rechargeAmount = buyVal;
    }

    @Override
    public final void onPostExecute(BaseResponse response) {
        Logger.debug("pay response = " + response.toString());
        Logger.debug("pay response.getRetCode() = " + response.getRetCode());
        if(response.getRetCode() == 0){//success
            PayResultResponse payResultResponse = (PayResultResponse)response;
            int tradeStatus = payResultResponse.status;

            Logger.log("PayActivity", "queryPayResult()", "query pay result: " + tradeStatus + "(0:success  1:fail 99:Continue)");

            // Here status 0 is not final: this branch either stops on timeout or schedules another
            // query.
            if(tradeStatus == 0){
                if(failInfo != null){
                    owner.currentQueryDate = new Date();
                    Logger.debug("startDate2" + owner.lastQueryDate);
                    // Compares the previous and current response times, and a result of 1 ends
                    // polling. lastQueryDate then moves to now, so the next check starts from this
                    // response.
                    int val = failInfo.checkTimeout(owner.lastQueryDate, owner.currentQueryDate);
                    owner.lastQueryDate = owner.currentQueryDate;

                    if(1 == val){
                        //查询超过规定时间，提示支付失败
                        owner.queryHandler.removeMessages(2);
                        owner.queryStopped = true;
                        dismissPD();
                        ResourceHelper.init(owner.activity);
                        String outTimeMsg = ResourceHelper.getString("outtimes_4_pay");
                        (new MessageDialogBuilder(owner.activity)).setMessage(outTimeMsg).setNotCancelable()
                                .setOnSureListener(new QueryFailClickListener(PayQueryTask.this)).show();
                        return;
                    }
                }

                // Example with maxQueryTimes 3: three status 0 responses take the count 3→2→1→0
                // and schedule three resends, and the fourth such response shows the retry/cancel
                // dialog.
                if(owner.remainingQueries > 0){
                    owner.remainingQueries--;
                    owner.queryHandler.sendEmptyMessageDelayed(2, owner.queryIntervalMillis);//重发查询订单状态
                }else{
                    //页面提示，超时
                    ConfirmDialogBuilder confirmdialogbuilder = new ConfirmDialogBuilder(owner.activity);
                    ResourceHelper.init(owner.activity);
                    String queryMsg = ResourceHelper.getString("pay_query_payresult_time_out");
                    confirmdialogbuilder.setMessage(queryMsg).setNotCancelable()
                            .setOnSureListener(new TimeoutRetryListener(PayQueryTask.this))
                            .setOnCancelListener(new TimeoutCancelListener(PayQueryTask.this)).show();
                }
            }else if(tradeStatus == 1){
                // Pay types 4 and 5, 2 and 11, and 8 each map to their own event id; any other pay
                // type records no event.
                if(payType == 4 || payType == 5){
                    EventTracker.getInstance(owner.activity).trackEventResult(1514, "0");
                }else if(payType == 2 || payType == 11) {
                    EventTracker.getInstance(owner.activity).trackEventResult(1608, "0");
                }else if(payType == 8) {
                    EventTracker.getInstance(owner.activity).trackEventResult(1708, "0");
                }
                //充值爱贝币，同步账户信息
                if (rechargeAmount > 0) {
                    SessionManager.getInstance().load(owner.activity);
                    int balance = SessionManager.getInstance().getBalance() + rechargeAmount;
                    SessionManager.getInstance().setBalance(balance);
                    SessionManager.getInstance().save(owner.activity);
                    owner.payActivity.mBalance = balance;
                }
                dismissPD();
                owner.payActivity.leadReg();
            }else{
                //未知
                dismissPD();
                // retCode is always 0 here, since this branch runs only for code 0. tradeStatus
                // goes to the listener as its action, and a value of 2 adds a failure toast.
                String retMsg = payResultResponse.getRetMsg();
                int retCode = payResultResponse.getRetCode();
                (new MessageDialogBuilder(owner.activity)).setMessage(retMsg).setNotCancelable()
                        .setOnSureListener(new RetCodeClickListener(PayQueryTask.this, retCode, tradeStatus)).show();
            }
        }else if(response.getRetCode() == -2 || response.getRetCode() == -1 || response.getRetCode() == -99){
            // These failure codes share the retry budget and interval with pending status 0
            // results, so a mix of both still uses at most maxQueryTimes resends.
            if(owner.remainingQueries > 0){
                owner.remainingQueries--;
                owner.queryHandler.sendEmptyMessageDelayed(2, owner.queryIntervalMillis);
                if(payType == 4 || payType == 5){
                    EventTracker.getInstance(owner.activity).trackEvent(1515);
                }else if(payType == 2 || payType == 11){
                    EventTracker.getInstance(owner.activity).trackEvent(1609);
                }else if(payType == 8){
                    EventTracker.getInstance(owner.activity).trackEvent(1709);
                }
            }else{
                // Once the budget is spent, this dialog's cancel button records a cancel event and
                // dismisses the progress dialog.
                ConfirmDialogBuilder confirmdialogbuilder1 = new ConfirmDialogBuilder(owner.activity);
                ResourceHelper.init(owner.activity);
                String queryMsg = ResourceHelper.getString("pay_query_payresult_time_out");
                confirmdialogbuilder1.setMessage(queryMsg).setNotCancelable()
                        .setOnSureListener(new QueryTimeoutSureListener(PayQueryTask.this))
                        .setOnCancelListener(new QueryCancelListener(PayQueryTask.this)).show();
            }
        }else {
            // Any other code is recorded as the event result in decimal text; for example, code 5
            // gives "5".
            if(payType == 4 || payType == 5){
                EventTracker.getInstance(owner.activity).trackEventResult(1514, "" + response.getRetCode());
            }else if(payType == 2 || payType == 11){
                EventTracker.getInstance(owner.activity).trackEventResult(1608, "" + response.getRetCode());
            }else if(payType == 8){
                EventTracker.getInstance(owner.activity).trackEventResult(1708, "" + response.getRetCode());
            }
            // An empty or null server message is replaced by the network-unconnected resource
            // string before the dialog shows it.
            if(TextUtils.isEmpty(response.errMsg)){
                ResourceHelper.init(owner.activity);
                response.errMsg = ResourceHelper.getString("pay_network_unconnent");
            }
            (new MessageDialogBuilder(owner.activity)).setMessage(response.errMsg).setNotCancelable()
                    .setOnSureListener(new DismissListener(PayQueryTask.this)).show();
        }
    }
}
