/*
 * Builds a screen for topping up with a prepaid card. In landscape it shows a tappable list of
 * card types beside a grid of amounts; in portrait it shows two pop-up pickers. Card types come
 * from the activity's mHelper as a count under "gaoyang_cardnum" plus colon-separated entries,
 * which fill three parallel lists. Amount strings come from PayConfigHelper and are turned into
 * price, which drives the hints and the reward tip. The charge button checks the card number and
 * password, encrypts the password, sends a PayRequest through PaymentLauncher and passes the
 * returned transId to CardChargeManager.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardPayLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardTypeListItemLayout;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.EditTextUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.response.ChargeResult;

import java.util.ArrayList;

/**
 * 高阳卡
 */
public class AGaoYangChargeHandler extends BaseHandler {
    public String cardType;
    /**
     * Selected card type's pc id. It is set by matchCardType, onClickIndex or the portrait type
     * dialog, and copied into PayRequest.pcId on charge.
     */
    String pcID;// 卡类型
    /**
     * Selected card type's pm id. It always changes together with pcID and comes from the same
     * index of pmid.
     */
    String pmID;

    /**
     * Assigned only in createEntry (landscape). refreshRight and resetRightUIStatus dereference
     * it, so they need createEntry to have run.
     */
    MyGridView denoGridView;
    private PayTypeAdapter gridAdapter;
    /**
     * Amount strings. Every reader drops the last character and parses the rest as an integer; for
     * example "50元" gives 50, so price becomes 5000.
     */
    ArrayList denoArrayString = new ArrayList();
    TextView paytipTV;
    EditText cardNumET;
    EditText cardPwdET;
    TextView szf_deno_tip;
    /**
     * Index into denoArrayString of the chosen amount. It is reset to 0 by createEntry and
     * setDenoDefaultSelect.
     */
    int shenZhouAmountIndex = 0;
    /**
     * pcid, pmid and descs are parallel lists: index i of each describes the same card type,
     * appended in the same loop iteration.
     */
    ArrayList pcid = new ArrayList();
    ArrayList pmid = new ArrayList();
    ArrayList descs = new ArrayList();

    private TextView warnTV;
    /**
     * Number of card-type entries the config claims; blank entries are skipped, so the lists can
     * be shorter than this.
     */
    private int gaoyangCardNum;
    /**
     * Landscape-only container for the card-type rows; onClickIndex relies on its child order
     * matching the row tags.
     */
    private LinearLayout indexLy;
    /**
     * Landscape-only container that createEntry clears and refills with the card pay page.
     */
    private LinearLayout entryLy;
    private View indexbar;
    private String chargeTransId;

    /**
     * Besides the base setup, records event 1601 as soon as the handler is built.
     */
    public AGaoYangChargeHandler(BaseTab baseTab, String sid, View mainView) {
        super(baseTab, sid, mainView);
        // 注册事件
        EventTracker.getInstance(getActivity().mActivity).onEvent(1601);
    }

    @Override
    public void initRefresh() {
    }

    @Override
    protected void initView(View relativeLayout) {
        // Tags the view bean with 1601, the same number the constructor reports as an event.
        mViewBean.id = 1601;
        // In landscape, createIndex must run before createEntry because it loads denoArrayString
        // and the card-type lists that the entry page reads.
        if (AppConfig.isLandscape) {
            indexbar = relativeLayout.findViewById(ResourceIds.getId("indexbar"));
            indexLy = (LinearLayout) relativeLayout
                    .findViewById(ResourceIds.getId("index_ly"));

            entryLy = (LinearLayout) relativeLayout
                    .findViewById(ResourceIds.getId("entrybar"));

            createIndex();
            createEntry();
        } else {
            // Portrait uses pop-up pickers instead of the index list and grid.
            dealwithPortraitUI(relativeLayout);
        }
    }

    /**
     * Amount after the fee rate is applied; recomputed by each displayGetAibeiBi call and
     * converted for display.
     */
    private int finalPrice = 0;

