package com.fentenix.pay.mobile.iapppaysecservice.payplugin.cardpay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.adapter.PayTypeAdapter;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayCallback;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardPayLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardTypeListItemLayout;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.EditTextUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.response.ChargeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 神州付充值卡支付: 选卡类型与面值, 输入卡号卡密, 发送卡支付后查询支付结果(卡面值多出的部分充入账户)
 */
public class ShenZhouFuPayHandler extends BaseHandler {
	protected PayRequest mPayRequest;
	protected ArrayList cards = new ArrayList(); // String[]{卡类型..., 描述}
	protected ArrayList denoLists = new ArrayList(); // 每种卡的面值(分)
	private int typeIndex;
	private int denoIndex;
	private EditText cardNumET;
	private EditText cardPwdET;
	private TextView typeTV;
	private TextView denoTV;
	private MyGridView denoGridView;

	public ShenZhouFuPayHandler(BaseTab baseTab, String title, PayAccountItem item, PayRequest request, View layout) {
		super(baseTab, title, layout);
		mPayRequest = request;
	}

	/** 神州行/联通/电信卡, 各有面值表 */
	protected void loadCards() {
		String[] keys = { "shenzhoufu_pay_szx", "shenzhoufu_pay_unicom", "shenzhoufu_pay_telecom" };
		String[] descs = { "神州行", "联通卡", "电信卡" };
		for (int i = 0; i < keys.length; i++) {
			List denos = PayConfigHelper.getInstance(getActivity().mActivity).getShenZhouFuPayList(keys[i]);
			if (denos != null) {
				cards.add(new String[] { String.valueOf(i), descs[i] });
				denoLists.add(denos);
			}
		}
	}

	protected void setCardType(String[] card) {
		mPayRequest.cardType = card[0];
	}

	@Override
	public void initRefresh() {
	}

	@Override
	protected void initView(View view) {
		mViewBean.id = 1601;
		loadCards();
		final String[] descs = new String[cards.size()];
		for (int i = 0; i < descs.length; i++) {
			String[] card = (String[]) cards.get(i);
			descs[i] = card[card.length - 1];
		}
		View entry = view;
		if (AppConfig.useAltLayout) {
			LinearLayout indexLy = (LinearLayout) view.findViewById(ResourceIds.getId("index_ly"));
			for (int i = 0; i < descs.length; i++) {
				final int index = i;
				View v = CardTypeListItemLayout.createView(getActivity().mActivity);
				((TextView) v.findViewById(ResourceIds.getId("item_text"))).setText(descs[i]);
				v.findViewById(ResourceIds.getId("item")).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						selectType(index);
					}
				});
				indexLy.addView(v);
			}
			entry = CardPayLayout.createCardPayPage(getActivity().mActivity);
			((LinearLayout) view.findViewById(ResourceIds.getId("entrybar"))).addView(entry);
			denoGridView = (MyGridView) entry.findViewById(ResourceIds.getId("deno_grid"));
			denoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					selectDeno(position);
				}
			});
		} else {
			typeTV = (TextView) view.findViewById(ResourceIds.getId("card_type")).findViewById(android.R.id.text1);
			denoTV = (TextView) view.findViewById(ResourceIds.getId("card_deno")).findViewById(android.R.id.text1);
			view.findViewById(ResourceIds.getId("card_type")).findViewById(ResourceIds.getId("spr"))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity().mActivity).setItems(descs, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									selectType(which);
								}
							}).show();
						}
					});
			view.findViewById(ResourceIds.getId("card_deno")).findViewById(ResourceIds.getId("spr"))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity().mActivity).setItems(
									(String[]) yuanList().toArray(new String[0]), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											selectDeno(which);
										}
									}).show();
						}
					});
		}
		cardNumET = (EditText) entry.findViewById(ResourceIds.getId("card_num")).findViewById(ResourceIds.getId("et"));
		cardPwdET = (EditText) entry.findViewById(ResourceIds.getId("card_pwd")).findViewById(ResourceIds.getId("et"));
		((TextView) entry.findViewById(ResourceIds.getId("pay_tip"))).setText(StringUtils.formatPrice(mPayRequest.fee, "元"));
		entry.findViewById(ResourceIds.getId("pay_btn")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cardPay();
			}
		});
		selectType(0);
	}

	private List yuanList() {
		List yuan = new ArrayList();
		for (Object fen : (List) denoLists.get(typeIndex))
			yuan.add(Integer.parseInt((String) fen) / 100 + "元");
		return yuan;
	}

	final void selectType(int index) {
		typeIndex = index;
		if (AppConfig.useAltLayout)
			denoGridView.setAdapter(new PayTypeAdapter(getActivity(), yuanList()));
		else
			typeTV.setText(((String[]) cards.get(index))[((String[]) cards.get(index)).length - 1]);
		selectDeno(0);
	}

	final void selectDeno(int index) {
		denoIndex = index;
		if (AppConfig.useAltLayout)
			((PayTypeAdapter) denoGridView.getAdapter()).setCurIndex(index);
		else
			denoTV.setText((String) yuanList().get(index));
	}

	final void cardPay() {
		String cardNo = EditTextUtils.getInputText(cardNumET);
		String pwd = EditTextUtils.getInputText(cardPwdET);
		final int deno = Integer.parseInt((String) ((List) denoLists.get(typeIndex)).get(denoIndex));
		ResourceHelper.init(getActivity().mActivity);
		String error = TextUtils.isEmpty(cardNo) ? "pay_pleast_input_id" : TextUtils.isEmpty(pwd) ? "pay_pleast_input_pwd"
				: deno < mPayRequest.fee ? "pay_charge_not_support" : null;
		if (error != null) {
			Toast.makeText(getActivity().mActivity, ResourceHelper.getString(error), Toast.LENGTH_SHORT).show();
			return;
		}
		setCardType((String[]) cards.get(typeIndex));
		mPayRequest.cardId = cardNo;
		mPayRequest.cardPwd = DesProxy.encrypt(pwd, getActivity().RANDOM_KEY); // 卡密需要加密
		mPayRequest.denomination = deno;
		getActivity().cacheCardType = String.valueOf(typeIndex);
		new PaymentLauncher().startPaying(getActivity(), mPayRequest, new PayCallback() {
			@Override
			public void onPayCallBack(Object object) {
				String transId = ((ChargeResult) object).transId;
				PayQueryManager.lastOrderId = transId;
				new PayQueryManager(getActivity()).queryPayResult(mPayRequest.payAccount, transId, null, deno - mPayRequest.fee);
			}
		});
	}
}
