/*
 * Builds a two-button confirmation dialog in code and offers chainable setters to fill it. The
 * constructor builds a view tree with a title bar, a message text and a row holding a sure button
 * and a cancel button. It installs that tree in a ContentDialog, then finds the pieces again by id
 * and keeps them in fields that the setters use. Listeners passed in are wrapped, so a click first
 * dismisses the dialog and then runs the caller's code. The last listener set on a button replaces
 * any earlier one.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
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
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public final class ConfirmDialogBuilder {

    /**
     * Each wrapped listener is pointed at this dialog, so a button click dismisses it.
     */
    private ContentDialog dialog;

    //对话框内的控件
    private View titleBar;
    private TextView titleText;
    private TextView messageView;
    private Button sureButton;
    private Button cancelButton;

    /**
     * Each view gets an id from ResourceHelper so it can be found again after setContentView. The
     * cancel button closes the dialog even if no cancel listener is ever set.
     */
    public ConfirmDialogBuilder(Activity c) {
        dialog = new ContentDialog(c);
        //添加dialog布局
        FrameLayout fl = new FrameLayout(c);
        fl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout ll = new LinearLayout(c);
        fl.addView(ll);

        // The panel is 280 dp wide, converted to pixels for this context. The same width is used
        // for the message text and as the panel's minimum width.
        int dialogW = DensityUtil.dpToPx(280, c);
        ll.setLayoutParams(new FrameLayout.LayoutParams(dialogW, LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundDrawable(BackgroundDrawables.dialogBackground(c));
        ll.setMinimumWidth(dialogW);
        //1. 添加titlebar
        {
            FrameLayout fl1 = new FrameLayout(c);
            // The frame gets the titlebar id, and the title text inside it is later found through
            // this frame.
            ResourceHelper.init(c);
            fl1.setId(ResourceHelper.getId("titlebar"));
            fl1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            fl1.addView(TitleBarLayout.createTitleBar(c));
            ll.addView(fl1);
        }
        //2. 添加content
        {
            // Stays empty until setMessage fills it.
            TextView tv = new TextView(c);
            ResourceHelper.init(c);
            tv.setId(ResourceHelper.getId("dlg_tv"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dialogW, LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            int p = DensityUtil.dpToPx(10, c);
            int tp = DensityUtil.dpToPx(15, c);
            // Padding is 10 dp on the sides and 15 dp on top. The bottom gap comes from the button
            // row's own 10 dp padding.
            tv.setPadding(p, tp, p, 0);
            tv.setTextColor(Color.parseColor("#575757"));
            tv.setTextSize(17);
            ll.addView(tv);
        }
        //3. 添加button
        {
            LinearLayout btnLL = new LinearLayout(c);
            LinearLayout.LayoutParams btnLL_PARAMS = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            int p = DensityUtil.dpToPx(10, c);
            btnLL.setPadding(p, p, p, p);
            btnLL.setLayoutParams(btnLL_PARAMS);
            btnLL.setOrientation(LinearLayout.HORIZONTAL);
            ll.addView(btnLL);
            //3.1 "Sure" button
            {
                Button button = new Button(c);
                ResourceHelper.init(c);
                button.setId(ResourceHelper.getId("dlg_sure"));
                // Both buttons get width 0 and weight 1, so they split the row's width evenly.
                int w = 0;
                int h = DensityUtil.dpToPx(40, c);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                lp.weight = 1;
                p = DensityUtil.dpToPx(5, c);
                // This 5 dp right margin plus the cancel button's 5 dp left margin leave a 10 dp
                // gap between the buttons.
                lp.setMargins(0, 0, p, 0);
                button.setLayoutParams(lp);
                ResourceHelper.init(c);
                button.setText(ResourceHelper.getString("pay_btn_sure"));
                button.setBackgroundDrawable(ButtonDrawables.sureButtonBackground(c));
                button.setTextColor(Color.parseColor("#cc6600"));
                p = DensityUtil.dpToPx(7, c);
                button.setPadding(p, p, p, p);
                button.setTextSize(20);
                btnLL.addView(button);
            }
            //3.2 "Cancel" button
            {
                Button button = new Button(c);
                ResourceHelper.init(c);
                button.setId(ResourceHelper.getId("dlg_cancel"));
                int w = 0;
                int h = DensityUtil.dpToPx(40, c);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                lp.weight = 1;
                p = DensityUtil.dpToPx(5, c);
                // Mirrors the sure button's margin, so the gap sits between the two buttons.
                lp.setMargins(p, 0, 0, 0);
                button.setLayoutParams(lp);
                ResourceHelper.init(c);
                button.setText(ResourceHelper.getString("pay_btn_cancel"));
                button.setBackgroundDrawable(ButtonDrawables.cancelButtonBackground(c));
                button.setTextColor(Color.parseColor("#515151"));
                p = DensityUtil.dpToPx(7, c);
                button.setPadding(p, p, p, p);
                button.setTextSize(20);
                btnLL.addView(button);
            }
        }
        
        // The content must be set before the lookups below, because dialog.findViewById searches
        // the installed content.
        dialog.setContentView(fl);

        //find关联的控件
        {
            // The titlebar lookup must resolve to the id given to the title frame above, or
            // titleBar is null and the next line throws.
            titleBar = dialog.findViewById(ResourceIds.getId("titlebar"));
            // Expects the title bar view to contain a TextView with the t_title id. Otherwise
            // titleText is null and the setText below throws.
            titleText = (TextView) titleBar.findViewById(ResourceIds.getId("t_title"));
            ResourceHelper.init(c);
            messageView = (TextView) dialog.findViewById(ResourceHelper.getId("dlg_tv"));
            ResourceHelper.init(c);
            sureButton = (Button) dialog.findViewById(ResourceHelper.getId("dlg_sure"));
            ResourceHelper.init(c);
            cancelButton = (Button) dialog.findViewById(ResourceHelper.getId("dlg_cancel"));
        }
        // Default title, replaced by setTitle.
        titleText.setText("提示");
        // Default cancel behaviour: the base click dismisses the dialog and nothing else runs.
        cancelButton.setOnClickListener(new CancelButtonListener(this, dialog));
    }

    /**
     * The Back key no longer cancels the dialog, so the buttons become the way to close it.
     */
    public final ConfirmDialogBuilder setNotCancelable() {
        dialog.setCancelable(false);
        return this;
    }

    /**
     * Keeps the current button text. If onClick is already a DialogButtonListener, that same
     * object is reused and its dialog is reset to this one.
     */
    public final ConfirmDialogBuilder setOnSureListener(View.OnClickListener onClick) {
        DialogButtonListener listener = DialogButtonListener.wrap(onClick);
        listener.setDialog(dialog);
        sureButton.setOnClickListener(listener);
        return this;
    }

    public final ConfirmDialogBuilder setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    /**
     * Works like setOnSureListener but also replaces the button text.
     */
    public final ConfirmDialogBuilder setSureButton(String sureText, View.OnClickListener onClick) {
        DialogButtonListener listener = DialogButtonListener.wrap(onClick);
        listener.setDialog(dialog);
        sureButton.setText(sureText);
        sureButton.setOnClickListener(listener);
        return this;
    }

    public final ConfirmDialogBuilder setOnCancelListener(View.OnClickListener onClick) {
        DialogButtonListener listener = DialogButtonListener.wrap(onClick);
        listener.setDialog(dialog);
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public final ConfirmDialogBuilder setMessage(String msg) {
        messageView.setText(msg);
        return this;
    }

    /**
     * Works like setOnCancelListener but also replaces the button text.
     */
    public final ConfirmDialogBuilder setCancelButton(String cancelText, View.OnClickListener onClick) {
        DialogButtonListener listener = DialogButtonListener.wrap(onClick);
        listener.setDialog(dialog);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Setters called after show still change the visible dialog, because the fields hold the same
     * view instances.
     */
    public final void show() {
        dialog.show();
    }
}
