/*
 * Builds a tab page's view tree in code for the given activity: a vertical root with a page
 * background holds a title bar container, a horizontal strip of two equal-width text tabs, and an
 * empty vertical container below them. Ids for the nested title bar, both tabs and the lower
 * container come from ResourceHelper.getId by name, with ResourceHelper.init called on the
 * activity before each lookup, so callers can find these views by those names.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public final class TabBarFactory
{
  /**
   * Returns the root view unattached; the caller sets it as content or adds it to a parent.
   */
  public static View createTabBar(Activity paramActivity)
  {
    LinearLayout localLinearLayout1 = new LinearLayout(paramActivity);
    // Orientation 1 is vertical, so the title bar, tab strip and frame stack top to bottom; -1 and
    // -2 below are match_parent and wrap_content.
    localLinearLayout1.setOrientation(1);
    localLinearLayout1.setBackgroundDrawable(BackgroundDrawables.createPageBackground(paramActivity));
    localLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    FrameLayout localFrameLayout1 = new FrameLayout(paramActivity);
    // The outer title bar holder uses the fixed Id_List id, while the inner one nested in it gets
    // its id from ResourceHelper.
    localFrameLayout1.setId(Id_List.common_titlebar);
    localFrameLayout1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    localLinearLayout1.addView(localFrameLayout1);
    FrameLayout localFrameLayout2 = new FrameLayout(paramActivity);
    ResourceHelper.init(paramActivity);
    localFrameLayout2.setId(ResourceHelper.getId("titlebar"));
    localFrameLayout2.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    localFrameLayout2.addView(TitleBarLayout.createTitleBar(paramActivity));
    localFrameLayout1.addView(localFrameLayout2);
    LinearLayout localLinearLayout2 = new LinearLayout(paramActivity);
    localLinearLayout2.setOrientation(0);
    localLinearLayout2.setBackgroundColor(Color.parseColor("#6f94ac"));
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
    // These 4-unit side margins are passed unconverted, unlike the tab padding below.
    localLayoutParams1.setMargins(4, 0, 4, 0);
    localLinearLayout1.addView(localLinearLayout2, localLayoutParams1);
    TextView localTextView1 = new TextView(paramActivity);
    ResourceHelper.init(paramActivity);
    localTextView1.setId(ResourceHelper.getId("tab_1"));
    localTextView1.setBackgroundDrawable(BackgroundDrawables.createTabBackground(paramActivity));
    // The same value from dipToPx for 5.0 serves as both tabs' top and bottom padding and their
    // top margin.
    int i = DensityUtil.dipToPx(5.0F, paramActivity);
    localTextView1.setPadding(0, i, 0, i);
    localTextView1.setTextColor(Color.parseColor("#4e7085"));
    localTextView1.setTextSize(16.0F);
    // Gravity 17 centres the label both ways.
    localTextView1.setGravity(17);
    // Width 0 with weight 1.0 on each tab splits the strip's width evenly between the two tabs.
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -2, 1.0F);
    localLayoutParams2.setMargins(0, i, 0, 0);
    localLinearLayout2.addView(localTextView1, localLayoutParams2);
    // Only the first tab gets the tab background drawable; this one shows the strip's colour.
    TextView localTextView2 = new TextView(paramActivity);
    ResourceHelper.init(paramActivity);
    localTextView2.setId(ResourceHelper.getId("tab_2"));
    localTextView2.setPadding(0, i, 0, i);
    localTextView2.setTextColor(Color.parseColor("#4e7085"));
    localTextView2.setTextSize(16.0F);
    localTextView2.setGravity(17);
    LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(0, -2, 1.0F);
    localLayoutParams3.setMargins(0, i, 0, 0);
    localLinearLayout2.addView(localTextView2, localLayoutParams3);
    LinearLayout localLinearLayout3 = new LinearLayout(paramActivity);
    localLinearLayout3.setOrientation(1);
    ResourceHelper.init(paramActivity);
    localLinearLayout3.setId(ResourceHelper.getId("frame"));
    // Added empty and last, below the tab strip.
    localLinearLayout1.addView(localLinearLayout3, new LinearLayout.LayoutParams(-1, -2));
    return localLinearLayout1;
  }
}
