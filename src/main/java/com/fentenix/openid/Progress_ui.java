/*
 * Builds, in code, a vertical layout with a status text above a horizontal progress bar, used to
 * show download progress. Both children carry fixed ids, MSG_TXT and PROGRESS. Callers use these
 * ids to find the children on the returned view and update the text and the progress value.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentenix.openid.utils.BeanUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

/**
 * 该类主要提供一些自己功能所需的资源Id，和xml布局文件对应
 */
public class Progress_ui {
    /**
     * Fixed view ids set on the text and the bar so callers can look them up with findViewById.
     */
    public static final int MSG_TXT = 26199;
    public static final int PROGRESS = 26200;

    public static View getView(Activity activity) {
        // Ten dip converted to pixels for the current density. It is used as the margin on all
        // four sides of both children.
        int Padding = DensityUtil.dipToPx((float)10, activity);
        LinearLayout alllayout = new LinearLayout(activity);

        LinearLayout.LayoutParams alllayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        alllayout.setLayoutParams(alllayout_params);
        alllayout.setOrientation(LinearLayout.VERTICAL);

        TextView msgtext = new TextView(activity);
        msgtext.setId(MSG_TXT);
        LinearLayout.LayoutParams msgtext_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        msgtext_params.setMargins(Padding, Padding, Padding, Padding);
        msgtext.setLayoutParams(msgtext_params);
        msgtext.setTextSize((float)16);
        msgtext.setText("正在下载中...");
        alllayout.addView(msgtext);


        ProgressBar progress = new ProgressBar(activity);
        progress.setId(PROGRESS);
        // The bar's height is 20 raw pixels and is not scaled by density, unlike the margins.
        LinearLayout.LayoutParams progress_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                20);
        progress_params.setMargins(Padding, Padding, Padding, Padding);
        progress.setLayoutParams(progress_params);
        // Clears the bar's private mOnlyIndeterminate flag by reflection. The default ProgressBar
        // style is indeterminate-only, and setIndeterminate(false) has no effect while that flag
        // is set, so without this line the bar could not show a determinate value.
        BeanUtils.setFieldValue(progress,"mOnlyIndeterminate",new Boolean(false));
        progress.setIndeterminate(false);
        // Swaps in the platform's horizontal drawables so the bar draws as a horizontal strip
        // instead of the default spinner.
        progress.setProgressDrawable(activity.getResources().getDrawable(android.R.drawable.progress_horizontal));
        progress.setIndeterminateDrawable(activity.getResources().getDrawable(android.R.drawable.progress_indeterminate_horizontal));
        alllayout.addView(progress);




        return alllayout;
    }
}
