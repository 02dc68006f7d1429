/*
 * Builds the phone-binding screen in code and returns it as a white, full-screen FrameLayout. That
 * FrameLayout holds one vertical column. The column has the title bar from Bind_titlebar, an
 * explanation text, a phone-number row and a verification-code row, then the bind and cancel
 * buttons. Each size goes through DensityUtil.toPx with the activity. The caller attaches click
 * handlers and reads input by passing the ID constants below to findViewById on the returned view.
 */
package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 绑定手机的绑定界面
 *
*/
public class Bind_mobile_ui {

	/**
	 * Fixed ids for the widgets a caller needs to reach; they must not clash with other ids in the
	 * same view tree, or findViewById can return the wrong widget.
	 */
	public static final int ID_PHONE_NUMBER = 0x881;
	public static final int ID_VCODE_NUMBER = 0x882;
	public static final int ID_VCODE_BTN = 0x883;
	public static final int ID_BIND_BTN = 0x884;
	public static final int ID_CANCEL_BTN = 0x885;

	
	/**
	 * Every call creates a new, unshared tree of views, so listeners must be attached to the tree
	 * actually shown.
	 */
	public static View getView(Activity activity){
		int heightPx = DensityUtil.toPx(60, activity);//title height
		int leftMargin = DensityUtil.toPx(10, activity);//content padding
		int dialogHeight = DensityUtil.toPx(280, activity);
		int dialogWidth = DensityUtil.toPx(280, activity);
		int editHeight = DensityUtil.toPx(30, activity);
		int textHeight = DensityUtil.toPx(20, activity);
		int textWidth = DensityUtil.toPx(50, activity);
		int editOffset = DensityUtil.toPx(70, activity);
		int phonePaddingLeft = DensityUtil.toPx(85, activity);
		int vcodeBtnWidth = DensityUtil.toPx(88, activity);
		int verifyEditHeight = DensityUtil.toPx(38, activity);
		int btnHeight = DensityUtil.toPx(40, activity);
		int btnPadding = DensityUtil.toPx(7, activity);
		int spaceHeight = DensityUtil.toPx(3, activity);
		int seperatorHeight = DensityUtil.toPx(5, activity);
		
	
		// The root fills its parent and supplies the white background; the column added next only
		// wraps its content in height.
		FrameLayout parent = new FrameLayout(activity);
		parent.setLayoutParams(new ViewGroup.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
		LinearLayout dialogLayout = new LinearLayout(activity);
		parent.setBackgroundColor(Color.WHITE);
		parent.addView(dialogLayout);
		FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		dialogLayout.setLayoutParams(dialogParams);
		
		dialogLayout.setOrientation(LinearLayout.VERTICAL);
		// The column fills the root's width but never shrinks below dialogWidth (280 before
		// conversion).
		dialogLayout.setMinimumWidth(dialogWidth);
		
		FrameLayout titleBarContainer = new FrameLayout(activity);
		ResourceHelper.getInstance(activity);
		// Bind_titlebar also gives its own root this same "titlebar" id; a lookup of that id from
		// the root finds this container first, because ViewGroup checks itself before its
		// children.
		titleBarContainer.setId(ResourceHelper.getId("titlebar"));
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		titleBarContainer.setLayoutParams(titleParams);
		titleBarContainer.addView(Bind_titlebar.getView(activity));
		dialogLayout.addView(titleBarContainer);
		
		LinearLayout contentLayout=new LinearLayout(activity);
		LinearLayout.LayoutParams contentParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Side margins of leftMargin and a top gap of textHeight (20 before conversion) separate
		// the content from the title bar.
		contentParams.setMargins(leftMargin, textHeight , leftMargin, 0);
		contentLayout.setLayoutParams(contentParams);
		dialogLayout.addView(contentLayout);
		
		TextView text= new TextView(activity);
		LinearLayout.LayoutParams textParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.setMargins(0,0, leftMargin, seperatorHeight);
		text.setLayoutParams(textParams);
		text.setText("绑定手机可以提高账号安全性！并且随时通过绑定的手机号码取回密码。");
		text.setTextColor(Color.BLACK);
		text.setTextSize(16);
		contentLayout.addView(text);
		
		
		  // In this row a RelativeLayout overlays the label and the code button on top of the
		  // phone field, instead of placing them side by side.
		  RelativeLayout phoneLayout= new RelativeLayout(activity);
		 RelativeLayout.LayoutParams phoneParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 phoneLayout.setLayoutParams(phoneParams);
		  contentLayout.addView(phoneLayout);
		  
		  
		  // The field is added before the label and button so that they draw above it, since
		  // RelativeLayout draws children in the order they were added.
		  EditText editText= new EditText(activity);
		  editText.setId(ID_PHONE_NUMBER);
		  RelativeLayout.LayoutParams edittextParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,btnHeight);
		  // -1 is RelativeLayout.TRUE; all three children of the row are centred vertically, so
		  // they line up on one axis.
		  edittextParams.addRule (RelativeLayout.CENTER_VERTICAL, -1);
		  editText.setLayoutParams(edittextParams);
		  editText.setHint("请输入您的手机号码");
		  editText.setTextSize(14);
		  // The text padding keeps typing clear of the overlays: 85 on the left clears the label,
		  // which starts at margin 10, and 88 on the right matches the button's fixed width.
		  editText.setPadding(phonePaddingLeft, 0, vcodeBtnWidth, 0);
		  editText.setSingleLine();
		  // TYPE_CLASS_PHONE asks the system for a phone-number keyboard.
		  editText.setInputType(InputType.TYPE_CLASS_PHONE);
		  editText.setBackgroundDrawable(BackgroundDrawables.getEditTextBackground(activity));
		  phoneLayout.addView(editText);
		  
		  TextView textView= new TextView(activity);
		  RelativeLayout.LayoutParams textViewParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		   // The one-argument addRule sets the rule to TRUE, just like the explicit -1 form.
		   textViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		   textViewParams.addRule (RelativeLayout.CENTER_VERTICAL, -1);
		   textViewParams.setMargins(leftMargin, 0, 0, 0);
		   textView.setLayoutParams(textViewParams);
		   textView.setText("本机号码:");
		   textView.setTextColor(Color.parseColor("#444444"));
		   textView.setTextSize(16);
		   phoneLayout.addView(textView);
		   
		   Button btn= new Button(activity);
		   btn.setId(ID_VCODE_BTN);
		   RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,btnHeight);
		   btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		   btnParams.addRule (RelativeLayout.CENTER_VERTICAL, -1);
		   btn.setLayoutParams(btnParams);
		   btn.setBackgroundDrawable(ButtonDrawables.getCodeButton(activity));
		   btn.setTextColor(Color.WHITE);
		   btn.setText("获取验证码");
		   btn.setTextSize(12);
		   // The button is fixed at vcodeBtnWidth so that it stays exactly over the right padding
		   // reserved in the phone field.
		   btn.setWidth(vcodeBtnWidth);
		   phoneLayout.addView(btn);
		   
