package com.fentenix.pay.mobile.iapppaysecservice.payplugin.creditcard;

import android.text.TextUtils;
import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.cardpay.ShenZhouFuPayHandler;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.protocol.request.PayRequest;

/**
 * 高阳卡支付: 卡类型 gaoyang_cardtype_i = "pcid:pmid:描述", 面值 gaoyang_denomination; 其余同神州付卡支付
 */
public class GaoYangPayHandler extends ShenZhouFuPayHandler {
	public GaoYangPayHandler(BaseTab baseTab, String title, PayAccountItem item, PayRequest request, View layout) {
		super(baseTab, title, item, request, layout);
	}

	@Override
	protected void loadCards() {
		int num = Integer.parseInt(getActivity().mHelper.getString("gaoyang_cardnum", "0"));
		for (int i = 1; i <= num; i++) {
			String card = getActivity().mHelper.getString("gaoyang_cardtype_" + i, "");
			if (!TextUtils.isEmpty(card)) {
				cards.add(card.split(":"));
				denoLists.add(PayConfigHelper.getInstance(getActivity().mActivity).getDenominationList());
			}
		}
	}

	@Override
	protected void setCardType(String[] card) {
		mPayRequest.pcId = card[0];
		mPayRequest.pmId = card[1];
	}
}
