package com.fentenix.openid;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 本机账户缓存, 最近登录的在最前; 加密保存在openid_accounts中
 */
public class AccountCacheHelper {
	private static AccountCacheHelper instance = new AccountCacheHelper();

	public static AccountCacheHelper getInstance() {
		return instance;
	}

	public ArrayList<AccountBean> getAccountList(Context context) {
		ArrayList<AccountBean> list = new ArrayList<AccountBean>();
		try {
			JSONArray array = new JSONArray(new PrefHelper(context, "openid_accounts").getSecureString("accounts", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONArray item = array.getJSONArray(i);
				list.add(new AccountBean(item.getString(0), item.getString(1), item.getString(2)));
			}
		} catch (JSONException e) {
			Logger.error(e.toString());
		}
		return list;
	}

	private void save(Context context, ArrayList<AccountBean> list) {
		JSONArray array = new JSONArray();
		for (AccountBean bean : list) {
			array.put(new JSONArray().put(bean.username).put(bean.uid).put(bean.tokenId));
		}
		new PrefHelper(context, "openid_accounts").putSecureString("accounts", array.toString());
	}

	public void addOrUpdateAccount(Context context, String userName, String uid, String tokenId) {
		ArrayList<AccountBean> list = remove(context, userName);
		list.add(0, new AccountBean(userName, uid, tokenId));
		save(context, list);
	}

	public void removeAccount(Context context, String userName) {
		save(context, remove(context, userName));
	}

	private ArrayList<AccountBean> remove(Context context, String userName) {
		ArrayList<AccountBean> list = getAccountList(context);
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).username.equals(userName)) {
				list.remove(i);
			}
		}
		return list;
	}

	/** 令牌失效: 保留账户, 去掉其令牌 */
	public void removeTokenId(Context context, String tokenId) {
		ArrayList<AccountBean> list = getAccountList(context);
		for (AccountBean bean : list) {
			if (bean.tokenId.equals(tokenId)) {
				bean.tokenId = "";
			}
		}
		save(context, list);
	}
}
