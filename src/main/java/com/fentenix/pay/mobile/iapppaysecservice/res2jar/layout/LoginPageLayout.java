/*
 * Builds the login screen in code and returns its root RelativeLayout, which stacks three regions.
 * A title bar frame sits at the top and a bottom bar holds the register and confirm buttons.
 * Between them is a ScrollView with the form: a bordered section with account and password rows,
 * then a row with a show-password check box and a forgot-password link. AppConfig.isLandscape is
 * read each time the layout is built; it widens the side margins from 10dp to 35dp and changes the
 * button weights. Widgets get named ids through ResourceHelper, so code holding the returned tree
 * can find them with findViewById.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyEditText;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public final class LoginPageLayout {
    public static View createView(Activity activity) {
        LinearLayout.LayoutParams layoutParams;
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setBackgroundDrawable(BackgroundDrawables.pageBackground(activity));
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        FrameLayout frameLayout = new FrameLayout(activity);
        ResourceHelper.init(activity);
        frameLayout.setId(ResourceHelper.getId("common_titlebar"));
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
        // The shared title bar is wrapped in a frame so that the frame can carry the
        // "common_titlebar" id that the scroll view positions itself below.
        frameLayout.addView(TitleBarLayout.createTitleBar(activity));
        relativeLayout.addView(frameLayout, layoutParams2);
        ScrollView scrollView = new ScrollView(activity);
        // Turning off fading keeps the scrollbar drawn at all times rather than only while
        // scrolling.
        scrollView.setScrollbarFadingEnabled(false);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
        ResourceHelper.init(activity);
        // Rule 2 is ABOVE and rule 3 is BELOW, so the scroll view fills the space between the
        // title bar and the bottom button bar. The "line9" bar is only added further down, but
        // RelativeLayout resolves these ids at layout time, so the order of adding does not matter
        // as long as the id strings match.
        layoutParams3.addRule(2, ResourceHelper.getId("line9"));
        ResourceHelper.init(activity);
        layoutParams3.addRule(3, ResourceHelper.getId("common_titlebar"));
        relativeLayout.addView(scrollView, layoutParams3);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(1);
        scrollView.addView(linearLayout, new LinearLayout.LayoutParams(-1, -2));
        // The dp sizes are converted to pixels once and reused: 35dp is the landscape side margin,
        // 20dp the top gap, 5dp the small inner gap and padding, and 10dp the portrait side
        // margin.
        int dp2px = DensityUtil.dpToPx(35.0f, activity);
        int dp2px2 = DensityUtil.dpToPx(20.0f, activity);
        int dp2px3 = DensityUtil.dpToPx(5.0f, activity);
        int dp2px4 = DensityUtil.dpToPx(10.0f, activity);
        LinearLayout linearLayout2 = new LinearLayout(activity);
        ResourceHelper.init(activity);
        linearLayout2.setId(ResourceHelper.getId("set_account"));
        linearLayout2.setOrientation(1);
        linearLayout2.setBackgroundDrawable(BackgroundDrawables.sectionBackground(activity));
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        // In landscape the section is inset 35dp on each side, and in portrait 10dp; in both cases
        // it has 20dp above it and 5dp below it.
        if (AppConfig.isLandscape) {
            layoutParams4.setMargins(dp2px, dp2px2, dp2px, dp2px3);
        } else {
            layoutParams4.setMargins(dp2px4, dp2px2, dp2px4, dp2px3);
        }
        linearLayout.addView(linearLayout2, layoutParams4);
        LinearLayout linearLayout3 = new LinearLayout(activity);
        // Each form row is horizontal, with the label on the left and the input filling the rest
        // of the width.
        linearLayout3.setOrientation(0);
        linearLayout3.setPadding(dp2px3, 0, 0, 0);
        linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(-1, -2));
        TextView textView = new TextView(activity);
        ResourceHelper.init(activity);
        textView.setId(ResourceHelper.getId("pay_account_text"));
        ResourceHelper.init(activity);
        textView.setText(ResourceHelper.getString("pay_account_user_50", new Object[0]));
        textView.setTextSize(17.0f);
        textView.setTextColor(Color.parseColor("#575757"));
        linearLayout3.addView(textView, new LinearLayout.LayoutParams(-2, -2));
        EditText editText = new EditText(activity);
        ResourceHelper.init(activity);
        editText.setId(ResourceHelper.getId("pay_account"));
        editText.setTextSize(16.0f);
        editText.setTextColor(Color.parseColor("#000000"));
        // A fully transparent background removes the EditText's own frame, so the section
        // background and the divider below form the visible border.
        editText.setBackgroundColor(Color.parseColor("#00000000"));
        ResourceHelper.init(activity);
        editText.setHint(ResourceHelper.getString("pay_account_login_user_50", new Object[0]));
        editText.setSingleLine(true);
        editText.setHintTextColor(Color.parseColor("#a9a9a9"));
        // The length filter caps the account at 16 characters; which characters are accepted is
        // decided by the key listener set next.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        editText.setKeyListener(new AccountKeyListener());
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams5.setMargins(dp2px3, 0, 0, 0);
        linearLayout3.addView(editText, layoutParams5);
        View view = new View(activity);
        view.setBackgroundColor(Color.parseColor("#b0b0b0"));
        // This is a 1-pixel grey line spanning the section width, separating the account row from
        // the password row.
        linearLayout2.addView(view, new LinearLayout.LayoutParams(-1, 1));
        LinearLayout linearLayout4 = new LinearLayout(activity);
        linearLayout4.setOrientation(0);
        linearLayout4.setPadding(dp2px3, 0, 0, 0);
        linearLayout2.addView(linearLayout4, new LinearLayout.LayoutParams(-1, -2));
        TextView textView2 = new TextView(activity);
        ResourceHelper.init(activity);
        textView2.setText(ResourceHelper.getString("pay_login_pwd_50", new Object[0]));
        textView2.setTextSize(17.0f);
        textView2.setTextColor(Color.parseColor("#575757"));
        linearLayout4.addView(textView2, new LinearLayout.LayoutParams(-2, -2));
        // The password field uses the custom MyEditText with no attribute set, but it is styled
        // the same way as the account field above.
        MyEditText myEditText = new MyEditText(activity, null);
        ResourceHelper.init(activity);
        myEditText.setId(ResourceHelper.getId("pay_pwd"));
        myEditText.setTextSize(16.0f);
        myEditText.setTextColor(Color.parseColor("#000000"));
        myEditText.setBackgroundColor(Color.parseColor("#00000000"));
        ResourceHelper.init(activity);
        myEditText.setHint(ResourceHelper.getString("pay_account_password_login_hint_50", new Object[0]));
        myEditText.setSingleLine(true);
        myEditText.setHintTextColor(Color.parseColor("#a9a9a9"));
        // The same 16-character cap as the account field applies here, and input is restricted
        // through a separate password key listener.
        myEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        myEditText.setKeyListener(new PasswordKeyListener());
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams6.setMargins(dp2px3, 0, 0, 0);
        linearLayout4.addView(myEditText, layoutParams6);
        RelativeLayout relativeLayout2 = new RelativeLayout(activity);
        ResourceHelper.init(activity);
        relativeLayout2.setId(ResourceHelper.getId("check"));
        // This row uses the same side margins as the section above (35dp in landscape, 10dp in
        // portrait), so its edges line up with the section but have no vertical gap.
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
        if (AppConfig.isLandscape) {
            layoutParams7.setMargins(dp2px, 0, dp2px, 0);
        } else {
            layoutParams7.setMargins(dp2px4, 0, dp2px4, 0);
        }
        linearLayout.addView(relativeLayout2, layoutParams7);
        CheckBox checkBox = new CheckBox(activity);
        ResourceHelper.init(activity);
        checkBox.setId(ResourceHelper.getId("display_pwd_check"));
        checkBox.setTextColor(Color.parseColor("#575757"));
        checkBox.setTextSize(16.0f);
        ResourceHelper.init(activity);
        checkBox.setText(ResourceHelper.getString("pay_pwd_display_text", new Object[0]));
        checkBox.setChecked(false);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 9 is ALIGN_PARENT_LEFT, with -1 meaning true, which pins the check box to the left
        // edge of the row.
        layoutParams8.addRule(9, -1);
        relativeLayout2.addView(checkBox, layoutParams8);
        TextView textView3 = new TextView(activity);
        ResourceHelper.init(activity);
        textView3.setId(ResourceHelper.getId("forget"));
        ResourceHelper.init(activity);
        textView3.setText(ResourceHelper.getString("pay_forget_password_50", new Object[0]));
        textView3.setTextSize(16.0f);
        textView3.setTextColor(Color.parseColor("#575757"));
        textView3.setHintTextColor(Color.parseColor("#666666"));
        textView3.setBackgroundDrawable(ButtonDrawables.createLinkBackground());
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(-2, -2);
        ResourceHelper.init(activity);
        // Rule 4 is ALIGN_BASELINE, so the link's text lines up with the check box label. Rule 11,
        // ALIGN_PARENT_RIGHT, then pushes the link to the opposite edge.
        layoutParams9.addRule(4, ResourceHelper.getId("display_pwd_check"));
        layoutParams9.addRule(11, -1);
        relativeLayout2.addView(textView3, layoutParams9);
        LinearLayout linearLayout5 = new LinearLayout(activity);
        ResourceHelper.init(activity);
        linearLayout5.setId(ResourceHelper.getId("line9"));
        linearLayout5.setOrientation(1);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 12 is ALIGN_PARENT_BOTTOM, which keeps the button bar fixed at the bottom of the
        // screen while only the form above it scrolls.
        layoutParams10.addRule(12, -1);
        relativeLayout.addView(linearLayout5, layoutParams10);
        LinearLayout linearLayout6 = new LinearLayout(activity);
        linearLayout6.setOrientation(0);
        linearLayout5.addView(linearLayout6, new LinearLayout.LayoutParams(-1, -2));
        Button button = new Button(activity);
        ResourceHelper.init(activity);
        button.setId(ResourceHelper.getId("regUser"));
        button.setTextSize(20.0f);
        ResourceHelper.init(activity);
        button.setText(ResourceHelper.getString("pay_btn_fast_reg_50", new Object[0]));
        // Both buttons share a 7dp padding on all sides.
        int dp2px5 = DensityUtil.dpToPx(7.0f, activity);
        button.setTextColor(Color.parseColor("#4e7085"));
        button.setPadding(dp2px5, dp2px5, dp2px5, dp2px5);
        button.setBackgroundDrawable(ButtonDrawables.createSecondaryBackground(activity));
        // The register and confirm buttons share the row by weight. In portrait both weights are
        // 1, so the row splits evenly; in landscape this button's weight becomes 2 against the
        // confirm button's 1, so the split is no longer even.
        if (AppConfig.isLandscape) {
            layoutParams = new LinearLayout.LayoutParams(-1, -2, 2.0f);
        } else {
            layoutParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
        }
        // The outer side of this button gets the wide margin (35dp landscape, 10dp portrait) and
        // its inner side 5dp. Together with the confirm button's 5dp inner margin, this leaves a
        // 10dp gap between the two buttons.
        if (AppConfig.isLandscape) {
            layoutParams.setMargins(dp2px, dp2px3, dp2px3, dp2px4);
        } else {
            layoutParams.setMargins(dp2px4, dp2px3, dp2px3, dp2px4);
        }
        linearLayout6.addView(button, layoutParams);
        Button button2 = new Button(activity);
        ResourceHelper.init(activity);
        button2.setId(ResourceHelper.getId("submit"));
        ResourceHelper.init(activity);
        button2.setText(ResourceHelper.getString("pay_btn_sure_50", new Object[0]));
        button2.setTextSize(20.0f);
        button2.setTextColor(Color.parseColor("#cc6600"));
        button2.setPadding(dp2px5, dp2px5, dp2px5, dp2px5);
        button2.setBackgroundDrawable(ButtonDrawables.createPrimaryBackground(activity));
        // The confirm button keeps weight 1 in both orientations and mirrors the register button's
        // margins, with the wide margin on its right edge.
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(-1, -2, 1.0f);
        if (AppConfig.isLandscape) {
            layoutParams11.setMargins(dp2px3, dp2px3, dp2px, dp2px4);
        } else {
            layoutParams11.setMargins(dp2px3, dp2px3, dp2px4, dp2px4);
        }
        linearLayout6.addView(button2, layoutParams11);
        return relativeLayout;
    }
}
