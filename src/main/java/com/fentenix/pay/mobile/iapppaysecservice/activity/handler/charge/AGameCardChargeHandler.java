package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.adapter.PayTypeAdapter;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.CardChargeManager;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardTypeListItemLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.GameCardPageLayout;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.response.ChargeResult;

import java.util.ArrayList;

/**
 * 游戏点卡充值 (易宝点卡)
 */
public class AGameCardChargeHandler extends BaseHandler {
    EditText cardNumET;
    EditText cardPwdET;
    EditText cardDenoET;
    EditText inputET;
    boolean isInputDeno = false;
    ArrayList lst;
    int amountIndex = 0;
    String diankaID;
    String diankaPWD;
    String diankaDeno;
    MyGridView denoGridView;

    private String cardType;
    private ArrayList cardTypes; // String[]{卡类型, 描述}
    private LinearLayout indexLy;
    private TextView denoTipTV;
    private TextView chargeAmountTV;

    public AGameCardChargeHandler(BaseTab baseTab, String sid, View mainView) {
        super(baseTab, sid, mainView);
        EventTracker.getInstance(getActivity().mActivity).trackEvent(1701);
    }

    @Override
    public void initRefresh() {
    }

    @Override
    protected void initView(View view) {
        mViewBean.id = 1701;
        cardTypes = PayConfigHelper.getInstance(getActivity().mActivity).getGameCardTypes();
        lst = PayConfigHelper.getInstance(getActivity().mActivity).getGameCardDenominationYuanList();
        cardType = ((String[]) cardTypes.get(0))[0];
        View entry = view;
        if (AppConfig.isLandscape) {
            indexLy = (LinearLayout) view.findViewById(ResourceIds.getId("index_ly"));
            for (int i = 0; i < cardTypes.size(); i++) {
                View v = CardTypeListItemLayout.createView(getActivity().mActivity);
                ((TextView) v.findViewById(ResourceIds.getId("item_text"))).setText(((String[]) cardTypes.get(i))[1]);
                View item = v.findViewById(ResourceIds.getId("item"));
                item.setTag(i);
                item.setOnTouchListener(new GameCardTypeTouchListener(this));
                indexLy.addView(v);
            }
            entry = GameCardPageLayout.createView(getActivity().mActivity);
            ((LinearLayout) view.findViewById(ResourceIds.getId("entrybar"))).addView(entry);
            denoTipTV = (TextView) entry.findViewById(ResourceIds.getId("gamecard_deno_tip"));
            denoGridView = (MyGridView) entry.findViewById(ResourceIds.getId("gamecard_denomination_grid"));
            denoGridView.setAdapter(new PayTypeAdapter(getActivity(), lst));
            denoGridView.setOnItemClickListener(new GameCardDenoClickListener(this));
            new Handler().post(new GameCardDenoHighlighter(this));
            onClickIndex(0);
            showCardDesc(0);
        } else {
            isInputDeno = true;
            final TextView typeTV = (TextView) view.findViewById(ResourceIds.getId("card_type")).findViewById(android.R.id.text1);
            ((TextView) view.findViewById(ResourceIds.getId("card_type")).findViewById(ResourceIds.getId("tv")))
                    .setText(ResourceIds.getText("pay_szf_card_style_label"));
            final String[] descs = new String[cardTypes.size()];
            for (int i = 0; i < descs.length; i++)
                descs[i] = ((String[]) cardTypes.get(i))[1];
            typeTV.setText(descs[0]);
            view.findViewById(ResourceIds.getId("card_type")).findViewById(ResourceIds.getId("spr"))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            new AlertDialog.Builder(getActivity().mActivity).setItems(descs, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    cardType = ((String[]) cardTypes.get(which))[0];
                                    typeTV.setText(descs[which]);
                                }
                            }).show();
                        }
                    });
        }
        inputET = (EditText) entry.findViewById(ResourceIds.getId("gamecard_card_deno")).findViewById(ResourceIds.getId("et"));
        ((TextView) entry.findViewById(ResourceIds.getId("gamecard_card_deno")).findViewById(ResourceIds.getId("tv")))
                .setText(ResourceIds.getText("pay_szf_new_deno_label"));
        if (AppConfig.isLandscape)
            inputET.setOnFocusChangeListener(new GameCardInputFocusListener(this));
        inputET.addTextChangedListener(new GameCardAmountWatcher(this));
        cardDenoET = inputET;
        cardNumET = (EditText) entry.findViewById(ResourceIds.getId("card_num")).findViewById(ResourceIds.getId("et"));
        cardPwdET = (EditText) entry.findViewById(ResourceIds.getId("card_pwd")).findViewById(ResourceIds.getId("et"));
        ((TextView) entry.findViewById(ResourceIds.getId("card_num")).findViewById(ResourceIds.getId("tv")))
                .setText(ResourceIds.getText("pay_szf_card_input_label"));
        ((TextView) entry.findViewById(ResourceIds.getId("card_pwd")).findViewById(ResourceIds.getId("tv")))
                .setText(ResourceIds.getText("pay_szf_pwd_input_label"));
        chargeAmountTV = (TextView) entry.findViewById(ResourceIds.getId("gamecard_charge_amount"));
        entry.findViewById(ResourceIds.getId("gamecard_pay_amount")).setVisibility(View.GONE);
        ((TextView) entry.findViewById(ResourceIds.getId("warn"))).setText(Html.fromHtml(
                StringUtils.highlight("温馨提示: ") + ResourceIds.getString("pay_card_warn")));
        ResourceHelper.init(getActivity().mActivity);
        ((TextView) entry.findViewById(ResourceIds.getId("pay_btn"))).setText(
                ResourceHelper.getString("pay_charge_btn_text", ResourceIds.getString("pay_v_name")));
        entry.findViewById(ResourceIds.getId("pay_btn")).setOnClickListener(AppConfig.isLandscape
                ? (View.OnClickListener) new LandscapeGameCardPayClickListener(this) : new GameCardPayClickListener(this));
        if (AppConfig.isLandscape)
            displayDenoAibeibi(0);
        else
            displayGetAibeiBi(0);
    }

    // 面值为min到max的整数(元)
    final boolean validateEditInput(String deno, int max, int min) {
        try {
            int value = Integer.parseInt(deno);
            return value >= min && value <= max;
        } catch (Exception e) {
            return false;
        }
    }

    final void diankaCharge() {
        PayRequest mPayRequest = new PayRequest();
        mPayRequest.payAccount = 8;
        mPayRequest.cardId = diankaID;
        mPayRequest.cardPwd = DesProxy.encrypt(diankaPWD, getActivity().RANDOM_KEY); // 卡密需要加密
        mPayRequest.cardType = cardType;
        mPayRequest.denomination = Integer.parseInt(diankaDeno) * 100;
        mPayRequest.fee = mPayRequest.denomination;
        new PaymentLauncher().startPaying(getActivity(), mPayRequest, new PayCallback() {
            @Override
            public void onPayCallBack(Object object) {
                ChargeResult chargeResult = (ChargeResult) object;
                Logger.log("UserChargeHelper", "diankaCharge()", "yeepay GameCard charge finish and start query chargeResult");
                new CardChargeManager(getActivity()).startCharge(8, chargeResult.transId, null, new ICallBack() {
                    @Override
                    public void onCallBack() {
                        mBaseTab.back2Top();
                    }
                });
            }
        });
    }

    final void displayDenoAibeibi(int index) {
        String deno = (String) lst.get(index);
        displayGetAibeiBi(Integer.parseInt(deno.substring(0, deno.length() - 1)) * 100);
    }

    final void displayGetAibeiBi(int price) {
        int finalPrice = AUserChargeHandler.getChargeFinalPrice(price, AUserChargeHandler.FEE_RATE);
        ResourceHelper.init(getActivity().mActivity);
        String tip = ResourceHelper.getString("pay_back_aibeibi_text") + "<Font color=\"#ff6600\">"
                + getActivity().getAibeibi(finalPrice) + "</Font>" + getActivity().getUnit();
        if (price > 0 && AUserChargeHandler.FEE_RATE > 0) {
            tip += "," + ResourceHelper.getString("fee_rate_4_charge", "<Font color=\"#ff6600\">"
                    + StringUtils.formatAmount(AUserChargeHandler.getChargeRatePrice(price, AUserChargeHandler.FEE_RATE), "") + "</Font>");
        }
        chargeAmountTV.setText(Html.fromHtml(tip));
    }

    final void displayHint(String deno) {
        ResourceHelper.init(getActivity().mActivity);
        cardNumET.setHint(deno.length() == 0 ? "" : ResourceHelper.getString("pay_please_input_cardno", deno));
        cardPwdET.setHint(deno.length() == 0 ? "" : ResourceHelper.getString("pay_please_input_cardpwd", deno));
    }

    final void resetRightUIStatus() {
        for (int i = 0; i < denoGridView.getChildCount(); i++) {
            View item = denoGridView.getChildAt(i);
            item.findViewById(ResourceIds.getId("btn")).setBackgroundDrawable(BackgroundDrawables.unselectedBackground());
            ((TextView) item.findViewById(ResourceIds.getId("text"))).setTextColor(Color.parseColor("#535353"));
        }
    }

    final void onClickIndex(int index) {
        for (int i = 0; i < indexLy.getChildCount(); i++) {
            boolean selected = i == index;
            indexLy.getChildAt(i).findViewById(ResourceIds.getId("item"))
                    .setBackgroundColor(Color.parseColor(selected ? "#3399ff" : "#00000000"));
            ((TextView) indexLy.getChildAt(i).findViewById(ResourceIds.getId("item_text")))
                    .setTextColor(Color.parseColor(selected ? "#ffffff" : "#666666"));
        }
        cardType = ((String[]) cardTypes.get(index))[0];
    }

    final void showCardDesc(int index) {
        ResourceHelper.init(getActivity().mActivity);
        denoTipTV.setText(Html.fromHtml(ResourceHelper.getString("pay_card_deno_label",
                StringUtils.highlight(((String[]) cardTypes.get(index))[1]))));
    }

    final void refreshRight() {
        new Handler().post(new GameCardDenoReset(this));
    }
}
