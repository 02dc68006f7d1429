/*
 * Builds a prompt asking the user to update, as a full-screen FrameLayout holding a column of
 * fixed width with the dialog background. The column has the shared TitleBarLayout title bar, an
 * empty message text and a row with an update-now button pinned left and an update-later button
 * pinned right. The message text is blank here: the caller sets it through MSG_TXT and hooks up
 * the two buttons through DOWN_BTN and CANCEL_BTN.
 */
package com.fentenix.openid.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
*请更新界面
*/
public class DownLoad_ui {


	/**
	 * The id of the message TextView, which the caller fills with the update text.
	 */
	public static final int MSG_TXT = 0x6657;
	
	/**
	 * Ids of the "立即更新" (update now) and "稍后更新" (update later) buttons.
	 */
	public static final int DOWN_BTN = 0x6658;
	public static final int CANCEL_BTN = 0x6659;
	
	/**
	 * Returns a newly built tree on every call.
	 */
	public static View getView(Activity activity){
		int dlgWidth = DensityUtil.toPx(280, activity);
		int dlgHeight = DensityUtil.toPx(280, activity);
		// pw (10 before conversion) is the one margin used on all sides of both the message and
		// the button row.
		int pw=DensityUtil.toPx(10, activity);
		//Dialog底板
		FrameLayout parent = new FrameLayout(activity);
		parent.setLayoutParams(new ViewGroup.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
	
		LinearLayout layout = new LinearLayout(activity);
		parent.addView(layout);
		
		// The column is fixed at dlgWidth and wraps its height, so a longer message makes the
		// dialog taller.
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
		
		// No text is set here, so the message area has no text until the caller supplies the
		// message.
		TextView text= new TextView(activity);
		text.setId(MSG_TXT);
		LinearLayout.LayoutParams textparams= new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textparams.setMargins(pw, pw,pw,pw);
		text.setLayoutParams(textparams);
		
		
		layout.addView(text);
		
		// A RelativeLayout is used so that the two buttons, which wrap their content, can sit
		// against opposite edges with free space between them.
		RelativeLayout downloadLay= new RelativeLayout(activity);
		LinearLayout.LayoutParams layParams= new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layParams.setMargins(pw, pw,pw,pw);
		downloadLay.setLayoutParams(layParams);
		layout.addView(downloadLay);
		
		
		Button downBtn= new Button(activity);
		downBtn.setId(DOWN_BTN);
		RelativeLayout.LayoutParams btnDownParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, which pins this button to the left edge.
		btnDownParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
		downBtn.setLayoutParams(btnDownParams);
		downBtn.setText("立即更新");
		downBtn.setBackgroundDrawable(ButtonDrawables.getPrimaryButton(activity));
		downloadLay.addView(downBtn);
		
		
		Button cancleBtn= new Button(activity);
		cancleBtn.setId(CANCEL_BTN);
		RelativeLayout.LayoutParams btnCanceParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pinned to the right edge; if the two labels together are wider than the row, the buttons
		// overlap.
		btnCanceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
		cancleBtn.setLayoutParams(btnCanceParams);
		cancleBtn.setText("稍后更新");
		cancleBtn.setBackgroundDrawable(ButtonDrawables.getSecondaryButton(activity));
		downloadLay.addView(cancleBtn);
		
		
		
		return parent;
	}
	
}
