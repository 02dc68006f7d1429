/*
 * Full-screen dialog where the user enters a phone number and requests a verification code. The
 * constructor builds and sizes the dialog and creates a TimeCount. It then runs initView to find
 * the widgets and attach GetVcodeClickListener to the code button. That listener checks the
 * number, starts the timer and asks IpayAccountApi for a code. While the timer runs, TimeCount
 * shows the remaining seconds on the button and keeps it unclickable, then restores it when the
 * count ends.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.openid.ui.Bind_mobile_ui;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public class BindMobileDialog
{
	private View titlebar;
	
	private TextView titleText;
	
	private ContentDialog bindDialog;
	
	public EditText phoneEdit=null;
	public EditText  vCodeEdit=null;
	public Button  vCodeBtn=null;
	public Button bindBtn=null;
	public Button cancelBtn=null;
	public String mPhoneN="";
	private int screenWidth=0;
	private int screenHeight=0;
	
	/**
	 * Read by GetVcodeClickListener for its toasts and for the code request.
	 */
	Activity activity;
	/**
	 * Shared countdown that GetVcodeClickListener starts whenever a valid number requests a code.
	 */
	TimeCount time;
	
	BindMobileDialog(Activity context)
	{
		this.bindDialog = new ContentDialog(context);
		this.bindDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.bindDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		
		this.context = context; 
		
		View contentView = Bind_mobile_ui.getView(context);
		this.bindDialog.setDialogContent(contentView);
		this.bindDialog.getWindow().setLayout(screenWidth, screenHeight);
		
		activity=context;
		// 120000 ms in total with a 1000 ms tick, so the button label counts down from about 120
		// seconds before onFinish resets it.
		time= new TimeCount(120000, 1000);
		
		initView(context, this.bindDialog);
	}
	 private Context context;
	 public View.OnClickListener cancelListener=new CancelListener(this);
	 /**
	  * Field initializers run before the constructor body, so this listener already exists when
	  * initView attaches it, even though it is declared below the constructor.
	  */
	 public View.OnClickListener getVcodeListener=new GetVcodeClickListener(this);
	 
	 final boolean isPwdLegal(Activity activity,String pwd)
	 {
		 boolean legal = true;
		 // Lengths from 2 to 32 characters pass; a 1-character or 33-character value shows a toast
		 // and yields false.
		 if (pwd.length() < 2) {
			 phoneEdit.setText("");
			 toast(activity, "密码太短");
			 legal = false;
		 } else if (pwd.length() > 32) {
			 phoneEdit.setText("");
			 toast(activity, "密码太长");
			 legal = false;
		 }
		 return legal;
	 }
	
	public void dismiss()
	  {
	    // Dismisses only while showing, so CancelListener can fire repeatedly without harm.
	    if (this.bindDialog.isShowing())
	      this.bindDialog.dismiss();
	  }
	
	 public ContentDialog getDialog()
	  {
	    return this.bindDialog;
	  }
	
	 public void initView(Activity activity, ContentDialog dialog)
	  {
		  this.titlebar = dialog.findViewById(ResourceIds.getId("titlebar"));
		  this.titleText=(TextView) this.titlebar.findViewById(ResourceIds.getId("t_title"));
		  this.titleText.setText("绑定手机号码");
	    this.phoneEdit = ((EditText)dialog.findViewById(Bind_mobile_ui.ID_PHONE_NUMBER));
	    this.vCodeEdit = ((EditText)dialog.findViewById(Bind_mobile_ui.ID_VCODE_NUMBER));
	    this.vCodeBtn = ((Button)dialog.findViewById(Bind_mobile_ui.ID_VCODE_BTN));
	    // The code button's listener drives both the phone check and the countdown.
	    this.vCodeBtn.setOnClickListener(this.getVcodeListener);
	    this.bindBtn = ((Button)dialog.findViewById(Bind_mobile_ui.ID_BIND_BTN));
	    this.cancelBtn = ((Button)dialog.findViewById(Bind_mobile_ui.ID_CANCEL_BTN));
	  }
	
	public void show(){
		this.bindDialog.show();
	}
	
	public void toast(Activity activity, String message)
	  {
	    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	  }
	
	class TimeCount extends CountDownTimer
	{
	  public TimeCount(long millisInFuture, long countDownInterval)
	  {
	    super(millisInFuture, countDownInterval);
	  }

	  public void onFinish()
	  {
	    // Runs once the full countdown has elapsed and makes the button usable for a new request.
	    BindMobileDialog.this.vCodeBtn.setText("获取验证码");
	    BindMobileDialog.this.vCodeBtn.setClickable(true);
	  }

	  public void onTick(long millisUntilFinished)
	  {
		  // Set on every tick so a second code cannot be requested mid-countdown; 45300 ms left
		  // shows 45 because the long division truncates.
		  BindMobileDialog.this.vCodeBtn.setClickable(false);
		  BindMobileDialog.this.vCodeBtn.setText(millisUntilFinished / 1000L + "秒");
	  }
	}
}
