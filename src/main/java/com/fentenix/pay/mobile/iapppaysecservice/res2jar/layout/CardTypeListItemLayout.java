/*
 * Builds one row of a card-type list in code and returns a new, unattached view tree on each call.
 * The row is a vertical container holding a clickable inner block with a single grey 16sp text
 * view, followed by a thin light divider. The inner block and the text view get the ids looked up
 * by name as "item" and "item_text".
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public final class CardTypeListItemLayout {
    public static View createView(Activity activity) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        linearLayout.setOrientation(1);
        LinearLayout linearLayout2 = new LinearLayout(activity);
        ResourceHelper.init(activity);
        linearLayout2.setId(ResourceHelper.getId("item"));
        linearLayout2.setOrientation(1);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Only the inner block is marked clickable; the outer container and the divider below it
        // are left as they are.
        linearLayout2.setClickable(true);
        linearLayout.addView(linearLayout2);
        TextView textView = new TextView(activity);
        ResourceHelper.init(activity);
        textView.setId(ResourceHelper.getId("item_text"));
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // The 5dp is converted to pixels for this activity and applied to the left, top and bottom
        // of the text, leaving the right edge without padding.
        int dpToPx = DensityUtil.dpToPx(5.0f, activity);
        textView.setPadding(dpToPx, dpToPx, 0, dpToPx);
        textView.setTextColor(Color.parseColor("#575757"));
        textView.setTextSize(16.0f);
        linearLayout2.addView(textView);
        View view = new View(activity);
        // The height is a raw 1 pixel, not dp, so the divider stays one pixel thin at any screen
        // density.
        view.setLayoutParams(new LinearLayout.LayoutParams(-2, 1));
        int dpToPx2 = DensityUtil.dpToPx(1.0f, activity);
        view.setBackgroundColor(Color.parseColor("#e6e6e6"));
        view.setPadding(dpToPx2, 0, 0, 0);
        linearLayout.addView(view);
        return linearLayout;
    }
}
