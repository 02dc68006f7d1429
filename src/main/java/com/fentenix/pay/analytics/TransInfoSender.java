package com.fentenix.pay.analytics;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * 交易记录: 每笔以一行json追加到应用目录的"pay_trans"文件, 等待上报
 */
public final class TransInfoSender {
	private static final String TRANS_FILE = "pay_trans";

	/** 记录直接追加到文件, 无需准备 */
	public static void init(PayActivity activity) {
	}

	public static void save(PayActivity activity, TransInfo info) {
		try {
			JSONObject json = new JSONObject();
			json.put("TransFlag", info.transFlag).put("AppUseSeq", info.appUseSeq).put("WaresID", info.waresId)
					.put("ChargePoint", info.chargePoint).put("ACID", info.acid).put("TransSeq", info.transSeq)
					.put("Result", info.result).put("LocalPricing", info.localPricing).put("TailData", info.tailData)
					.put("HasTailData", info.hasTailData).put("FeePolicy", info.feePolicy)
					.put("FinalPrice", info.finalPrice).put("PayType", info.payType);
			FileOutputStream out = activity.mActivity.openFileOutput(TRANS_FILE, Context.MODE_APPEND);
			try {
				out.write((json.toString() + "\n").getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Logger.log("TransInfoSender", "save()", e.toString());
		}
	}
}