		   // The code row uses the same overlay pattern as the phone row, but with a taller field
		   // (verifyEditHeight) and no button.
		   RelativeLayout verifyLayout= new RelativeLayout(activity);
		   RelativeLayout.LayoutParams verifyParams= new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		   verifyLayout.setLayoutParams(verifyParams);
		   contentLayout.addView(verifyLayout);
		
		   
		   EditText editText2= new EditText(activity);
		   editText2.setId(ID_VCODE_NUMBER);
		   RelativeLayout.LayoutParams edittextParams2= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, verifyEditHeight);
		   edittextParams2.addRule (RelativeLayout.CENTER_VERTICAL, -1);
		   editText2.setLayoutParams(edittextParams2);
		   editText2.setHint("请输入6位短信验证码");
		   editText2.setTextSize(14);
		   // A left padding of editOffset (70 before conversion) keeps the code text clear of the
		   // "验证码:" label, which is drawn over the field.
		   editText2.setPadding(editOffset, 0, 0, 0);
		   editText2.setSingleLine();
		   // setRawInputType sets a numeric keyboard class without changing the field's other
		   // input state.
		   editText2.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		   editText2.setBackgroundDrawable(BackgroundDrawables.getEditTextBackground(activity));
		   verifyLayout.addView(editText2);
		   
		   TextView textView2= new TextView(activity);
		   RelativeLayout.LayoutParams textViewParams2= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		   textViewParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		   textViewParams2.addRule (RelativeLayout.CENTER_VERTICAL, -1);
		   textViewParams2.setMargins(leftMargin, 0, 0, 0);
		   textView2.setLayoutParams(textViewParams2);
		   textView2.setText("验证码:");
		   textView2.setTextColor(Color.parseColor("#444444"));
		   textView2.setTextSize(16);
		   verifyLayout.addView(textView2);
		   
		   // The bind button is added to the outer column, not to contentLayout, so its side
		   // margins are measured from the column edge.
		   Button btnBind=new Button(activity);
			btnBind.setId(ID_BIND_BTN);
			android.widget.LinearLayout.LayoutParams bindParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					btnHeight);
			bindParams.setMargins(leftMargin, leftMargin, leftMargin, 0);
			btnBind.setLayoutParams(bindParams);
			btnBind.setText("现在绑定");
			btnBind.setBackgroundDrawable(ButtonDrawables.getPrimaryButton(activity));
			btnBind.setTextColor(Color.parseColor("#E6941A"));
			btnBind.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
			btnBind.setTextSize(20);
			dialogLayout.addView(btnBind);
			
			Button cancleBtn= new Button(activity);
			cancleBtn.setId(ID_CANCEL_BTN);
			android.widget.LinearLayout.LayoutParams cancelParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, btnHeight);
			// The bottom margin of editOffset leaves 70 units of space below the last button.
			cancelParams.setMargins(leftMargin, leftMargin, leftMargin, editOffset);
			cancleBtn.setLayoutParams(cancelParams);
			// The tab and run of spaces spread the two characters of the label across the button.
			cancleBtn.setText("取\t         消");
			cancleBtn.setBackgroundDrawable(ButtonDrawables.getCancelButton(activity));
			cancleBtn.setTextColor(Color.parseColor("#808080"));
			cancleBtn.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
			cancleBtn.setTextSize(20);
			dialogLayout.addView(cancleBtn);
		
			
			
		return parent;
		
	}
}
