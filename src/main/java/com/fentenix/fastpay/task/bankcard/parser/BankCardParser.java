package com.fentenix.fastpay.task.bankcard.parser;

import java.util.ArrayList;
import java.util.Map;

/**
 * 解析 Known_BankCard_CheckList (用户快捷支付过的卡, 每项含 BankName, CardType, CardNo), 取第一张
 */
public final class BankCardParser {
	public static CardInfo parse(ArrayList knownBankCardList) {
		if (knownBankCardList == null || knownBankCardList.isEmpty())
			return null;
		Map card = (Map) knownBankCardList.get(0);
		CardInfo info = new CardInfo();
		info.bankName = String.valueOf(card.get("BankName"));
		info.cardType = String.valueOf(card.get("CardType"));
		info.cardNo = String.valueOf(card.get("CardNo"));
		return info;
	}

	public static final class CardInfo {
		/** 1 借记卡, 2 信用卡 (card_type 数组的序号+1) */
		public String cardType;
		public String bankName;
		public String cardNo;
	}
}
