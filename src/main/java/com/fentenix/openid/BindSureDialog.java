/*
 * Non-cancelable dialog that asks the user to confirm an account name, prefilled from the
 * constructor, before a password lookup. NextClickListener reads the name, closes this dialog and
 * calls getBindMobile, which asks IpayAccountApi for the bound number. MobileLookupCallback then
 * stores that number in mobileStr and opens a SearchPwdDialog, kept in searchPwdDialog.
 * CancelClickListener only closes the dialog.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenix.openid.ui.Bind_sure_dialog;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

/**绑定账户是说用户的账户名是否正确
 * 
 *
 */
public class BindSureDialog
{
	private ContentDialog dialog;
	
	private View titlebar;
	
	private TextView title;
	
	private TextView messageTV;
	
	private View.OnClickListener nextListener;
	
	private View.OnClickListener cancelListener;
	
	public EditText userNameET;
	
	public Button nextBtn;
	
	public Button cancelBtn;
	
	public Activity activity;
	
	String mobileStr="";
	
	public BindSureDialog(Activity ctx,String userName){
		this.nextListener=new NextClickListener(this);
		this.cancelListener=new CancelClickListener(this);
		this.dialog=new ContentDialog(ctx);
		this.activity=ctx;
		
		View contentView= Bind_sure_dialog.getView(ctx);
		
		// The back key cannot close it, so only the two buttons end the dialog.
		this.dialog.setCancelable(false);
		this.dialog.setContentView(contentView);
		this.titlebar=this.dialog.findViewById(ResourceIds.getId("titlebar"));
		this.title=(TextView) this.titlebar.findViewById(ResourceIds.getId("t_title"));
		// Initialized with this activity just before ResourceHelper resolves the message view id
		// on the next line.
		ResourceHelper.init(ctx);
		this.messageTV=(TextView) this.dialog.findViewById(ResourceHelper.getId("dlg_tv"));
		
		userNameET=(EditText) this.dialog.findViewById(Bind_sure_dialog.ID_USER_NAME_EDIT);
		userNameET.setText(userName);
		// Places the cursor after the prefilled name so the user can edit it straight away.
		userNameET.setSelection(userName.length());
		
		this.nextBtn=(Button) this.dialog.findViewById(Bind_sure_dialog.ID_SURE_BTN);
		this.nextBtn.setOnClickListener(this.nextListener);
		
		this.cancelBtn=(Button) this.dialog.findViewById(Bind_sure_dialog.ID_CANCEL_BTN);
		this.cancelBtn.setOnClickListener(this.cancelListener);
		
		this.title.setText("找回密码");
		
	}
	
	public void show(){
		dialog.show();
	}
	
	public void dismiss(){
		if(dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	public ContentDialog getDialog()
	  {
	    return this.dialog;
	  }
	
	/**
	 * Returns this so calls can be chained, as in setTitle(t).setMessage(m).
	 */
	public BindSureDialog setMessage(String message)
	  {
	    this.messageTV.setText(message);
	    return this;
	  }
	
	public BindSureDialog setTitle(String titleText)
	  {
	    this.title.setText(titleText);
	    return this;
	  }
	
	final String getBindMobile(String userName){
		// MobileLookupCallback writes mobileStr and opens the SearchPwdDialog when the lookup
		// reports back.
		IpayAccountApi.getInstance().searchBindMobile(activity, userName,new MobileLookupCallback(this, userName));
		return mobileStr;
	}
	
	/**
	 * Assigned by MobileLookupCallback to the dialog it opens.
	 */
	SearchPwdDialog searchPwdDialog;
}
