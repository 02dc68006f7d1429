/*
 * Builds a one-button notice dialog in code, with a title bar, a message and a centred sure button
 * inside a ContentDialog. The constructor builds and installs the view tree, then finds the title
 * text, message view and button by id for the chainable setters. By default the sure button only
 * dismisses the dialog. A listener passed to setOnSureListener or setSureButton is wrapped, so the
 * dialog is dismissed before that listener runs.
 */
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

	/**
	 * Every view is created with an id from ResourceHelper so it can be looked up again once the
	 * content is installed.
	 */
	public MessageDialogBuilder(Activity c) {
		this.dialog = new ContentDialog(c);
        //添加dialog布局
        {
        	FrameLayout root = new FrameLayout(c);
        	
        	root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        	
        	LinearLayout panel=new LinearLayout(c);
        	root.addView(panel);
           int  wideDialogW=DensityUtil.dpToPx(320, c);
        	int  dialogW= DensityUtil.dpToPx(280, c);
        	// AppConfig.useWideLayout picks a 320 dp panel instead of 280 dp. The minimum width
        	// set below stays 280 dp in both cases.
        	panel.setLayoutParams(AppConfig.useWideLayout ? new FrameLayout.LayoutParams(wideDialogW, LayoutParams.WRAP_CONTENT):new FrameLayout.LayoutParams(dialogW, LayoutParams.WRAP_CONTENT));
        	   
        	panel.setOrientation(LinearLayout.VERTICAL);
        	panel.setBackgroundDrawable(BackgroundDrawables.dialogBackground(c));
        	panel.setMinimumWidth(dialogW);
        	{//添加titlebar
        		FrameLayout titleFrame=new FrameLayout(c);
        		ResourceHelper.init(c);
        		titleFrame.setId(ResourceHelper.getId("titlebar"));
        	    titleFrame.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                titleFrame.addView(TitleBarLayout.createTitleBar(c));
        	    panel.addView(titleFrame);
        	}
        	{//添加content
        		TextView messageText=new TextView(c);
        		ResourceHelper.init(c);
        		messageText.setId(ResourceHelper.getId("dlg_tv"));
        		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        		messageText.setLayoutParams(lp);
        		int p =DensityUtil.dpToPx(10, c);
        		int tp =DensityUtil.dpToPx(15, c);
        		// lp was already handed to the view, so margins set on the same object still
        		// apply: 10 dp on each side and 15 dp on top.
        		lp.setMargins(p, tp, p, 0);
        		
        		messageText.setTextColor(Color.parseColor("#575757"));
        		messageText.setTextSize(15);
        		panel.addView(messageText);
        	}
        	{//添加button
    	    	Button button=new Button(c);
    	    	ResourceHelper.init(c);
    	    	button.setId(ResourceHelper.getId("dlg_sure"));
        		// The button is a fixed 150 by 40 dp, centred by gravity, with 10 dp margins on
        		// all four sides that also space it from the message above.
        		int w=DensityUtil.dpToPx(150, c);
        		int h=DensityUtil.dpToPx(40, c);
        		
        		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(w, h);
        		
        		int p=DensityUtil.dpToPx(10, c);
        		lp.gravity = Gravity.CENTER_HORIZONTAL;
        		lp.setMargins(p, p, p, p);
        		button.setLayoutParams(lp);
        		ResourceHelper.init(c);
        		button.setText(ResourceHelper.getString("pay_btn_sure"));
        		button.setBackgroundDrawable(ButtonDrawables.sureButtonBackground(c));
        		button.setTextColor(Color.parseColor("#cc6600"));
        		p=DensityUtil.dpToPx(7, c);
        		button.setPadding(p, p, p, p);
        		button.setTextSize(20);
        		panel.addView(button);
        	}
        	
        	
            // Installed before the lookups below, so findViewById can reach these views.
            this.dialog.setContentView(root);
            
        }
        
        //find关联的控件
        {
        	titleBar=this.dialog.findViewById(ResourceIds.getId("titlebar"));
        	// Expects the title bar view to contain a TextView with the t_title id, or the setText
        	// below throws.
        	titleText=(TextView) titleBar.findViewById(ResourceIds.getId("t_title"));
        	ResourceHelper.init(c);
            messageView = (TextView) this.dialog.findViewById(ResourceHelper.getId("dlg_tv"));
            ResourceHelper.init(c);
            sureButton = (Button) this.dialog.findViewById(ResourceHelper.getId("dlg_sure"));
        }
        
		titleText.setText("提示");
		// Default behaviour: the base click dismisses the dialog and nothing more runs.
		sureButton.setOnClickListener(new SureButtonListener(this, dialog));
	}

	/**
	 * Keeps the current button text. An existing DialogButtonListener is reused, and its dialog is
	 * reset to this one.
	 */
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

	/**
	 * The Back key no longer cancels the dialog, so the sure button becomes the way to close it.
	 */
	public final MessageDialogBuilder setNotCancelable() {
		dialog.setCancelable(false);
		return this;
	}
}
