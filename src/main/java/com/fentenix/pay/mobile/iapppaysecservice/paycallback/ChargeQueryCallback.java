/*
 * Handles each charge status response and decides whether to finish, poll again or ask the user. A
 * retCode of 0 with status 1 stores the new balance and completes. Status 0 means the charge is
 * still pending: this either schedules another query through the manager's handler or, once
 * retries run out, shows a dialog. Other statuses and other error codes report the failure. The
 * codes -1, -2 and -99 are retried the same way as pending replies, and they draw on the same
 * remainingTimes budget.
 */
package com.fentenix.pay.mobile.iapppaysecservice.paycallback;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ConfirmDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.SessionManager;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.PayResultResponse;
import com.fentenix.pay.analytics.EventTracker;

import java.util.Date;

final class ChargeQueryCallback extends ProgressDialogTask {
    final CardChargeManager charger;
    final ICallBack callBack;
    /**
     * May be null; then the elapsed-time check is skipped and only the retry count limits polling.
     */
    final FailInfo timer;
    /**
     * Selects which analytics codes are sent. The pairs 4 or 5 and 2 or 11, and the single value
     * 8, each map to their own codes; any other value sends none.
     */
    final int chargeType;

    ChargeQueryCallback(CardChargeManager charger, Activity activity, String message, ICallBack callBack, FailInfo timer, int chargeType) {
        super(activity, message);
        this.charger = charger;
        this.callBack = callBack;
        this.timer = timer;
        this.chargeType = chargeType;
    }

    @Override
    public final void onPostExecute(BaseResponse resp) {
        // A retCode of 0 is assumed to come with a PayResultResponse, since the next line casts
        // without checking.
        if (resp != null && resp.getRetCode() == 0) {
            PayResultResponse result = (PayResultResponse) resp;
            if (result.status == 1) {
                // The progress dialog closes only on a final outcome. A pending reply leaves it
                // showing while polling continues.
                dismissPD();
                // The balance goes into the session, is saved, and is copied to PayActivity before
                // onCallBack runs, so the callback sees the new balance.
                SessionManager.getInstance().init(charger.activity);
                SessionManager.getInstance().setBalance(result.balance);
                SessionManager.getInstance().save(charger.activity);
                charger.payActivity.mBalance = result.balance;
                callBack.onCallBack();
                if (charger.payActivity.isAutoPay) {
                    charger.payActivity.handleAiBeiBi(false);
                }
            } else if (result.status == 0) {
                boolean failed = false;
                if (timer != null) {
                    // Moving startDate to lastDate right after the check means each check measures
                    // only the time since the previous pending reply.
                    charger.lastDate = new Date();
                    Logger.log("startDate2" + charger.startDate);
                    int failCheck = timer.check(charger.startDate, charger.lastDate);
                    charger.startDate = charger.lastDate;
                    // A check result of 1 ends polling; any other result leaves the decision to
                    // the retry count.
                    if (1 == failCheck) {
                        failed = true;
                    }
                }
                if (!failed) {
                    // With maxTimes 3, pending replies retry while the count is 3, 2 and then 1.
                    // The fourth pending reply shows the dialog instead, after four queries in
                    // total.
                    if (charger.remainingTimes > 0) {
                        charger.remainingTimes--;
                        charger.handler.sendEmptyMessageDelayed(1, charger.intervalMillis);
                    } else {
                        // The dialog cannot be cancelled, so the user must pick a button.
                        // QueryRestartListener resets the retry count and queries again;
                        // QueryWaitListener closes the progress dialog.
                        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(charger.activity);
                        ResourceHelper.init(charger.activity);
                        dialog = dialog.setMessage(ResourceHelper.getString("pay_card_charge_no_status")).setNotCancelable();
                        ResourceHelper.init(charger.activity);
                        dialog = dialog.setSureButton(ResourceHelper.getString("pay_btn_now"), new QueryRestartListener(this));
                        ResourceHelper.init(charger.activity);
                        dialog.setCancelButton(ResourceHelper.getString("pay_wait_query"), new QueryWaitListener(this)).show();
                    }
                } else {
                    dismissPD();
                    // Removing queued message 1 and setting stopped together ensure that a retry
                    // already scheduled cannot send another query.
                    charger.handler.removeMessages(1);
                    charger.stopped = true;
                    ResourceHelper.init(charger.activity);
                    new MessageDialogBuilder(charger.activity).setMessage(ResourceHelper.getString("outtimes_4_charge")).setNotCancelable()
                            .setOnSureListener(new ChargeCancelListener(this)).show();
                }
            } else {
                // Any status other than 0 or 1 is final. It is tracked by chargeType with the
                // retCode, and the result message is shown in a toast.
                if (chargeType == 4 || chargeType == 5) {
                    EventTracker.getInstance(charger.activity).trackWithCode(1514, String.valueOf(resp.getRetCode()));
                } else if (chargeType == 2 || chargeType == 11) {
                    EventTracker.getInstance(charger.activity).trackWithCode(1608, String.valueOf(resp.getRetCode()));
                } else if (chargeType == 8) {
                    EventTracker.getInstance(charger.activity).trackWithCode(1708, String.valueOf(resp.getRetCode()));
                }
                dismissPD();
                Toast.makeText(charger.activity, result.getResultMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (resp.getRetCode() == -2 || resp.getRetCode() == -1 || resp.getRetCode() == -99) {
            if (charger.remainingTimes > 0) {
                charger.remainingTimes--;
                charger.handler.sendEmptyMessageDelayed(1, charger.intervalMillis);
                // An analytics event is recorded only when a retry is actually scheduled.
                if (chargeType == 4 || chargeType == 5) {
                    EventTracker.getInstance(charger.activity).track(1515);
                } else if (chargeType == 2 || chargeType == 11) {
                    EventTracker.getInstance(charger.activity).track(1609);
                } else if (chargeType == 8) {
                    EventTracker.getInstance(charger.activity).track(1709);
                }
            } else {
                // This dialog uses QueryNowListener and QueryDismissListener. They act like the
                // restart and wait buttons of the pending case but track different codes.
                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(charger.activity);
                ResourceHelper.init(charger.activity);
                dialog = dialog.setMessage(ResourceHelper.getString("pay_card_charge_no_status")).setNotCancelable();
                ResourceHelper.init(charger.activity);
                dialog = dialog.setSureButton(ResourceHelper.getString("pay_btn_now"), new QueryNowListener(this));
                ResourceHelper.init(charger.activity);
                dialog.setCancelButton(ResourceHelper.getString("pay_wait_query"), new QueryDismissListener(this)).show();
            }
        } else {
            // Every other retCode ends the query: it is tracked by chargeType, the progress dialog
            // closes, and a toast shows the server message, or the pay_network_unconnent string
            // when the message is empty.
            if (chargeType == 4 || chargeType == 5) {
                EventTracker.getInstance(charger.activity).trackWithCode(1514, String.valueOf(resp.getRetCode()));
            } else if (chargeType == 2 || chargeType == 11) {
                EventTracker.getInstance(charger.activity).trackWithCode(1608, String.valueOf(resp.getRetCode()));
            } else if (chargeType == 8) {
                EventTracker.getInstance(charger.activity).trackWithCode(1708, String.valueOf(resp.getRetCode()));
            }
            dismissPD();
            if (TextUtils.isEmpty(resp.getMessage())) {
                ResourceHelper.init(charger.activity);
                Toast.makeText(charger.activity, ResourceHelper.getString("pay_network_unconnent"), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(charger.activity, resp.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
