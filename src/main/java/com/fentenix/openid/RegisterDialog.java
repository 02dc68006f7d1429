/*
 * Builds and holds the quick-registration dialog. The constructor puts the Pay_register_dlg view
 * into a non-cancelable ContentDialog, looks up its widgets and wires three listeners. Those
 * listeners are separate classes that read and write this object's public fields: the widgets, the
 * activity, and the isAgreement, isAgreementClick and isShowPwd flags. These fields are therefore
 * shared state. Callers set the text with the chainable setters and then call show().
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenix.openid.ui.Pay_register_dlg;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

/**
 * 该类主要提供显示快速注册的界面 
 */
public class RegisterDialog {
	public Button registerBtn;
	public Button cancelBtn;
	public EditText userNameET;
	public EditText userPwdET;
	public Button showPwdCheckBox;
	// 初始化使用按钮的状态,默认为协议
	public boolean isAgreement = true;

	// 默认为同意协议
	public boolean isAgreementClick = true;

	/**
	 * Starts as false so the password begins masked. The password visibility listener flips it on
	 * each click.
	 */
	public boolean isShowPwd = false;

	private TextView messageTV;
	private ContentDialog dialog;
	private TextView showPwdText;
	private TextView agreementText;
	public Activity activity;
	public Button agreementCheckBox;
	private View titlebar;
	private TextView title;


	/**
	 * 显示密码
	 */
	public View.OnClickListener pwdCheckBox = new RegisterPwdVisibilityListener(this);
	
	/**
	 * 同意协议
	 */
	public View.OnClickListener agreementListener = new RegisterAgreementListener(this);
	

	/**
	 * 阅读协议
	 */
	public View.OnClickListener treatyListener = new RegisterTreatyListener(this);

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		if (dialog.isShowing())
			dialog.dismiss();
	}

	/**
	 * Reads the whole agreement asset into a buffer sized by available() and decodes it as UTF-8.
	 * On any exception it prints the stack trace and returns an empty string. The treaty listener
	 * calls it to fill its popup.
	 */
	final String readRes() {
		String res = "";
		// The try-with-resources block closes the asset stream even when reading throws.
		try (InputStream inputStream = activity.getResources().getAssets().open("baidugame.txt")) {
			int length = inputStream.available();
			byte[] buffer = new byte[length];
			inputStream.read(buffer);
			Logger.error("res:" + res);
			res = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * The listeners created in field initializers already hold this object. They only touch
	 * widgets when clicked, which happens after this constructor has assigned them.
	 */
	public RegisterDialog(Activity activity) {
		dialog = new ContentDialog(activity);
		this.activity = activity;
		View view = Pay_register_dlg.getView(activity);
		dialog.setCancelable(false);
		dialog.setContentView(view);

		// The title bar and its text view are found by resource name. The title is set to a
		// default prompt at the end of the constructor.
		titlebar = dialog.findViewById(ResourceIds.getId("titlebar"));
		title = (TextView) titlebar.findViewById(ResourceIds.getId("t_title"));

		// 取得按钮等控件的实例
		ResourceHelper.getInstance(activity);
		messageTV = (TextView) dialog.findViewById(ResourceHelper.getId("dlg_tv"));
		registerBtn = (Button) dialog.findViewById(Pay_register_dlg.ID_REGISTER_BTN);
		registerBtn.setEnabled(true);
		cancelBtn = (Button) dialog.findViewById(Pay_register_dlg.ID_CANCEL_BTN);
		userNameET = (EditText) dialog.findViewById(Pay_register_dlg.ID_USER_NAME);
		userPwdET = (EditText) dialog.findViewById(Pay_register_dlg.ID_USER_PWD);
		showPwdCheckBox = (Button) dialog.findViewById(Pay_register_dlg.ID_SHOW_PWD_BTN);
		// 显示密码
		showPwdCheckBox.setOnClickListener(pwdCheckBox);
		showPwdText = (TextView) dialog.findViewById(Pay_register_dlg.ID_SHOW_PWD_TXT);
		// The label and the box share one listener, so tapping either toggles password visibility
		// the same way.
		showPwdText.setOnClickListener(pwdCheckBox);
		// 同意协议
		agreementText = (TextView) dialog.findViewById(Pay_register_dlg.ID_AGREEMENT_TXT);
		// Tapping the agreement label opens the full agreement text. The separate checkbox is what
		// toggles acceptance.
		agreementText.setOnClickListener(treatyListener);
		agreementCheckBox = (Button) dialog.findViewById(Pay_register_dlg.ID_AGREEMENT_BTN);
		agreementCheckBox.setClickable(true);
		agreementCheckBox.setOnClickListener(agreementListener);

		title.setText("提示");
	}

	public ContentDialog getDialog() {
		return dialog;
	}

	/**
	 * Returns this so setMessage and setTitle can be chained before show().
	 */
	public RegisterDialog setMessage(String msg) {
		messageTV.setText(msg);
		return this;
	}

	public RegisterDialog setTitle(String title) {
		this.title.setText(title);
		return this;
	}

}