    // 处理竖屏UI显示
    private void dealwithPortraitUI(View relativeLayout) {
        warnTV = (TextView) relativeLayout.findViewById(ResourceIds
                .getId("warn"));
        // Highlighted prefix plus the warning text, rendered through Html.fromHtml so the
        // highlight markup takes effect.
        String ruleinfo = StringUtils.highlight("温馨提示: ")+ ResourceIds.getString("pay_card_warn");
        warnTV.setText(Html.fromHtml(ruleinfo));
        // Each row (card_type, card_deno, card_num, card_pwd) is looked up first and its child
        // second, so the same "tv", "et" and "spr" ids can repeat across rows.
        TextView card_type_tv = (TextView) relativeLayout.findViewById(
                ResourceIds.getId("card_type")).findViewById(
                ResourceIds.getId("tv"));
        TextView high_card_deno_tv = (TextView) relativeLayout.findViewById(
                ResourceIds.getId("card_deno")).findViewById(
                ResourceIds.getId("tv"));
        TextView card_num_tv = (TextView) relativeLayout.findViewById(
                ResourceIds.getId("card_num")).findViewById(
                ResourceIds.getId("tv"));
        TextView card_pwd_tv = (TextView) relativeLayout.findViewById(
                ResourceIds.getId("card_pwd")).findViewById(
                ResourceIds.getId("tv"));

        card_type_tv.setText(ResourceIds.getText("pay_szf_card_style_label"));
        high_card_deno_tv
                .setText(ResourceIds.getText("pay_szf_new_deno_label"));
        card_num_tv.setText(ResourceIds.getText("pay_szf_card_input_label"));
        card_pwd_tv.setText(ResourceIds.getText("pay_szf_pwd_input_label"));

        cardNumET = (EditText) relativeLayout.findViewById(ResourceIds
                .getId("card_num")).findViewById(ResourceIds.getId("et"));
        cardPwdET = (EditText) relativeLayout.findViewById(ResourceIds
                .getId("card_pwd")).findViewById(ResourceIds.getId("et"));


        // setEditTextStyle runs after EditTextUtils. Its setFilters and setKeyListener calls
        // therefore replace any filters or key listener set earlier.
        new EditTextUtils(cardNumET);
        new EditTextUtils(cardPwdET);
        setEditTextStyle(cardNumET);
        setEditTextStyle(cardPwdET);

        // Must precede the get(0) calls below. With an empty amount list or no configured card
        // type, those calls throw IndexOutOfBoundsException.
        gaoyangInit();
        paytipTV = (TextView) relativeLayout.findViewById(ResourceIds
                .getId("pay_tip"));
        String card_deno = (String) denoArrayString.get(0);
        // Keeps price in hundredths of the listed amount: "100元" parses to 100, so price becomes
        // 10000.
        price = Integer.parseInt((String) card_deno.subSequence(0,
                card_deno.length() - 1)) * 100;
        displayGetAibeiBi(Integer.parseInt((String) card_deno.subSequence(0,
                card_deno.length() - 1)) * 100);
        // Passes price as a string; the hint method divides it back by 100.
        dealwithPortraitDisplayHint(price + "");

        View spr_type = relativeLayout.findViewById(
                ResourceIds.getId("card_type")).findViewById(
                ResourceIds.getId("spr"));

        // AlertDialog.setItems needs an array, so descs is copied in order; a dialog position then
        // maps straight onto the parallel lists.
        final String[] item_type = new String[descs.size()];

        for (int i = 0; i < descs.size(); i++) {
            item_type[i] = (String) descs.get(i);
        }

        // Final alias so the dialog listener can write the chosen text into the picker's text1.
        final View typeview = spr_type;

        spr_type.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity().mActivity)
                        .setItems(item_type,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The dialog position indexes pcid and pmid directly,
                                        // because item_type was built from descs in the same
                                        // order.
                                        pcID = (String) pcid.get(which);
                                        pmID = (String) pmid.get(which);
                                        TextView text = (TextView) typeview
                                                .findViewById(android.R.id.text1);
                                        text.setText((String) descs.get(which));
                                    }
                                }).show();

            }
        });

        // Shows the first card type and selects its ids as the default.
        matchCardType(descs, spr_type);

        View spr_deno = relativeLayout.findViewById(
                ResourceIds.getId("card_deno")).findViewById(
                ResourceIds.getId("spr"));

        final String[] item_deno = new String[denoArrayString.size()];
        for (int i = 0; i < denoArrayString.size(); i++) {
            item_deno[i] = (String) denoArrayString.get(i);
        }

        // Shows the first amount and resets shenZhouAmountIndex to 0, matching the price computed
        // above.
        setDenoDefaultSelect(denoArrayString, spr_deno);
        final View dv = spr_deno;

        spr_deno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity().mActivity)
                        .setItems(item_deno,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Stores the pick, then recomputes price and the tip
                                        // exactly as at start-up; the same string produces the
                                        // same number in both places.
                                        shenZhouAmountIndex = which;
                                        String card_deno = (String) denoArrayString
                                                .get(shenZhouAmountIndex);
                                        price = Integer.parseInt((String) card_deno
                                                .subSequence(0, card_deno
                                                        .length() - 1)) * 100;
                                        displayGetAibeiBi(Integer
                                                .parseInt((String) card_deno
                                                        .subSequence(
                                                                0,
                                                                card_deno
                                                                        .length() - 1)) * 100);
                                        dealwithPortraitDisplayHint(price + "");

                                        TextView text = (TextView) dv
                                                .findViewById(android.R.id.text1);
                                        text.setText((String) denoArrayString
                                                .get(which));
                                    }
                                }).show();

            }
        });
        // Portrait charge button; landscape wires its own button in createEntry.
        setupChargeButton(relativeLayout);
    }

    // 方法：处理竖屏下的showDealwithHint
    final void dealwithPortraitDisplayHint(String price) {
        int p = Integer.parseInt(price) / 100;
        String hint4CardNo = p + "元";
        ResourceHelper.init(getActivity().mActivity);
        String cardNoTips = ResourceHelper.getString("pay_please_input_cardno", hint4CardNo);
        ResourceHelper.init(getActivity().mActivity);
        String cardPwdTips = ResourceHelper.getString("pay_please_input_cardpwd", hint4CardNo);
        cardNumET.setHint(cardNoTips);
        cardPwdET.setHint(cardPwdTips);
    }

    // 方法：设置输入框样式
    private void setEditTextStyle(EditText et) {
        // Caps input at 32 characters on a single line and accepts only the ten digits.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        et.setSingleLine(true);
        et.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                // Declares a signed number keyboard, but getAcceptedChars has no minus sign, so
                // only digits reach the field.
                return InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                return numberChars;
            }
        });
    }

    /**
     * An index of -1 clears both hints. Otherwise the raw amount string, such as "50元", fills the
     * templates directly, unlike the portrait variant, which rebuilds it from price.
     */
    final void displayHint(int index) {
        if (index == -1) {
            cardNumET.setHint("");
            cardPwdET.setHint("");
        } else {
            String card_deno = (String) denoArrayString.get(index);

            ResourceHelper.init(getActivity().mActivity);
            String cardNoTips = ResourceHelper.getString(
                    "pay_please_input_cardno", card_deno);
            ResourceHelper.init(getActivity().mActivity);
            String cardPwdTips = ResourceHelper
                    .getString("pay_please_input_cardpwd", card_deno);

            cardNumET.setHint(cardNoTips);
            cardPwdET.setHint(cardPwdTips);
        }
    }

    /**
     * Reads card types for portrait. Each non-empty entry "gaoyang_cardtype_i", for i from 1 to
     * the count, is split on ':' into pc id, pm id and description, and parts after the third are
     * ignored. An entry with fewer than three parts throws ArrayIndexOutOfBoundsException, and a
     * non-numeric count throws NumberFormatException.
     */
    private void gaoyangInit() {
        denoArrayString = PayConfigHelper.getInstance(
                (Context) getActivity().mActivity).getDenominationYuanList();
        gaoyangCardNum = Integer.parseInt(getActivity().mHelper.getString("gaoyang_cardnum", "0"));
        if (gaoyangCardNum > 0) {
            for (int i = 1; i <= gaoyangCardNum; ++i) {
                String card = getActivity().mHelper.getString("gaoyang_cardtype" + "_" + i, "");
                if (!TextUtils.isEmpty(card)) {
                    String[] carInfo = card.split(":");
                    String pcid = carInfo[0];
                    String pmid = carInfo[1];
                    String descp = carInfo[2];
                    this.pcid.add(pcid);
                    this.pmid.add(pmid);
                    this.descs.add(descp);
                }
            }
        }
    }

    /**
     * Default card type: index 0 of the lists. It throws if no type was loaded.
     */
    private void matchCardType(ArrayList types, View spr) {
        TextView text = (TextView) spr.findViewById(android.R.id.text1);
        text.setText((String) types.get(0));
        pcID = (String) pcid.get(0);
        pmID = (String) pmid.get(0);
    }

    /**
     * Renders the highlighted description of a card type into szf_deno_tip, so handlerUITips must
     * have assigned that view first.
     */
    final void showCardDesc(int index) {
        String cardDesc = (String) descs.get(index);
        String szf_desc = StringUtils.highlight(cardDesc);
        ResourceHelper.init(getActivity().mActivity);
        String card_deno = ResourceHelper.getString("pay_card_deno_label", szf_desc);
        szf_deno_tip.setText(Html.fromHtml(card_deno));
    }

    // 处理导航页上与此界面相关的显示信息
    private void handlerUITips(View rl, boolean isProtrait) {
        szf_deno_tip = (TextView) rl.findViewById(ResourceIds
                .getId("szf_deno_tip"));
        showCardDesc(0);
        warnTV = (TextView) rl.findViewById(ResourceIds
                .getId("warn"));
        if (isProtrait) {
            String rule = StringUtils.highlight("温馨提示: ")+ ResourceIds.getString("pay_card_warn");
            warnTV.setText(Html.fromHtml(rule));
        } else {
            ResourceHelper.init(getActivity().mActivity);
            warnTV.setText(ResourceHelper.getString("pay_card_warn"));
        }
    }

    /**
     * Landscape version of the card-type load (same parsing and failure cases as gaoyangInit). It
     * then adds one row per description to indexLy, tagging each row with its list index.
     */
    private void createIndex() {
        denoArrayString = PayConfigHelper.getInstance(
                (Context) getActivity().mActivity).getDenominationYuanList();
        gaoyangCardNum = Integer.parseInt(getActivity().mHelper.getString("gaoyang_cardnum", "0"));

        if (gaoyangCardNum > 0) {
            for (int i = 1; i <= gaoyangCardNum; ++i) {
                String card = getActivity().mHelper.getString("gaoyang_cardtype" + "_" + i, "");
                if (!TextUtils.isEmpty(card)) {
                    String[] carInfo = card.split(":");

                    String pcid = carInfo[0];
                    String pmid = carInfo[1];
                    String descp = carInfo[2];

                    this.pcid.add(pcid);
                    this.pmid.add(pmid);
                    this.descs.add(descp);
                }
            }
        }

        for (int i = 0; i < descs.size(); i++) {
            View v = CardTypeListItemLayout.createView(getActivity().mActivity);
            View item = v.findViewById(ResourceIds.getId("item"));
            TextView item_text = (TextView) v.findViewById(ResourceIds
                    .getId("item_text"));
            item_text.setText((String) descs.get(i));
            item.setTag(i);
            item.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN acts and is consumed. Choosing a type highlights it, shows
                    // its description, resets the grid and sets price, tip and hints back to the
                    // first amount.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int index = (Integer) v.getTag();
                        onClickIndex(index);
                        showCardDesc(index);
                        refreshRight();
                        String card_deno = (String) denoArrayString
                                .get(0);
                        price = Integer.parseInt((String) card_deno
                                .subSequence(0, card_deno.length() - 1)) * 100;
                        displayGetAibeiBi(Integer.parseInt((String) card_deno
                                .subSequence(0, card_deno.length() - 1)) * 100);
                        displayHint(0);
                        return true;
                    }
                    return false;
                }
            });

            // Rows are added in list order, so child i of indexLy carries tag i; onClickIndex and
            // resetIndexUIStatus rely on this.
            indexLy.addView(v);
        }
        // Highlights the first row and sets pcID and pmID to it, so a charge has ids even before
        // any tap.
        onClickIndex(0);
    }

    /**
     * Gives every index row a transparent background and grey text; onClickIndex then highlights
     * one row.
     */
    private void resetIndexUIStatus() {
        for (int i = 0; i < indexLy.getChildCount(); i++) {
            View item = indexLy.getChildAt(i);
            View item_standard = item
                    .findViewById(ResourceIds.getId("item"));
            TextView item_text = (TextView) item.findViewById(ResourceIds
                    .getId("item_text"));
            item_standard.setBackgroundColor(Color.parseColor("#00000000"));
            item_text.setTextColor(Color.parseColor("#666666"));

        }

    }

    /**
     * Moves the grid's chosen cell back to 0 and clears cell styling before notifying the adapter.
     * setSelection is posted to this thread's Handler so it runs after the current event and the
     * redraw it triggers.
     */
    final void refreshRight() {
        gridAdapter.setCurIndex(0);
        resetRightUIStatus();
        gridAdapter.notifyDataSetChanged();

        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                denoGridView.setSelection(0);
            }
        });

    }

    /**
     * Highlights row index in blue with white text and loads that type's pc and pm ids. An index
     * outside the rows throws on the null child or on the list lookup.
     */
    final void onClickIndex(int index) {
        resetIndexUIStatus();
        View item = indexLy.getChildAt(index);

        View item_standard = item.findViewById(ResourceIds.getId("item"));
        TextView item_text = (TextView) item.findViewById(ResourceIds
                .getId("item_text"));

        item_standard.setBackgroundColor(Color.parseColor("#3399ff"));
        item_text.setTextColor(Color.parseColor("#ffffff"));
        pcID = (String) pcid.get(index);
        pmID = (String) pmid.get(index);
    }

    /**
     * Chosen amount in hundredths, shared by the hints, the tip and the PayRequest's denomination
     * and fee.
     */
    int price = 0;

    /**
     * Sets the button label from a template with the product name, then handles clicks. Unlike the
     * landscape button, this one also records event 1602 and hides the keyboard.
     */
    private void setupChargeButton(View view) {
        Button btn_charge = (Button) view.findViewById(ResourceIds
                .getId("pay_btn"));

        ResourceHelper.init(getActivity().mActivity);
        btn_charge.setText(ResourceHelper
                .getString("pay_charge_btn_text", ResourceIds.getString("pay_v_name")));
        btn_charge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTracker.getInstance(getActivity().mActivity)
                        .onEvent(1602);

                DeviceUtils.hideKeyboard(getActivity().mActivity);
                // 获取卡号与卡密

                String cardNo = EditTextUtils.getInputText(cardNumET);
                String pwd = EditTextUtils.getInputText(cardPwdET);

                // Checks run in order: empty number, empty password, number shorter than 10,
                // password shorter than 8. The first failure shows a toast, and no request is
                // built.
                if (TextUtils.isEmpty(cardNo)) {
                    ResourceHelper.init(getActivity().mActivity);
                    Toast.makeText(
                            getActivity().mActivity,
                            ResourceHelper.getString(
                                    "pay_pleast_input_id"), Toast.LENGTH_SHORT)
                            .show();
                } else if (TextUtils.isEmpty(pwd)) {
                    ResourceHelper.init(getActivity().mActivity);
                    Toast.makeText(
                            getActivity().mActivity,
                            ResourceHelper.getString(
                                    "pay_pleast_input_pwd"), Toast.LENGTH_SHORT)
                            .show();
                } else if (cardNo.length() < 10) {
                    ResourceHelper.init(getActivity().mActivity);
                    String s = ResourceHelper
                            .getString("pay_card_no_min_error", 10);
                    Toast.makeText(getActivity().mActivity, s, Toast.LENGTH_SHORT)
                            .show();
                } else if (pwd.length() < 8) {
                    ResourceHelper.init(getActivity().mActivity);
                    String s = ResourceHelper
                            .getString("pay_card_pwd_min_error", 8);
                    Toast.makeText(getActivity().mActivity, s, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // Account type 18 is used both here and in the follow-up startCharge call.
                    final PayRequest mPayRequest = new PayRequest();
                    mPayRequest.payAccount = 18;
                    mPayRequest.cardId = cardNo;
                    // Only the password is encrypted, with the activity's RANDOM_KEY; the card
                    // number is sent as typed.
                    String desPwd = DesProxy
                            .encrypt(pwd, getActivity().RANDOM_KEY);
                    mPayRequest.cardPwd = desPwd;// 卡密需要加密
                    mPayRequest.pcId = pcID;
                    mPayRequest.pmId = pmID;
                    // Both denomination and fee carry price; a "50元" card sends 5000 for each.
                    mPayRequest.denomination = price;
                    mPayRequest.fee = price;
                    // Ties the charge to the transaction from the activity's pricing response.
                    mPayRequest.transId = getActivity().getmPricingMessageResponse().getTransId();

                    PaymentLauncher paylauncher = new PaymentLauncher();
                    paylauncher.startPaying(getActivity(),
                            mPayRequest,
                            new PayCallback() {
                                @Override
                                public void onPayCallBack(Object object) {
                                    // The callback result is cast to ChargeResult. Its transId
                                    // then drives CardChargeManager, whose completion callback
                                    // sends the tab back to its top page.
                                    ChargeResult chargeResult = (ChargeResult) object;
                                    Logger.log("UserChargeHelper", "diankaCharge()",
                                            "yeepay GameCard charge finish and start query chargeResult");
                                    CardChargeManager chargeManager = new CardChargeManager(getActivity());
                                    chargeManager.startCharge(18, chargeResult.transId, null, new ICallBack() {
                                        @Override
                                        public void onCallBack() {
                                            mBaseTab.back2Top();
                                        }
                                    });
                                }
                            });
                }
            }
        });

    }

    /**
     * Computes the post-fee amount and the fee part from price with AUserChargeHandler.FEE_RATE.
     * It then shows the reward amount in orange with the unit, adding the formatted fee part only
     * when FEE_RATE is above zero.
     */
    final void displayGetAibeiBi(int price) {
        finalPrice = AUserChargeHandler.getChargeFinalPrice(price,
                AUserChargeHandler.FEE_RATE);

        int rate = AUserChargeHandler.getChargeRatePrice(price, AUserChargeHandler.FEE_RATE);
        String amount = getActivity().getAibeibi(finalPrice);
        ResourceHelper.init(getActivity().mActivity);
        String right_tip = ResourceHelper.getString(
                "pay_back_aibeibi_text")
                + "<Font color=\"#ff6600\">"
                + amount
                + "</Font>"
                + getActivity().getUnit();
        if (AUserChargeHandler.FEE_RATE > 0) {
            ResourceHelper.init(getActivity().mActivity);
            right_tip += ","
                    + ResourceHelper.getString(
                    "fee_rate_4_charge",
                    "<Font color=\"#ff6600\">" + StringUtils.formatAmount(rate, "")+ "</Font>");
        }
        // paytipTV must already be assigned, by dealwithPortraitUI or createEntry, before this
        // runs.
        paytipTV.setText(Html.fromHtml(right_tip));
    }

    /**
     * Builds the landscape entry page from code, replacing whatever entryLy held. It needs
     * denoArrayString and descs loaded by createIndex.
     */
    private void createEntry() {
        shenZhouAmountIndex = 0;
        entryLy.removeAllViews();
        View view = CardPayLayout.createCardPayPage(getActivity().mActivity);
        entryLy.addView(view);
        TextView card_num_tv = (TextView) view.findViewById(ResourceIds
                .getId("card_num")).findViewById(ResourceIds.getId("tv"));
        TextView card_pwd_tv = (TextView) view.findViewById(ResourceIds
                .getId("card_pwd")).findViewById(ResourceIds.getId("tv"));

        card_num_tv.setText(ResourceIds.getText("pay_szf_card_input_label"));
        card_pwd_tv.setText(ResourceIds.getText("pay_szf_pwd_input_label"));
        paytipTV = (TextView) view.findViewById(ResourceIds.getId("pay_tip"));
        denoGridView = (MyGridView) view.findViewById(ResourceIds
                .getId("deno_grid"));
        // The adapter shares denoArrayString, so grid positions equal list indexes. The posted
        // runnable marks cell 0 after the grid has had a chance to lay out.
        gridAdapter = new PayTypeAdapter(getActivity(), denoArrayString);
        denoGridView.setAdapter(gridAdapter);
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                denoGridView.setSelection(0);
                gridAdapter.setCurIndex(0);
                denoGridView.refreshDrawableState();
            }
        });
        // A grid tap stores the index, restyles the cells, updates the hints and recomputes price
        // and tip from that amount string.
        denoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int index,
                                    long id) {
                shenZhouAmountIndex = index;
                gridAdapter.setCurIndex(index);
                resetRightUIStatus();
                denoGridView.refreshDrawableState();
                displayHint(index);

                String card_deno = (String) denoArrayString
                        .get(shenZhouAmountIndex);
                price = Integer
                        .parseInt((String) card_deno.subSequence(0, card_deno
                                .length() - 1)) * 100;
                displayGetAibeiBi(Integer.parseInt((String) card_deno
                        .subSequence(0, card_deno.length() - 1)) * 100);
            }
        });

        // shenZhouAmountIndex was just reset to 0, so the first amount sets the initial price and
        // tip.
        String card_deno = (String) denoArrayString.get(shenZhouAmountIndex);
        price = Integer.parseInt((String) card_deno.subSequence(0,
                card_deno.length() - 1)) * 100;
        displayGetAibeiBi(Integer.parseInt((String) card_deno.subSequence(0,
                card_deno.length() - 1)) * 100);

        // Looked up after displayGetAibeiBi, which needs paytipTV and not these fields;
        // displayHint below needs them set.
        cardNumET = (EditText) view.findViewById(ResourceIds
                .getId("card_num")).findViewById(ResourceIds.getId("et"));
        cardPwdET = (EditText) view.findViewById(ResourceIds
                .getId("card_pwd")).findViewById(ResourceIds.getId("et"));

        new EditTextUtils(cardNumET);
        new EditTextUtils(cardPwdET);
        setEditTextStyle(cardNumET);
        setEditTextStyle(cardPwdET);
        displayHint(0);

        // Called with true even though this is the landscape page, so the warning is shown as HTML
        // with the highlighted prefix.
        handlerUITips(view, true);
        Button btn_charge = (Button) view.findViewById(ResourceIds
                .getId("pay_btn"));

        ResourceHelper.init(getActivity().mActivity);
        btn_charge.setText(ResourceHelper
                .getString("pay_charge_btn_text", ResourceIds.getString("pay_v_name")));

        // Same validation, encryption and request as the portrait button, reading the fields
        // created on this page.
        btn_charge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 获取卡号与卡密
                String cardNo = EditTextUtils.getInputText(cardNumET);
                String pwd = EditTextUtils.getInputText(cardPwdET);

                if (TextUtils.isEmpty(cardNo)) {
                    ResourceHelper.init(getActivity().mActivity);
                    Toast.makeText(
                            getActivity().mActivity,
                            ResourceHelper.getString(
                                    "pay_pleast_input_id"), Toast.LENGTH_SHORT)
                            .show();
                } else if (TextUtils.isEmpty(pwd)) {
                    ResourceHelper.init(getActivity().mActivity);
                    Toast.makeText(
                            getActivity().mActivity,
                            ResourceHelper.getString(
                                    "pay_pleast_input_pwd"), Toast.LENGTH_SHORT)
                            .show();
                } else if (cardNo.length() < 10) {
                    ResourceHelper.init(getActivity().mActivity);
                    String s = ResourceHelper
                            .getString("pay_card_no_min_error", 10);
                    Toast.makeText(getActivity().mActivity, s, Toast.LENGTH_SHORT)
                            .show();
                } else if (pwd.length() < 8) {
                    ResourceHelper.init(getActivity().mActivity);
                    String s = ResourceHelper
                            .getString("pay_card_pwd_min_error", 8);
                    Toast.makeText(getActivity().mActivity, s, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    final PayRequest mPayRequest = new PayRequest();
                    // Account type 18 also goes to startCharge below.
                    mPayRequest.payAccount = 18;
                    mPayRequest.cardId = cardNo;
                    String desPwd = DesProxy
                            .encrypt(pwd, getActivity().RANDOM_KEY);
                    mPayRequest.cardPwd = desPwd;// 卡密需要加密
                    mPayRequest.pcId = pcID;
                    mPayRequest.pmId = pmID;
                    mPayRequest.denomination = price;
                    mPayRequest.fee = price;
                    mPayRequest.transId = getActivity().getmPricingMessageResponse().getTransId();

                    PaymentLauncher paylauncher = new PaymentLauncher();
                    paylauncher.startPaying(getActivity(),
                            mPayRequest,
                            new PayCallback() {
                                @Override
                                public void onPayCallBack(Object object) {
                                    ChargeResult chargeResult = (ChargeResult) object;
                                    Logger.log("UserChargeHelper", "diankaCharge()",
                                            "yeepay GameCard charge finish and start query chargeResult");
                                    CardChargeManager chargeManager = new CardChargeManager(getActivity());
                                    // When CardChargeManager finishes, the tab returns to its top
                                    // page.
                                    chargeManager.startCharge(18, chargeResult.transId, null, new ICallBack() {
                                        @Override
                                        public void onCallBack() {
                                            mBaseTab.back2Top();
                                        }
                                    });
                                }
                            });
                }
            }
        });
    }

    /**
     * Restores normal background and grey text on the grid's child views. An AdapterView's
     * children are only the currently attached cells, so scrolled-off cells keep their own state
     * until rebound.
     */
    final void resetRightUIStatus() {
        for (int i = 0; i < denoGridView.getChildCount(); i++) {
            View item = denoGridView.getChildAt(i);
            View item_standard = item
                    .findViewById(ResourceIds.getId("btn"));
            TextView item_text = (TextView) item.findViewById(ResourceIds
                    .getId("text"));

            item_standard.setBackgroundDrawable(BackgroundDrawables
                    .normalBackground());
            item_text.setTextColor(Color.parseColor("#535353"));
        }
    }

    /**
     * Shows the first amount in the portrait picker and sets shenZhouAmountIndex to match. It
     * throws on an empty list.
     */
    private void setDenoDefaultSelect(ArrayList denos, View spr) {
        TextView text = (TextView) spr.findViewById(android.R.id.text1);

        text.setText((String) denos.get(0));
        shenZhouAmountIndex = 0;
    }
}
