/*
 * Non-cancelable prompt with a fixed in-progress title and a message supplied by the caller. Its
 * download and cancel buttons are public fields, so callers attach their own listeners. show and
 * dismiss wrap the dialog.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentenix.openid.ui.DownLoad_ui;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public class DownLoadDialogPrompt
{
	private ContentDialog dialog;
	
	private View titlebar;
	
	private TextView title;
	
	private TextView messageTV;
	
	public Button downLoadBtn;
	
	public Button cancelBtn;
	
	DownLoadDialogPrompt(Activity activity, String message)
	{
		this.dialog=new ContentDialog(activity);
		View contentView= DownLoad_ui.getView(activity);
		// The back key does not close it; only a call to dismiss does.
		this.dialog.setCancelable(false);
		this.dialog.setContentView(contentView);
		this.titlebar=this.dialog.findViewById(ResourceIds.getId("titlebar"));
		this.title=(TextView) this.titlebar.findViewById(ResourceIds.getId("t_title"));
		ResourceHelper.init(activity);
		this.messageTV=(TextView) this.dialog.findViewById(DownLoad_ui.MSG_TXT);
		this.title.setText("正在下载中...");
		this.messageTV.setText(message);
		// No listeners are attached here, so whoever creates the prompt must set them on these
		// buttons.
		this.downLoadBtn=(Button) this.dialog.findViewById(DownLoad_ui.DOWN_BTN);
		this.cancelBtn=(Button) this.dialog.findViewById(DownLoad_ui.CANCEL_BTN);
	}
	
	public void show(){
		dialog.show();
	}
	
	public void dismiss(){
		// Guarded so that dismissing twice is harmless.
		if(dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	public ContentDialog getDialog()
	  {
	    return this.dialog;
	  }

}
