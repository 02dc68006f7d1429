/*
 * Routes a tap on a payment-type item to the flow for that type, chosen by the item's payAccount
 * code. onClick first stores the item, its fee rate, its final price and its pay type on the
 * shared PayActivity, and the branches and their callbacks then read that state. Codes 2, 8 and 18
 * swap a card form into the BaseTab. Codes 4, 5 and 7 start their flow at once. The remaining
 * listed codes build and start their task only inside the callback given to the fee-rate dialog.
 * An order id kept by the code 9 callback in PayQueryManager.lastOrderId is sent by later requests
 * as oldPayTransId.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.CardHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay.AliPayParams;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay.AliPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.creditcard.GaoYangPayHandler;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.hanxin.HanXinPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.suixing.Mo9PayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.nowpay.NowPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.cardpay.ShenZhouFuPayHandler;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.tenpay.TenPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.huajian.HuajianChargeTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.fee99.UmPayTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.fastpay.FastPayHandler;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardTypePageLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.CardPayPage;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.GameCardPayPage;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.protocol.request.PaymentRequest;

//现在是渠道支付的点击事件
public class APayButtonClickListener {
    /**
     * Shared static fee rate. Every onClick overwrites it with getPayChargeRateInt for the clicked
     * item, so it holds only the value from the most recent click.
     */
    public static int PAY_CHARGE = 0;

    /**
     * Branches dereference mAct.mFeeinfoSchema and mAct.mPricingMessageResponse without null
     * checks, so these must already be set for most codes. A non-null event is logged under id
     * 1204 with the event text. A null event is logged under id 1302 with the pay type as text.
     */
    public static void onClick(final BaseTab mBaseTab, final PayAccountItem mCurPaytypeSchema, String event) {
        final PayActivity mAct = mBaseTab.mAct;
        //获取注册费类型
        mAct.getRegFeeType();
        PAY_CHARGE = mAct.getPayChargeRateInt(mCurPaytypeSchema);
        mAct.mCurPaytypeSchema = mCurPaytypeSchema;
        // Each branch, and each dialog callback at the time it runs, reads this price from the
        // activity rather than a local copy.
        mAct.mFinalPrice = mAct.getFinalPricePay(mCurPaytypeSchema);
        int payWay = mCurPaytypeSchema.payAccount;
        mAct.mPayType = mCurPaytypeSchema.payAccount;
        if (null != event) {
            EventTracker.getInstance(mAct.mActivity).onEvent(1204, event);
        } else {
            EventTracker.getInstance(mAct.mActivity).onEvent(1302, mAct.mPayType + "");
        }
        final String payTitle = mCurPaytypeSchema.payAccountDesc + "支付";
        // Recorded on the activity before any branch runs, so the activity holds the tab of the
        // current click.
        mAct.mBaseTab = mBaseTab;
        switch (payWay) {
            case 4:
            case 5: {
                // Copy of the code that the result callback captures to choose between the two
                // fail-info sources.
                final int payFlag = payWay;
                HuajianChargeTask task = new HuajianChargeTask(mAct, mBaseTab.mRootView, mCurPaytypeSchema, mAct.mFinalPrice, payWay,
                        mAct.mFeeinfoSchema.getFeeId()) {
                    @Override
                    public final void onAfterHandler(String $orderId, String $payResult) {
                        FailInfo failInfo;
                        // Code 4 uses the Unicom fail info and code 5 the Telecom one. The result
                        // string goes through Integer.parseInt, so a non-numeric result throws
                        // NumberFormatException before the query starts.
                        if (payFlag == 4) {
                            failInfo = PayConfigHelper.getInstance((Context) mAct.mActivity).getUnicomFailInfo(mAct.mActivity);
                        } else {
                            failInfo = PayConfigHelper.getInstance((Context) mAct.mActivity).getTelecomFailInfo(mAct.mActivity);
                        }
                        new PayQueryManager(mAct).queryPayResult(payFlag, $orderId, failInfo, Integer.parseInt($payResult));
                    }
                };
                Logger.debug("base " + mBaseTab);
                // The tab is attached to the task before handler() starts it.
                task.baseTab = mBaseTab;
                task.handler();
                break;
            }
            case 2: {
                // The current view is pushed onto the tab's UI stack before the handler's view
                // replaces it as mCurrentViewBean.
                mBaseTab.mUiStack.push(mBaseTab.mCurrentViewBean);
                PayRequest payRequest = new PayRequest();
                payRequest.payAccount = 2;
                // Carries the order id last stored in PayQueryManager, for example by an earlier
                // code 9 attempt.
                payRequest.oldPayTransId = PayQueryManager.lastOrderId;
                payRequest.fee = mAct.mFinalPrice;
                payRequest.denomination = mAct.mFinalPrice;
                payRequest.feeId = mAct.mFeeinfoSchema.getFeeId();
                payRequest.transId = mAct.mPricingMessageResponse.getTransId();
                ShenZhouFuPayHandler payTaskG;
                // AppConfig.useAltLayout only picks which card page the handler gets; the other
                // arguments are the same either way.
                if (AppConfig.useAltLayout) {
                    payTaskG = new ShenZhouFuPayHandler(mBaseTab, payTitle, mCurPaytypeSchema,
                            payRequest, CardTypePageLayout.createView(mBaseTab.mAct.mActivity));
                } else {
                    payTaskG = new ShenZhouFuPayHandler(mBaseTab, payTitle, mCurPaytypeSchema,
                            payRequest, CardPayPage.buildPayPage(mBaseTab.mAct.mActivity));
                }
                payTaskG.init();
                // The handler's view bean is read after init() and becomes the tab's current view.
                mBaseTab.mCurrentViewBean = payTaskG.mViewBean;

                break;
            }
            case 1://支付宝
                // Nothing launches here. The Alipay task is built only inside the callback given
                // to the fee-rate dialog, so it reads the price and pricing response as they are
                // when the callback runs.
                mAct.showPayChargeRateMsgDlg(new ICallBack() {
                    @Override
                    public final void onCallBack() {
                        AliPayParams aliPayParams = new AliPayParams();
                        aliPayParams.productName = mAct.mPricingMessageResponse.getProductName();
                        aliPayParams.productDesc = mAct.mPricingMessageResponse.getProductDesc();
                        // Two-decimal amount: a final price of 1999 gives "19.99", and 5 gives
                        // "0.05".
                        aliPayParams.amount = String.format("%2.2f", mAct.mFinalPrice / 100.0);
                        // Transaction id and fee id are joined with no separator.
                        aliPayParams.extra = mAct.mPricingMessageResponse.getTransId() + mAct.mFeeinfoSchema.getFeeId();
                        Logger.debug("ext " + aliPayParams.extra);
                        // Clears the query flag and stores the price in pendingQueries before the
                        // task starts.
                        PayQueryManager.isQuerying = false;
                        PayQueryManager.pendingQueries = mAct.mFinalPrice;
                        new AliPayTask(mAct, aliPayParams, false, mAct.mFinalPrice, mAct.mPricingMessageResponse.getTransId(),
                                mAct.mFeeinfoSchema.getFeeId()) {
                            @Override
                            public void onAfterHandler(String $orderId, String $payResult) {

                            }
                        }.handler();

                    }
                }, mCurPaytypeSchema);

                break;
            case 9: {
                mAct.showPayChargeRateMsgDlg(new ICallBack() {
                    @Override
                    public void onCallBack() {
                        PaymentRequest paymentRequest = new PaymentRequest();
                        paymentRequest.fee = mAct.mFinalPrice;
                        paymentRequest.payAccount = 9;
                        paymentRequest.oldPayTransId = PayQueryManager.lastOrderId;
                        paymentRequest.orderDesc = mAct.mPricingMessageResponse.orderTitle + " " + mAct.mPricingMessageResponse.orderDetail;
                        paymentRequest.feeId = mAct.mFeeinfoSchema.getFeeId();
                        paymentRequest.transId = mAct.mPricingMessageResponse.getTransId();
                        TenPayTask task = new TenPayTask(mAct, paymentRequest) {
                            @Override
                            public void onAfterHandler(String $orderId, String $payResult) {
                                // When both an order id and a result come back, the id is kept for
                                // the next request's oldPayTransId. When either is empty,
                                // leadReg() is called instead.
                                if (!TextUtils.isEmpty($orderId) && !TextUtils.isEmpty($payResult)) {
                                    Logger.debug("tenPay pay fail");
                                    PayQueryManager.lastOrderId = $orderId;
                                } else {
                                    mAct.leadReg();
                                }
                            }
                        };
                        task.handler();
                    }
                }, mCurPaytypeSchema);

                break;
            }
            //爱贝币
            case 7: {
                mAct.mBaseTab = mBaseTab;
                // The whole code 7 flow is left to the activity; this method builds nothing for
                // it.
                mAct.handleAiBeiBi(true);
                break;
            }
            case 8: {//点卡支付
                // Built like the code 2 request except that no denomination is set.
                PayRequest payRequest = new PayRequest();
                payRequest.payAccount = 8;
                payRequest.oldPayTransId = PayQueryManager.lastOrderId;
                payRequest.fee = mAct.mFinalPrice;
                payRequest.feeId = mAct.mFeeinfoSchema.getFeeId();
                payRequest.transId = mAct.mPricingMessageResponse.getTransId();

                // Uses the same save-then-replace of mCurrentViewBean as code 2.
                mBaseTab.mUiStack.push(mBaseTab.mCurrentViewBean);
                CardHandler payTaskB;
                if (AppConfig.useAltLayout) {
                    payTaskB = new CardHandler(mBaseTab, payTitle, mCurPaytypeSchema,
                            payRequest, CardTypePageLayout.createView(mAct.mActivity));
                } else {
                    payTaskB = new CardHandler(mBaseTab, payTitle, mCurPaytypeSchema,
                            payRequest, GameCardPayPage.buildPayPage(mAct.mActivity));
                }
                payTaskB.init();
                mBaseTab.mCurrentViewBean = payTaskB.mViewBean;
                break;
            }
            case 18: {
                // The menu is hidden before the card form is shown.
                mAct.hideMenuLy();
                PayRequest payRequest = new PayRequest();
                payRequest.fee = mAct.mFinalPrice;
                payRequest.denomination = mAct.mFinalPrice;
                payRequest.feeId = mAct.mFeeinfoSchema.getFeeId();
                payRequest.transId = mAct.mPricingMessageResponse.getTransId();
                payRequest.payAccount = 18;
                payRequest.oldPayTransId = PayQueryManager.lastOrderId;
                mBaseTab.mUiStack.push(mBaseTab.mCurrentViewBean);
                GaoYangPayHandler payTaskC;
                if (AppConfig.useAltLayout) {
                    payTaskC = new GaoYangPayHandler(mBaseTab, payTitle, mCurPaytypeSchema, payRequest,
                            CardTypePageLayout.createView(mBaseTab.mAct.mActivity));
                } else {
                    payTaskC = new GaoYangPayHandler(mBaseTab, payTitle, mCurPaytypeSchema, payRequest,
                            CardPayPage.buildPayPage(mBaseTab.mAct.mActivity));
                }

                payTaskC.init();
                mBaseTab.mCurrentViewBean = payTaskC.mViewBean;
                break;
            }
            case 13: {
                mAct.showPayChargeRateMsgDlg(new ICallBack() {
                    @Override
                    public void onCallBack() {
                        String productName = mAct.mPricingMessageResponse.getProductName() + " " + mAct.mPricingMessageResponse.getProductDesc();
                        // The result callback is empty, so this branch does nothing with the
                        // returned order id or result.
                        new HanXinPayTask(mAct, productName, mAct.mPricingMessageResponse.getTransId(), mAct.mFeeinfoSchema.getFeeId(), mAct.mFinalPrice, 0) {
                            @Override
                            public void onAfterHandler(String $orderId, String $payResult) {

                            }
                        }.handler();
                    }
                }, mCurPaytypeSchema);
                break;
            }
            case 16: {
                mAct.showPayChargeRateMsgDlg(new ICallBack() {
                    @Override
                    public void onCallBack() {
                        String productName = mAct.mPricingMessageResponse.getProductName() + " " + mAct.mPricingMessageResponse.getProductDesc();

                        UmPayTask payStateType = new UmPayTask(mAct, productName, mAct.mPricingMessageResponse.getTransId(), mAct.mFeeinfoSchema.getFeeId(), mAct.mFinalPrice, 0) {
                            @Override
                            public void onAfterHandler(String ordId, String transdata) {
                                // Passes the result straight to the parent's handling.
                                super.onAfterHandler(ordId, transdata);
                            }
                        };
                        payStateType.handler();
                    }
                }, mCurPaytypeSchema);
                break;
            }
            case 26: {
                mAct.showPayChargeRateMsgDlg(new ICallBack() {
                    @Override
                    public void onCallBack() {
                        String productName = mAct.mPricingMessageResponse.getProductName() + " " + mAct.mPricingMessageResponse.getProductDesc();
                        // The flag is set on the activity before the task starts.
                        mAct.isNowpay = true;
                        NowPayTask payTaskF = new NowPayTask(mAct, productName, mAct.mPricingMessageResponse.getTransId(), mAct.mFeeinfoSchema.getFeeId(), mAct.mFinalPrice, 0) {
                            @Override
                            public void onAfterHandler(String $orderId, String $payResult) {
                            }
                        };
                        payTaskF.handler();
                    }
                }, mCurPaytypeSchema);

                break;
            }
            case 21: {
                mAct.showPayChargeRateMsgDlg(new ICallBack() {
                    @Override
                    public void onCallBack() {
                        // Without IFACTIVE, the user is told to log in and the login flow starts;
                        // no payment task is created in that case.
                        if (!mAct.IFACTIVE) {
                            Toast.makeText(mAct.mActivity, "为了您的账户安全,请先登录", Toast.LENGTH_SHORT).show();
                            mAct.payActivityLogin();
                        } else {
                            String productName = mAct.mPricingMessageResponse.getProductName() + " " + mAct.mPricingMessageResponse.getProductDesc();
                            FastPayHandler task = new FastPayHandler(mAct, productName, mAct.mPricingMessageResponse.getTransId(), mAct.mFeeinfoSchema.getFeeId(), mAct.mFinalPrice, 0) {
                                @Override
                                public void onAfterHandler(String $orderId, String $payResult) {
                                    // The result string is stored as fastPayTransId. A null order
                                    // id reports RESULT_OK to onActivityResult with request code
                                    // 1001, and any other order id reports RESULT_FAIL.
                                    mAct.fastPayTransId = $payResult;
                                    mAct.onActivityResult(1001, $orderId == null ? mAct.RESULT_OK : mAct.RESULT_FAIL, null);
                                }
                            };
                            task.handler();
                        }
                    }
                }, mCurPaytypeSchema);

                break;
            }
            case 25:
                mAct.showPayChargeRateMsgDlg(new ICallBack() {
                    @Override
                    public void onCallBack() {
                        String productName = mAct.mPricingMessageResponse.getProductName() + " " + mAct.mPricingMessageResponse.getProductDesc();
                        // As with codes 13 and 26, the empty result callback leaves the outcome to
                        // the task itself.
                        Mo9PayTask payTaskE = new Mo9PayTask(mAct, productName, mAct.mPricingMessageResponse.getTransId(), mAct.mFeeinfoSchema.getFeeId(), mAct.mFinalPrice, 0) {
                            @Override
                            public void onAfterHandler(String $orderId, String $payResult) {
                            }
                        };
                        payTaskE.handler();
                    }
                }, mCurPaytypeSchema);


                break;
            // Unlisted codes do nothing more; the state updates and the tracking event above have
            // already been applied.
            default:
                break;
        }
    }
}
