/*
 * Builds a full-screen account dialog that shows whether the given user name has a bound phone
 * number, and offers a bind button when it has none. The constructor creates and sizes the dialog
 * and stores the name and number. It then runs initView, which finds the widgets and calls
 * showContent to fill in the text. A bind click hands off to
 * IpayAccountApi.getInstance().bindMobileUI with a BindResultListener, and a cancel click closes
 * the dialog.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fentenix.openid.ui.Account_ui;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public class AccountManagerDialog implements View.OnClickListener
{
	private ContentDialog accountDialog;
	
	private View titlebar;
	
	private TextView titleText;
	
	public TextView accountText=null;
	public Button bindBtn=null;
	public Button cancelBtn=null;
	public String mPhoneN="";
	private int screenWidth=0;
	private int screenHeight=0;
	
	private String mobileStr="";
	private String nameStr="";
	
	public View.OnClickListener cancelListener=new DismissListener(this);
	
	/**
	 * Package-visible so BindResultListener can show its result toasts on this activity.
	 */
	Activity activity;
	
	AccountManagerDialog(Activity activity,String userName,String mobileStr)
	{
		this.accountDialog = new ContentDialog(activity);
		this.accountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.accountDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		// Pixel size of the default display, used below to stretch the dialog window over the
		// whole screen.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		
		this.activity = activity; 
		// Both strings are stored before initView runs, because showContent reads them to choose
		// its message.
		this.mobileStr=mobileStr;
		this.nameStr=userName;
		
		View contentView = Account_ui.getView(activity);
		this.accountDialog.setDialogContent(contentView);
		
		this.accountDialog.getWindow().setLayout(screenWidth, screenHeight);
		
		// Must follow setDialogContent, because initView looks up its widgets in that content
		// view.
		initView(activity, this.accountDialog);
	}
	
	public void bindUi(Activity activity)
	{
		IpayAccountApi.getInstance().bindMobileUI(activity,new BindResultListener(this));
	}
	
	 public void cancel()
	  {
	    // Both checks make a repeated cancel harmless: a dialog that is already hidden is not
	    // dismissed again.
	    if ((this.accountDialog != null) && (this.accountDialog.isShowing()))
	      this.accountDialog.dismiss();
	  }
	
	 public void dismiss()
	  {
	    if (this.accountDialog.isShowing())
	      this.accountDialog.dismiss();
	  }
	 
	 public ContentDialog getDialog()
	  {
	    return this.accountDialog;
	  }
	 
	 public void initView(Activity activity, ContentDialog dialog)
	  {
		  this.titlebar = dialog.findViewById(ResourceIds.getId("titlebar"));
		  this.titleText=(TextView) this.titlebar.findViewById(ResourceIds.getId("t_title"));
		  this.titleText.setText("账户管理");
	    this.accountText = ((TextView)dialog.findViewById(Account_ui.ID_BIND_TXT));
	    this.bindBtn = ((Button)dialog.findViewById(Account_ui.ID_NOW_BIND_BTN));
	    this.bindBtn.setOnClickListener(this);
	    this.cancelBtn = ((Button)dialog.findViewById(Account_ui.ID_CANCEL_BTN));
	    this.cancelBtn.setOnClickListener(this);
	    
	    showContent();
	  }
	 
	 public void onClick(View view)
	  {
	    // Dispatches by view id, so the Account_ui ids must be compile-time constants to serve as
	    // case labels; clicks from any other view are ignored.
	    switch (view.getId())
	    {
	    case Account_ui.ID_NOW_BIND_BTN:
	    	bindUi(activity);
	    	break;
	    case Account_ui.ID_CANCEL_BTN:
	    	cancel();
	    	break;
	    default:
	    	break;
	    }
	  }
	
	public void show(){
		this.accountDialog.show();
	}
	
	public void showContent()
	{
		// TextUtils.isEmpty treats null and an empty string alike, so either counts as no bound
		// number; for a name such as abc, the prompt shows abc in blue and keeps the bind button
		// visible.
		if (TextUtils.isEmpty(mobileStr))
		{
			String str="当前账户<font color=blue>"+nameStr+"</font>未绑定手机号码，请绑定!";
			this.accountText.setText(Html.fromHtml(str));
			this.bindBtn.setVisibility(View.VISIBLE);
			
		}
		else
		{
			// Html.fromHtml renders the font tag as blue text and the br tag as a line break; GONE
			// also removes the bind button from the layout, not just from sight.
			String str="<font color=blue>"+nameStr+"</font>账户绑定的手机号码为："+mobileStr+"<br>其他功能，敬请期待！";
			this.accountText.setText(Html.fromHtml(str));
			this.bindBtn.setVisibility(View.GONE);
		}  
	}
}
