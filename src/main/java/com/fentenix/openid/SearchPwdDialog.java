/*
 * Shows a forgot-password screen for one user as a full-screen ContentDialog and handles its own
 * clicks. The constructor builds the Search_password view, sizes the window to the screen and
 * calls initView. initView finds the widgets, sets this object as their click listener, and lets
 * showContent choose between the bound-mobile form and the no-mobile contact panel. Requesting a
 * code starts a 120-second countdown on the code button and asks IpayAccountApi to send one.
 * Resetting submits the typed code and new password to IpayAccountApi and closes the dialog on
 * success.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.openid.ui.Search_password;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public class SearchPwdDialog implements View.OnClickListener {
	ContentDialog dialog;
	/**
	 * Number shown in the contact panel when the user has no bound mobile.
	 */
	private String phone = "01055501234";
	private Activity activity;

	private ImageView cleanImage;

	private TextView bindText;
	private LinearLayout contentLayout;

	private TextView noBindMText;
	private RelativeLayout noBindLayout;
	private LinearLayout contactLayout;

	private TextView contactPhoneText;
	/**
	 * Holds the password text last read by cleanEdit. resetPwd reads its own local copy instead.
	 */
	private String pwdStr = "";
	private int screenWidth = 0;
	private int screenHeight = 0;
	private String phoneNum = "";
	private String userNameStr = "";
	private String mobileStr = "";
	private TextView restText;

	private EditText pwdEdit;
	private EditText vcodeEdit;

	private Button resetPwdBtn;
	private Button vcodeBtn;
	/**
	 * Set from the callback of a successful code request. resetPwd sends the code the user typed,
	 * not this value.
	 */
	String vcodeStrPwd = "";

	/**
	 * Created once in the constructor and started again on each code request.
	 */
	private TimeCount time;

	private View titlebar;
	private TextView titleText;

	/**
	 * 构造函数
	 */
	public SearchPwdDialog(Activity activity, String userName, String mobile) {
		this.activity = activity;
		this.userNameStr = userName;
		this.mobileStr = mobile;
		// Screen size from the default display, used to stretch the dialog window over the whole
		// screen.
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		dialog = new ContentDialog(activity);
		// A window feature must be requested before content is set, which is why this call comes
		// before setDialogContent.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		View view = Search_password.getView(activity);
		dialog.setDialogContent(view);
		dialog.getWindow().setLayout(screenWidth, screenHeight);
		// 120000 ms in total with 1000 ms ticks gives a 120-second countdown that updates once a
		// second.
		time = new TimeCount(120000, 1000);

		initView(dialog);
	}

	/**
	 * 判断密码长度
	 */
	private boolean isPwdLegal(Activity context, String pwdStr) {
		// Accepts lengths from 2 to 32 inclusive. For example, a 1- or 33-character password
		// clears the field, shows a toast and returns false.
		if (pwdStr.length() < 2) {
			pwdEdit.setText("");
			Toast.makeText(context, "密码太短", Toast.LENGTH_SHORT).show();
			return false;
		} else if (pwdStr.length() > 32) {
			pwdEdit.setText("");
			Toast.makeText(context, "密码太长", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 清空输入栏
	 */
	public void cleanEdit() {
		// Saves the current text into the pwdStr field and clears the field only when it is not
		// empty.
		pwdStr = pwdEdit.getEditableText().toString();
		if (!TextUtils.isEmpty(pwdStr)) {
			pwdEdit.setText("");
		}
	}

	public void dismiss() {
		if (dialog.isShowing())
			dialog.dismiss();
	}

	/**
	 * 获取验证码
	 */
	public void getPwdVcode(final Activity context) {
		// Uses the mobile number passed to the constructor. This local variable hides the phoneNum
		// field.
		String phoneNum = mobileStr;
		// The countdown starts before the request is sent, so the button is locked for 120 seconds
		// whether or not the request succeeds.
		time.start();
		IpayAccountApi.getInstance().searchPwdVcode(context, userNameStr, phoneNum,
				new BindMobileCallback() {

					@Override
					public void onCallBack(int status, String operate_code) {
						// On success the returned code is kept in vcodeStrPwd. Either way the user
						// only sees a toast.
						if (status == RETCODE_SUCCESS) {
							vcodeStrPwd = operate_code;
							Toast.makeText(context, "获取验证码成功！", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, "获取验证码失败！", Toast.LENGTH_SHORT).show();
						}
					}
				});

	}

	/**
	 * 初始化控件
	 */
	public void initView(ContentDialog dialog) {
		titlebar = dialog.findViewById(Search_password.ID_TITLE);
		titleText = (TextView) titlebar.findViewById(ResourceIds.getId("t_title"));
		titleText.setText("忘记密码");
		restText = (TextView) dialog.findViewById(Search_password.ID_REST_TXT);
		pwdEdit = (EditText) dialog.findViewById(Search_password.ID_NEW_PWD_EDIT);
		vcodeEdit = (EditText) dialog.findViewById(Search_password.ID_VCODE_EDIT);
		resetPwdBtn = (Button) dialog.findViewById(Search_password.ID_RESET_BTN);
		// All three clickable widgets share this object as their listener, and onClick dispatches
		// on the view id.
		resetPwdBtn.setOnClickListener(this);
		vcodeBtn = (Button) dialog.findViewById(Search_password.ID_VCODE_BTN);
		vcodeBtn.setOnClickListener(this);
		cleanImage = (ImageView) dialog.findViewById(Search_password.ID_CLEAN_IMG);
		cleanImage.setOnClickListener(this);

		bindText = (TextView) dialog.findViewById(Search_password.ID_BIND_TXT);
		contentLayout = (LinearLayout) dialog.findViewById(Search_password.ID_CONTENT);
		noBindLayout = (RelativeLayout) dialog.findViewById(Search_password.ID_NO_BIND);
		contactLayout = (LinearLayout) dialog.findViewById(Search_password.ID_CONTACT);
		noBindMText = (TextView) dialog.findViewById(Search_password.ID_NO_BIND_TXT);
		// Must stay last, because showContent uses the layouts and texts looked up above.
		showContent();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case Search_password.ID_RESET_BTN:
			resetPwd(activity);

			break;
		case Search_password.ID_CLEAN_IMG:
			cleanEdit();
			break;
		case Search_password.ID_VCODE_BTN:
			getPwdVcode(activity);
			break;

		default:
			break;
		}
	}

	/**
	 * 重置密码
	 */
	public void resetPwd(final Activity activity) {
		// An empty code is rejected first. A non-empty code with a password outside 2 to 32
		// characters gets the length toast from isPwdLegal. An empty password also gets the
		// empty-password toast after that.
		String vcodeStr = vcodeEdit.getEditableText().toString();
		String pwdStr = pwdEdit.getEditableText().toString();
		if (!TextUtils.isEmpty(vcodeStr)) {
			if (isPwdLegal(activity, pwdStr)) {
				// The request is sent only when both checks pass. On success the callback closes
				// the dialog; on failure it only shows a toast and leaves the inputs as they are.
				IpayAccountApi.getInstance().setNewPwd(activity, userNameStr, pwdStr, vcodeStr,
						new IAccountCallback() {

							@Override
							public void onCallBack(int status, String operate_code,
									int bind_status) {
								if (status == RETCODE_SUCCESS) {
									Toast.makeText(activity, "恭喜您！设置新密码成功！",
											Toast.LENGTH_SHORT).show();
									dialog.dismiss();
								} else {
									Toast.makeText(activity, "设置新密码失败！", Toast.LENGTH_SHORT)
											.show();
								}
							}
						});
			} else if (TextUtils.isEmpty(pwdStr)) {
				Toast.makeText(activity, "密码不能为空！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, "验证码输入不正确！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 展示
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * 判断展示内容样式
	 */
	public void showContent() {
		// A non-empty mobile shows the reset form, with the user name in blue through
		// Html.fromHtml. Otherwise the form is hidden and the no-mobile and contact panels are
		// shown.
		if (!TextUtils.isEmpty(mobileStr)) {
			String str = "<font color=blue>" + userNameStr + "</font>绑定的手机号码为：" + mobileStr;
			bindText.setText(Html.fromHtml(str));
			contentLayout.setVisibility(View.VISIBLE);
			noBindLayout.setVisibility(View.GONE);
			contactLayout.setVisibility(View.GONE);
		} else {
			String str = "<font color=blue>" + userNameStr + "</font>未绑定手机号码";
			noBindMText.setText(Html.fromHtml(str));
			contentLayout.setVisibility(View.GONE);
			noBindLayout.setVisibility(View.VISIBLE);
			contactLayout.setVisibility(View.VISIBLE);
			// contactPhoneText is only looked up in this branch, so it stays null when a mobile is
			// bound.
			contactPhoneText = (TextView) contactLayout
					.findViewById(Search_password.ID_CONTACT_PHONE_TXT);
			contactPhoneText.setText(phone);
		}
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		/**
		 * When the countdown ends, restores the button label and makes the button clickable again.
		 */
		@Override
		public void onFinish() {// 计时完毕时触发
			vcodeBtn.setText("获取验证码");
			vcodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			vcodeBtn.setClickable(false);
			vcodeBtn.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
