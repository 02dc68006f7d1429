package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.adapter.PayTypeAdapter;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardPayLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardTypeListItemLayout;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.pay.mobile.protocol.request.PayRequest;

import java.util.ArrayList;

/**
 * 神州付充值卡 (神州行, 联通, 电信)
 */
public class ASZFChargeHandler extends BaseHandler {
    // 卡类型: 0 神州行, 1 联通, 2 电信
    private static final String[] CARD_KEYS = {"shenzhoufu_pay_szx", "shenzhoufu_pay_unicom", "shenzhoufu_pay_telecom"};
    private static final String[] CARD_NAMES = {"神州行", "联通卡", "电信卡"};
    // 卡号与密码长度 {最小, 最大}; 神州行按固定的长度组合检查
    private static final int[][] CARD_NO_LEN = {{10, 17}, {15, 15}, {19, 19}};
    private static final int[][] CARD_PWD_LEN = {{8, 21}, {19, 19}, {18, 18}};

    EditText cardNumET;
    EditText cardPwdET;
    int shenZhouCardType;
    int cardNoMinLen;
    int cardNoMaxLen;
    int cardPwdMinLen;
    int cardPwdMaxLen;
    int cardNoInputType = InputType.TYPE_CLASS_NUMBER;
    int cardPwdInputType = InputType.TYPE_CLASS_NUMBER;
    ArrayList shenzhoufuAmountList;
    int shenZhouAmountIndex = 0;
    ArrayList denoArrayString = new ArrayList();
    MyGridView denoGridView;

    private ArrayList cardTypes = new ArrayList(); // 已配置面值的卡类型
    private PayTypeAdapter gridAdapter;
    private LinearLayout indexLy;
    private TextView paytipTV;
    private TextView szf_deno_tip;

    public ASZFChargeHandler(BaseTab baseTab, String sid, View mainView) {
        super(baseTab, sid, mainView);
        EventTracker.getInstance(getActivity().mActivity).trackEvent(1601);
    }

    @Override
    public void initRefresh() {
    }

