package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public final class MessageDialogBuilder {
	
	private ContentDialog dialog;
	
	private View titleBar;
	private TextView titleText;
	private TextView messageView;
	private Button sureButton;

	public MessageDialogBuilder(Activity c) {
		this.dialog = new ContentDialog(c);
        //添加dialog布局
        {
        	FrameLayout Layout1 = new FrameLayout(c);
            ContentDialog contentdialog=this.dialog;
        	
        	Layout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        	
        	LinearLayout llv1=new LinearLayout(c);
        	Layout1.addView(llv1);
           int  dialogW2=DensityUtil.dpToPx(320, c);
        	int  dialogW= DensityUtil.dpToPx(280, c);
        	llv1.setLayoutParams(AppConfig.useWideLayout ? new FrameLayout.LayoutParams(dialogW2, LayoutParams.WRAP_CONTENT):new FrameLayout.LayoutParams(dialogW, LayoutParams.WRAP_CONTENT));
        	   
        	llv1.setOrientation(LinearLayout.VERTICAL);
        	llv1.setBackgroundDrawable(BackgroundDrawables.dialogBackground(c));
        	llv1.setMinimumWidth(dialogW);
        	{//添加titlebar
        		FrameLayout Layout11=new FrameLayout(c);
        		ResourceHelper.init(c);
        		Layout11.setId(ResourceHelper.getId("titlebar"));
        	    Layout11.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                Layout11.addView(TitleBarLayout.createTitleBar(c));
        	    llv1.addView(Layout11);
        	}
        	{//添加content
        		TextView text1=new TextView(c);
        		ResourceHelper.init(c);
        		text1.setId(ResourceHelper.getId("dlg_tv"));
        		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        		text1.setLayoutParams(lp);
        		int p =DensityUtil.dpToPx(10, c);
        		int tp =DensityUtil.dpToPx(15, c);
        		lp.setMargins(p, tp, p, 0);
        		
        		text1.setTextColor(Color.parseColor("#575757"));
        		text1.setTextSize(15);
        		llv1.addView(text1);
        	}
        	{//添加button
    	    	Button Button1=new Button(c);
    	    	ResourceHelper.init(c);
    	    	Button1.setId(ResourceHelper.getId("dlg_sure"));
        		int w=DensityUtil.dpToPx(150, c);
        		int h=DensityUtil.dpToPx(40, c);
        		
        		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(w, h);
        		
        		int p=DensityUtil.dpToPx(10, c);
        		lp.gravity = Gravity.CENTER_HORIZONTAL;
        		lp.setMargins(p, p, p, p);
        		Button1.setLayoutParams(lp);
        		ResourceHelper.init(c);
        		Button1.setText(ResourceHelper.getString("pay_btn_sure", new Object[0]));
        		Button1.setBackgroundDrawable(ButtonDrawables.sureButtonBackground(c));
        		Button1.setTextColor(Color.parseColor("#cc6600"));
        		p=DensityUtil.dpToPx(7, c);
        		Button1.setPadding(p, p, p, p);
        		Button1.setTextSize(20);
        		llv1.addView(Button1);
        	}
        	
        	
            contentdialog.setContentView(Layout1);
            
        }
        
        //find关联的控件
        {
        	titleBar=this.dialog.findViewById(ResourceIds.getId("titlebar"));
        	titleText=(TextView) titleBar.findViewById(ResourceIds.getId("t_title"));
        	ResourceHelper.init(c);
            messageView = (TextView) this.dialog.findViewById(ResourceHelper.getId("dlg_tv"));
            ResourceHelper.init(c);
            sureButton = (Button) this.dialog.findViewById(ResourceHelper.getId("dlg_sure"));
        }
        
		titleText.setText("提示");
		sureButton.setOnClickListener(new SureButtonListener(this, dialog));
	}

	public final MessageDialogBuilder setOnSureListener(View.OnClickListener onClick) {
		DialogButtonListener listener = DialogButtonListener.wrap(onClick);
		listener.setDialog(dialog);
		sureButton.setOnClickListener(listener);
		return this;
	}

	public final MessageDialogBuilder setMessage(String msg) {
		messageView.setText(msg);
		return this;
	}

	public final MessageDialogBuilder setSureButton(String sureText, View.OnClickListener onClick) {
		DialogButtonListener listener = DialogButtonListener.wrap(onClick);
		listener.setDialog(dialog);
		sureButton.setText(sureText);
		sureButton.setOnClickListener(listener);
		return this;
	}

	public final void show() {
		dialog.show();
	}

	public final MessageDialogBuilder setNotCancelable() {
		dialog.setCancelable(false);
		return this;
	}
}
