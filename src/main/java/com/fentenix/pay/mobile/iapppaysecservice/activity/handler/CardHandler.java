package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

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
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.adapter.PayTypeAdapter;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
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
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.response.ChargeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏点卡支付 (易宝点卡)
 */
public class CardHandler extends BaseHandler {
    EditText cardNumET;
    EditText cardPwdET;
    EditText cardDenoET;
    EditText inputET;
    boolean isInputDeno = false;
    List mAmountLst;
    int amountIndex = 0;
    String cardID;
    String cardPwd;
    String cardDeno;
    String cardType;
    int mPrice;
    boolean ifSplit;
    TextView gamecard_charge_amount;
    MyGridView denoGridView;

    private PayRequest mPayRequest;
    private ArrayList cardTypes; // String[]{卡类型, 描述}
    private LinearLayout indexLy;
    private TextView denoTipTV;

    public CardHandler(BaseTab baseTab, String title, PayAccountItem item, PayRequest request, View layout) {
        super(baseTab, title, layout);
        mPayRequest = request;
        mPrice = request.fee;
        ifSplit = item.ifSplit == 1;
        EventTracker.getInstance(getActivity().mActivity).track(1701);
    }

    @Override
    public void initRefresh() {
    }

    @Override
    protected void initView(View view) {
        mViewBean.id = 1701;
        cardTypes = PayConfigHelper.getInstance(getActivity().mActivity).getGameCardTypes();
        mAmountLst = PayConfigHelper.getInstance(getActivity().mActivity).getGameCardDenominationYuanList();
        cardType = ((String[]) cardTypes.get(0))[0];
        View entry = view;
        if (AppConfig.useAltLayout) {
            // 横屏: 左边卡类型, 右边面值表格与输入
            indexLy = (LinearLayout) view.findViewById(ResourceIds.getId("index_ly"));
            for (int i = 0; i < cardTypes.size(); i++) {
                View v = CardTypeListItemLayout.createView(getActivity().mActivity);
                ((TextView) v.findViewById(ResourceIds.getId("item_text"))).setText(((String[]) cardTypes.get(i))[1]);
                View item = v.findViewById(ResourceIds.getId("item"));
                item.setTag(i);
                item.setOnTouchListener(new CardTypeTouchListener(this));
                indexLy.addView(v);
            }
            entry = GameCardPageLayout.createView(getActivity().mActivity);
            ((LinearLayout) view.findViewById(ResourceIds.getId("entrybar"))).addView(entry);
            denoTipTV = (TextView) entry.findViewById(ResourceIds.getId("gamecard_deno_tip"));
            denoGridView = (MyGridView) entry.findViewById(ResourceIds.getId("gamecard_denomination_grid"));
            denoGridView.setAdapter(new PayTypeAdapter(getActivity(), mAmountLst));
            denoGridView.setOnItemClickListener(new CardDenoClickListener(this));
            new Handler().post(new CardDenoHighlighter(this));
            onClickIndex(0);
            showCardDesc();
        } else {
            // 竖屏: 卡类型选择框, 面值手工输入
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
        if (AppConfig.useAltLayout)
            inputET.setOnFocusChangeListener(new CardInputFocusListener(this));
        inputET.addTextChangedListener(new CardAmountWatcher(this));
        cardDenoET = inputET;
        cardNumET = (EditText) entry.findViewById(ResourceIds.getId("card_num")).findViewById(ResourceIds.getId("et"));
        cardPwdET = (EditText) entry.findViewById(ResourceIds.getId("card_pwd")).findViewById(ResourceIds.getId("et"));
        ((TextView) entry.findViewById(ResourceIds.getId("card_num")).findViewById(ResourceIds.getId("tv")))
                .setText(ResourceIds.getText("pay_szf_card_input_label"));
        ((TextView) entry.findViewById(ResourceIds.getId("card_pwd")).findViewById(ResourceIds.getId("tv")))
                .setText(ResourceIds.getText("pay_szf_pwd_input_label"));
        gamecard_charge_amount = (TextView) entry.findViewById(ResourceIds.getId("gamecard_charge_amount"));
        gamecard_charge_amount.setText("0");
        ((TextView) entry.findViewById(ResourceIds.getId("gamecard_pay_amount"))).setText(StringUtils.formatPrice(mPrice, "元"));
        ((TextView) entry.findViewById(ResourceIds.getId("warn"))).setText(Html.fromHtml(
                StringUtils.highlight("温馨提示: ") + ResourceIds.getString("pay_card_warn")));
        entry.findViewById(ResourceIds.getId("pay_btn")).setOnClickListener(
                AppConfig.useAltLayout ? (View.OnClickListener) new AltCardPayClickListener(this) : new CardPayClickListener(this));
    }

    // 面值为1到max的整数(元)
    final boolean validateEditInput(String deno, int max, int min) {
        try {
            int value = Integer.parseInt(deno);
            return value >= min && value <= max;
        } catch (Exception e) {
            return false;
        }
    }

    // 卡面值大于价格时, 多出部分充入账户
    final boolean validateAutoPay(int amount) {
        return amount > mPrice;
    }

    final void cardPay(String id, String pwd, String type, String deno) {
        final int amount = Integer.parseInt(deno) * 100;
        mPayRequest.cardId = id;
        mPayRequest.cardPwd = DesProxy.encrypt(pwd, getActivity().RANDOM_KEY); // 卡密需要加密
        mPayRequest.cardType = type;
        mPayRequest.denomination = amount;
        getActivity().cacheCardType = type;
        new PaymentLauncher().startPaying(getActivity(), mPayRequest, new PayCallback() {
            @Override
            public void onPayCallBack(Object object) {
                ChargeResult chargeResult = (ChargeResult) object;
                Logger.log("CardHandler", "cardPay()", "yeepay GameCard pay finish and start query payResult");
                PayQueryManager.lastOrderId = chargeResult.transId;
                new PayQueryManager(getActivity()).queryPayResult(8, chargeResult.transId, null, amount - mPrice);
            }
        });
    }

    final void resetRightUIStatus() {
        for (int i = 0; i < denoGridView.getChildCount(); i++) {
            View item = denoGridView.getChildAt(i);
            item.findViewById(ResourceIds.getId("btn")).setBackgroundDrawable(BackgroundDrawables.getNormal());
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

    final void showCardDesc() {
        for (int i = 0; i < cardTypes.size(); i++) {
            if (((String[]) cardTypes.get(i))[0].equals(cardType)) {
                ResourceHelper.init(getActivity().mActivity);
                denoTipTV.setText(Html.fromHtml(ResourceHelper.getString("pay_card_deno_label",
                        StringUtils.highlight(((String[]) cardTypes.get(i))[1]))));
            }
        }
    }

    final void refreshRight() {
        new Handler().post(new CardDenoReset(this));
    }

    final void displayHint(String deno) {
        ResourceHelper.init(getActivity().mActivity);
        cardNumET.setHint(deno.length() == 0 ? "" : ResourceHelper.getString("pay_please_input_cardno", deno));
        cardPwdET.setHint(deno.length() == 0 ? "" : ResourceHelper.getString("pay_please_input_cardpwd", deno));
    }
}