    @Override
    protected void initView(View view) {
        mViewBean.id = 1601;
        for (int i = 0; i < CARD_KEYS.length; i++) {
            if (PayConfigHelper.getInstance((Context) getActivity().mActivity).getShenZhouFuPayList(CARD_KEYS[i]) != null)
                cardTypes.add(i);
        }
        setCardType(0);
        View entry = view;
        if (AppConfig.isLandscape) {
            indexLy = (LinearLayout) view.findViewById(ResourceIds.getId("index_ly"));
            for (int i = 0; i < cardTypes.size(); i++) {
                View v = CardTypeListItemLayout.createView(getActivity().mActivity);
                ((TextView) v.findViewById(ResourceIds.getId("item_text"))).setText(CARD_NAMES[(Integer) cardTypes.get(i)]);
                View item = v.findViewById(ResourceIds.getId("item"));
                item.setTag(i);
                item.setOnTouchListener(new SzfCardTypeTouchListener(this));
                indexLy.addView(v);
            }
            entry = CardPayLayout.createCardPayPage(getActivity().mActivity);
            ((LinearLayout) view.findViewById(ResourceIds.getId("entrybar"))).addView(entry);
            szf_deno_tip = (TextView) entry.findViewById(ResourceIds.getId("szf_deno_tip"));
            denoGridView = (MyGridView) entry.findViewById(ResourceIds.getId("deno_grid"));
            gridAdapter = new PayTypeAdapter(getActivity(), denoArrayString);
            denoGridView.setAdapter(gridAdapter);
            denoGridView.setOnItemClickListener(new SzfDenoClickListener(this));
            new Handler().post(new SzfDenoHighlighter(this));
            onClickIndex(0);
            showCardDesc(0);
        } else {
            final String[] names = new String[cardTypes.size()];
            for (int i = 0; i < names.length; i++)
                names[i] = CARD_NAMES[(Integer) cardTypes.get(i)];
            final View typeView = view.findViewById(ResourceIds.getId("card_type"));
            final View denoView = view.findViewById(ResourceIds.getId("card_deno"));
            ((TextView) typeView.findViewById(ResourceIds.getId("tv"))).setText(ResourceIds.getText("pay_szf_card_style_label"));
            ((TextView) denoView.findViewById(ResourceIds.getId("tv"))).setText(ResourceIds.getText("pay_szf_new_deno_label"));
            ((TextView) typeView.findViewById(android.R.id.text1)).setText(names[0]);
            ((TextView) denoView.findViewById(android.R.id.text1)).setText((String) denoArrayString.get(0));
            denoView.findViewById(ResourceIds.getId("spr")).setOnClickListener(
                    new SzfDenoSpinnerListener(this, (String[]) denoArrayString.toArray(new String[0]), denoView));
            typeView.findViewById(ResourceIds.getId("spr")).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity().mActivity).setItems(names, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            setCardType(which);
                            ((TextView) typeView.findViewById(android.R.id.text1)).setText(names[which]);
                            ((TextView) denoView.findViewById(android.R.id.text1)).setText((String) denoArrayString.get(0));
                            denoView.findViewById(ResourceIds.getId("spr")).setOnClickListener(new SzfDenoSpinnerListener(
                                    ASZFChargeHandler.this, (String[]) denoArrayString.toArray(new String[0]), denoView));
                            displayGetAibeiBi(Integer.parseInt((String) shenzhoufuAmountList.get(0)));
                            dealwithPortraitDisplayHint((String) shenzhoufuAmountList.get(0));
                        }
                    }).show();
                }
            });
        }
        cardNumET = (EditText) entry.findViewById(ResourceIds.getId("card_num")).findViewById(ResourceIds.getId("et"));
        cardPwdET = (EditText) entry.findViewById(ResourceIds.getId("card_pwd")).findViewById(ResourceIds.getId("et"));
        cardNumET.setInputType(cardNoInputType);
        cardPwdET.setInputType(cardPwdInputType);
        ((TextView) entry.findViewById(ResourceIds.getId("card_num")).findViewById(ResourceIds.getId("tv")))
                .setText(ResourceIds.getText("pay_szf_card_input_label"));
        ((TextView) entry.findViewById(ResourceIds.getId("card_pwd")).findViewById(ResourceIds.getId("tv")))
                .setText(ResourceIds.getText("pay_szf_pwd_input_label"));
        paytipTV = (TextView) entry.findViewById(ResourceIds.getId("pay_tip"));
        ((TextView) entry.findViewById(ResourceIds.getId("warn"))).setText(Html.fromHtml(
                StringUtils.highlight("温馨提示: ") + ResourceIds.getString("pay_card_warn")));
        ResourceHelper.init(getActivity().mActivity);
        ((TextView) entry.findViewById(ResourceIds.getId("pay_btn"))).setText(
                ResourceHelper.getString("pay_charge_btn_text", ResourceIds.getString("pay_v_name")));
        entry.findViewById(ResourceIds.getId("pay_btn")).setOnClickListener(AppConfig.isLandscape
                ? (View.OnClickListener) new LandscapeSzfPayClickListener(this) : new SzfPayClickListener(this));
        displayGetAibeiBi(Integer.parseInt((String) shenzhoufuAmountList.get(0)));
        if (AppConfig.isLandscape)
            displayHint(0);
        else
            dealwithPortraitDisplayHint((String) shenzhoufuAmountList.get(0));
    }

    // 选择卡类型: 面值列表与卡号密码长度
    private void setCardType(int index) {
        shenZhouCardType = (Integer) cardTypes.get(index);
        shenzhoufuAmountList = PayConfigHelper.getInstance((Context) getActivity().mActivity)
                .getShenZhouFuPayList(CARD_KEYS[shenZhouCardType]);
        denoArrayString.clear();
        for (int i = 0; i < shenzhoufuAmountList.size(); i++)
            denoArrayString.add(Integer.parseInt((String) shenzhoufuAmountList.get(i)) / 100 + "元");
        shenZhouAmountIndex = 0;
        cardNoMinLen = CARD_NO_LEN[shenZhouCardType][0];
        cardNoMaxLen = CARD_NO_LEN[shenZhouCardType][1];
        cardPwdMinLen = CARD_PWD_LEN[shenZhouCardType][0];
        cardPwdMaxLen = CARD_PWD_LEN[shenZhouCardType][1];
    }

    // 数字输入类型只允许数字
    final boolean validateEditInput(int inputType, String text, String label) {
        if (inputType == InputType.TYPE_CLASS_NUMBER && !TextUtils.isDigitsOnly(text)) {
            Toast.makeText(getActivity().mActivity, label + "只能是数字", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    final void shenzhoufuCharge(int denoValue, String cardNum, String password) {
        PayRequest mPayRequest = new PayRequest();
        mPayRequest.payAccount = 2;
        mPayRequest.cardId = cardNum;
        mPayRequest.cardPwd = DesProxy.encrypt(password, getActivity().RANDOM_KEY); // 卡密需要加密
        mPayRequest.cardType = String.valueOf(shenZhouCardType);
        mPayRequest.denomination = denoValue;
        mPayRequest.fee = denoValue;
        new PaymentLauncher().startPaying(getActivity(), mPayRequest, new SzfChargeCallback(this));
    }

    final void onClickIndex(int index) {
        for (int i = 0; i < indexLy.getChildCount(); i++) {
            boolean selected = i == index;
            indexLy.getChildAt(i).findViewById(ResourceIds.getId("item"))
                    .setBackgroundColor(Color.parseColor(selected ? "#3399ff" : "#00000000"));
            ((TextView) indexLy.getChildAt(i).findViewById(ResourceIds.getId("item_text")))
                    .setTextColor(Color.parseColor(selected ? "#ffffff" : "#666666"));
        }
        setCardType(index);
    }

    final void showCardDesc(int index) {
        ResourceHelper.init(getActivity().mActivity);
        szf_deno_tip.setText(Html.fromHtml(ResourceHelper.getString("pay_card_deno_label",
                StringUtils.highlight(CARD_NAMES[(Integer) cardTypes.get(index)]))));
    }

    final void refreshRight() {
        gridAdapter.notifyDataSetChanged();
        new Handler().post(new SzfDenoReset(this));
    }

    final void resetRightUIStatus() {
        for (int i = 0; i < denoGridView.getChildCount(); i++) {
            View item = denoGridView.getChildAt(i);
            item.findViewById(ResourceIds.getId("btn")).setBackgroundDrawable(BackgroundDrawables.normalBackground());
            ((TextView) item.findViewById(ResourceIds.getId("text"))).setTextColor(Color.parseColor("#535353"));
        }
    }

    final void displayGetAibeiBi(int price) {
        int finalPrice = AUserChargeHandler.getChargeFinalPrice(price, AUserChargeHandler.FEE_RATE);
        ResourceHelper.init(getActivity().mActivity);
        String tip = ResourceHelper.getString("pay_back_aibeibi_text") + "<Font color=\"#ff6600\">"
                + getActivity().getAibeibi(finalPrice) + "</Font>" + getActivity().getUnit();
        if (AUserChargeHandler.FEE_RATE > 0) {
            tip += "," + ResourceHelper.getString("fee_rate_4_charge", "<Font color=\"#ff6600\">"
                    + StringUtils.formatAmount(AUserChargeHandler.getChargeRatePrice(price, AUserChargeHandler.FEE_RATE), "") + "</Font>");
        }
        paytipTV.setText(Html.fromHtml(tip));
    }

    final void displayHint(int index) {
        if (index == -1) {
            cardNumET.setHint("");
            cardPwdET.setHint("");
        } else {
            dealwithPortraitDisplayHint((String) shenzhoufuAmountList.get(index));
        }
    }

    // 竖屏下按面值(分)显示卡号与密码的提示
    final void dealwithPortraitDisplayHint(String price) {
        String hint4CardNo = Integer.parseInt(price) / 100 + "元";
        ResourceHelper.init(getActivity().mActivity);
        cardNumET.setHint(ResourceHelper.getString("pay_please_input_cardno", hint4CardNo));
        cardPwdET.setHint(ResourceHelper.getString("pay_please_input_cardpwd", hint4CardNo));
    }
}
