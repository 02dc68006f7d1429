/*
 * Builds a confirmation dialog in code that asks for a user name. A full-screen FrameLayout holds
 * a column of fixed width with the dialog background. The column has the shared TitleBarLayout
 * title bar, a name field with a label drawn over it, and a row of two equal-width buttons: cancel
 * on the left and next on the right. Callers reach the field and the buttons through the ID
 * constants.
 */
package com.fentenix.openid.ui;

import android.app.Activity;
import android.graphics.Color;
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
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 确认 dialog
 */
public class Bind_sure_dialog{

	/**
	 * Fixed ids that the caller passes to findViewById on the returned view to read the name and
	 * attach button listeners.
	 */
	public static final int ID_USER_NAME_EDIT = 0x5511;
	public static final int ID_SURE_BTN = 0x5512;
	public static final int ID_CANCEL_BTN = 0x5513;

	
	/**
	 * Creates new views on every call; the returned root is what gets shown.
	 */
	public static View getView(Activity activity){
		int dlgWidth = DensityUtil.toPx(280, activity);
		int dlgHeight = DensityUtil.toPx(280, activity);
		int btnPadding = DensityUtil.toPx(7, activity);
		int btnHeight = DensityUtil.toPx(40, activity);

		int btnLeftMargin = DensityUtil.toPx(5, activity);
		int bindLeety = DensityUtil.toPx(70, activity);
		int editMarginVertical = DensityUtil.toPx(50, activity);
		int textLeftMargin = DensityUtil.toPx(10, activity);
		int textRightMargin = DensityUtil.toPx(12, activity);
		int textBottomMargin = DensityUtil.toPx(15, activity);
		
		//Dialog底板
		FrameLayout parent = new FrameLayout(activity);
		parent.setLayoutParams(new ViewGroup.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
	
		LinearLayout layout = new LinearLayout(activity);
		parent.addView(layout);
		
		// The column is fixed at dlgWidth (280 before conversion) and grows in height to fit its
		// rows.
		layout.setLayoutParams(new FrameLayout.LayoutParams(dlgWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
		
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(BackgroundDrawables.getDialogBackground(activity));
		layout.setMinimumWidth(dlgHeight);
		
		FrameLayout titleBarContainer = new FrameLayout(activity);
		ResourceHelper.getInstance(activity);
		titleBarContainer.setId(ResourceHelper.getId("titlebar"));
		titleBarContainer.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		titleBarContainer.addView(TitleBarLayout.createTitleBar(activity));
		layout.addView(titleBarContainer);
		
		TextView text= new TextView(activity);
		ResourceHelper.getInstance(activity);
		text.setId(ResourceHelper.getId("dlg_tv"));
		
		//用户名输入框布局
		RelativeLayout bindLayout= new RelativeLayout(activity);
		bindLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
		layout.addView(bindLayout);
		EditText edit= new EditText(activity);
		edit.setId(ID_USER_NAME_EDIT);
		edit.setSingleLine();
		RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL, -1); 
		// Margins of 50 above and below the field give the row most of its height and leave the
		// field centred in it.
		params.setMargins(textLeftMargin, editMarginVertical, textLeftMargin, editMarginVertical);
		// A left padding of 72 keeps typed text clear of the "用户名：" label, which sits 12 in from
		// the row's left edge.
		edit.setPadding(DensityUtil.toPx(72, activity), 0, 0, 0);
		edit.setHint("1-39位字符 ");
		edit.setBackgroundDrawable(BackgroundDrawables.getEditTextBackground(activity));
		int height = DensityUtil.toPx(38, activity);
		// setHeight fixes the field at 38 before conversion, whatever the text size.
		edit.setHeight(height);
		bindLayout.addView(edit,params);
		
		
		
		TextView textView= new TextView(activity);
		textView.setText("用户名：");
		textView.setTextColor(Color.parseColor("#444444"));
		textView.setTextSize(16);
		RelativeLayout.LayoutParams textParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Because the field has equal top and bottom margins, centring the label vertically lines
		// it up with the field's middle.
		textParams.addRule(RelativeLayout.CENTER_VERTICAL, -1); 
		textParams.setMargins(textRightMargin, 0, btnLeftMargin, 0);
		bindLayout.addView(textView,textParams);
		
		//确定 取消按钮布局
		       
		
		LinearLayout btnList = new LinearLayout(activity);
		LinearLayout.LayoutParams btnListParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The button row is padded 10 on the top and sides and 15 at the bottom, the last space in
		// the dialog.
		btnList.setPadding(textLeftMargin,textLeftMargin,textLeftMargin,textBottomMargin);
		btnList.setLayoutParams(btnListParams);
		btnList.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(btnList);

		Button btnCancel=new Button(activity);
		btnCancel.setId(ID_CANCEL_BTN);
		// A width of 0 with weight 1 on both buttons splits the row equally. For example, 280
		// minus 20 of padding minus 5+5 of inner margins leaves 250, so each button is 125 before
		// conversion.
		android.widget.LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				0,
				btnHeight);
		params2.weight = 1;
		params2.setMargins(0, 0, btnLeftMargin,0);
		btnCancel.setLayoutParams(params2);
		btnCancel.setText("取消");
		btnCancel.setBackgroundDrawable(ButtonDrawables.getCancelButton(activity));
		btnCancel.setTextColor(Color.parseColor("#808080"));
		btnCancel.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
		// The button text size comes from DensityUtil.getButtonTextSize and is not a fixed number.
		btnCancel.setTextSize(DensityUtil.getButtonTextSize(activity));
		btnList.addView(btnCancel);

		Button btnNext=new Button(activity);
		// The right-hand "下一步" button carries ID_SURE_BTN, so it is the confirm action.
		btnNext.setId(ID_SURE_BTN);
		android.widget.LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				0,
				btnHeight);
		params3.weight = 1;
		params3.setMargins(btnLeftMargin, 0, 0,0);
		btnNext.setLayoutParams(params3);
		btnNext.setText("下一步");
		btnNext.setBackgroundDrawable(ButtonDrawables.getPrimaryButton(activity));
		btnNext.setTextColor(Color.parseColor("#cc6600"));
		btnNext.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
		btnNext.setTextSize(DensityUtil.getButtonTextSize(activity));
		btnList.addView(btnNext);
		
		
		return parent;
	}
	
}
