package com.fentenix.openid;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentenix.openid.ui.AccountInfoAdapter;
import com.fentenix.openid.ui.Pay_login_dlg;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

import java.util.ArrayList;

/**
 * 登录框: 选中记住的账户时用其令牌自动登录(isAutoLogin), 改动用户名或密码后改为手动登录
 */
public class LoginDialog implements TextWatcher {
	private ContentDialog dialog;
	private ListView accountList;
	private AccountInfoAdapter adapter;
	private ArrayList<AccountBean> accounts;
	public EditText userNameET;
	public EditText userPwdET;
	public Button loginBtn;
	public Button registerBtn;
	public boolean isAutoLogin = false;
	public String tokenId = "";
	Activity activity;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				select(msg.getData().getInt("selIndex"));
				accountList.setVisibility(View.GONE);
			} else if (msg.what == 2) {
				AccountBean bean = accounts.remove(msg.getData().getInt("delIndex"));
				AccountCacheHelper.getInstance().removeAccount(activity, bean.username);
				adapter.notifyDataSetChanged();
			}
		}
	};

	LoginDialog(final Activity activity, String affiche, ArrayList<AccountBean> accounts, boolean isApplogin) {
		this.activity = activity;
		this.accounts = accounts;
		dialog = new ContentDialog(activity);
		dialog.setCancelable(false);
		dialog.setContentView(Pay_login_dlg.getView(activity));
		((TextView) dialog.findViewById(ResourceIds.getId("titlebar")).findViewById(ResourceIds.getId("t_title"))).setText("用户登录");
		((TextView) dialog.findViewById(Pay_login_dlg.ID_AFFICHE_TXT)).setText(affiche);
		userNameET = (EditText) dialog.findViewById(Pay_login_dlg.ID_USER_NAME);
		userPwdET = (EditText) dialog.findViewById(Pay_login_dlg.ID_USER_PWD);
		loginBtn = (Button) dialog.findViewById(Pay_login_dlg.ID_LOGIN_BTN);
		registerBtn = (Button) dialog.findViewById(Pay_login_dlg.ID_REGISTER_BTN);
		adapter = new AccountInfoAdapter(activity, handler, accounts, isApplogin);
		accountList = (ListView) dialog.findViewById(Pay_login_dlg.ID_ACCOUNT_LIST);
		accountList.setAdapter(adapter);
		dialog.findViewById(Pay_login_dlg.ID_ARROW).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				accountList.setVisibility(accountList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		dialog.findViewById(Pay_login_dlg.ID_FORGET_TXT).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new BindSureDialog(activity, userNameET.getText().toString()).show();
			}
		});
		userNameET.addTextChangedListener(this);
		userPwdET.addTextChangedListener(this);
		if (!accounts.isEmpty()) {
			select(0);
		}
	}

	final void select(int index) {
		AccountBean bean = accounts.get(index);
		userNameET.setText(bean.username);
		userPwdET.setText("");
		tokenId = bean.tokenId;
		isAutoLogin = !TextUtils.isEmpty(tokenId);
	}

	public void afterTextChanged(Editable s) {
		isAutoLogin = false;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public ContentDialog getDialog() {
		return dialog;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		if (dialog.isShowing())
			dialog.dismiss();
	}
}
