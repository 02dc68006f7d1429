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
    final FailInfo timer;
    final int chargeType;

    ChargeQueryCallback(CardChargeManager cardchargemanager, Activity activity, String message, ICallBack callBack1, FailInfo failinfo, int chargeType1) {
        super(activity, message);
        charger = cardchargemanager;
        callBack = callBack1;
        timer = failinfo;
        chargeType = chargeType1;
    }

    @Override
    public final void onPostExecute(BaseResponse resp) {
        if (resp != null && resp.getRetCode() == 0) {
            PayResultResponse result = (PayResultResponse) resp;
            if (result.status == 1) {
                dismissPD();
                SessionManager.getInstance().init(charger.activity);
                int _balance = result.balance;
                SessionManager.getInstance().setBalance(_balance);
                SessionManager.getInstance().save(charger.activity);
                charger.payActivity.mBalance = result.balance;
                callBack.onCallBack();
                if (charger.payActivity.isAutoPay) {
                    charger.payActivity.handleAiBeiBi(false);
                }
            } else if (result.status == 0) {
                boolean flag = false;
                if (timer != null) {
                    charger.lastDate = new Date();
                    StringBuilder msg = new StringBuilder("startDate2");
                    Date date = charger.startDate;
                    msg.append(String.valueOf(date));
                    Logger.log(msg.toString());
                    int len = timer.check(charger.startDate, charger.lastDate);
                    charger.startDate = charger.lastDate;
                    if (1 == len) {
                        flag = true;
                    }
                }
                if (!flag) {
                    if (charger.remainingTimes > 0) {
                        CardChargeManager cardchargemanager = charger;
                        cardchargemanager.remainingTimes = cardchargemanager.remainingTimes - 1;
                        charger.handler.sendEmptyMessageDelayed(1, charger.intervalMillis);
                    } else {
                        ConfirmDialogBuilder confirmdialogbuilder = new ConfirmDialogBuilder(charger.activity);
                        ResourceHelper.init(charger.activity);
                        confirmdialogbuilder = confirmdialogbuilder.setMessage(ResourceHelper.getString("pay_card_charge_no_status", new Object[0])).setNotCancelable();
                        ResourceHelper.init(charger.activity);
                        confirmdialogbuilder = confirmdialogbuilder.setSureButton(ResourceHelper.getString("pay_btn_now", new Object[0]), new QueryRestartListener(this));
                        ResourceHelper.init(charger.activity);
                        confirmdialogbuilder.setCancelButton(ResourceHelper.getString("pay_wait_query", new Object[0]), new QueryWaitListener(this)).show();
                    }
                } else {
                    dismissPD();
                    charger.handler.removeMessages(1);
                    charger.stopped = true;
                    Activity activity = charger.activity;
                    ResourceHelper.init(charger.activity);
                    MessageDialogBuilder messagedialogbuilder = (new MessageDialogBuilder(activity)).setMessage(ResourceHelper.getString("outtimes_4_charge", new Object[0])).setNotCancelable();
                    messagedialogbuilder.setOnSureListener(new ChargeCancelListener(this)).show();
                }
            } else {
                if (chargeType == 4 || chargeType == 5) {
                    EventTracker.getInstance(charger.activity).trackWithCode(1514, (new StringBuilder()).append(resp.getRetCode()).toString());
                } else if (chargeType == 2 || chargeType == 11) {
                    EventTracker.getInstance(charger.activity).trackWithCode(1608, (new StringBuilder()).append(resp.getRetCode()).toString());
                } else if (chargeType == 8) {
                    EventTracker.getInstance(charger.activity).trackWithCode(1708, (new StringBuilder()).append(resp.getRetCode()).toString());
                }
                dismissPD();
                Toast.makeText(charger.activity, result.getResultMessage(), 0).show();
            }
        } else if (resp.getRetCode() == -2 || resp.getRetCode() == -1 || resp.getRetCode() == -99) {
            if (charger.remainingTimes > 0) {
                CardChargeManager cardchargemanager = charger;
                cardchargemanager.remainingTimes = cardchargemanager.remainingTimes - 1;
                charger.handler.sendEmptyMessageDelayed(1, charger.intervalMillis);
                if (chargeType == 4 || chargeType == 5) {
                    EventTracker.getInstance(charger.activity).track(1515);
                } else if (chargeType == 2 || chargeType == 11) {
                    EventTracker.getInstance(charger.activity).track(1609);
                } else if (chargeType == 8) {
                    EventTracker.getInstance(charger.activity).track(1709);
                }
            } else {
                ConfirmDialogBuilder confirmdialogbuilder = new ConfirmDialogBuilder(charger.activity);
                ResourceHelper.init(charger.activity);
                confirmdialogbuilder = confirmdialogbuilder.setMessage(ResourceHelper.getString("pay_card_charge_no_status", new Object[0])).setNotCancelable();
                ResourceHelper.init(charger.activity);
                confirmdialogbuilder = confirmdialogbuilder.setSureButton(ResourceHelper.getString("pay_btn_now", new Object[0]), new QueryNowListener(this));
                ResourceHelper.init(charger.activity);
                confirmdialogbuilder.setCancelButton(ResourceHelper.getString("pay_wait_query", new Object[0]), new QueryDismissListener(this)).show();
            }
        } else {
            if (chargeType == 4 || chargeType == 5) {
                EventTracker.getInstance(charger.activity).trackWithCode(1514, (new StringBuilder()).append(resp.getRetCode()).toString());
            } else if (chargeType == 2 || chargeType == 11) {
                EventTracker.getInstance(charger.activity).trackWithCode(1608, (new StringBuilder()).append(resp.getRetCode()).toString());
            } else if (chargeType == 8) {
                EventTracker.getInstance(charger.activity).trackWithCode(1708, (new StringBuilder()).append(resp.getRetCode()).toString());
            }
            dismissPD();
            if (TextUtils.isEmpty(resp.getMessage())) {
                Activity activity1 = charger.activity;
                ResourceHelper.init(charger.activity);
                Toast.makeText(activity1, ResourceHelper.getString("pay_network_unconnent", new Object[0]), 0).show();
                return;
            }
            Toast.makeText(charger.activity, resp.getMessage(), 0).show();
        }
    }
}
