/*
 * Runs once after the first layout of firstPayBtnLy, using its measured size to build up to three
 * equal-width buttons from the activity's payTypeList, skipping payAccount 7. It rebuilds the
 * shared firstTypeList as the payAccount strings of the shown buttons, in display order. Each
 * button shows an icon, a label, and a discount tag, and on tap builds a "#"-joined order string
 * with its own type first, which goes to APayButtonClickListener. MorePayClickListener and the
 * portrait listeners read the same firstTypeList.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.model.PayAccountItem;

import java.util.ArrayList;
import java.util.Iterator;

// Builds up to three quick pay-type buttons once the container has been laid out.
class QuickPayButtonsBuilder
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final AMainTab tab;

  QuickPayButtonsBuilder(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public void onGlobalLayout()
  {
    // The listener removes itself first so later layout passes, including those triggered by the
    // views added below, do not build the buttons again.
    this.tab.firstPayBtnLy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    int height = this.tab.firstPayBtnLy.getHeight();
    // totalWidth is measured only while it is 0, so a width already stored on the tab is reused.
    if (this.tab.totalWidth == 0) {
      this.tab.totalWidth = this.tab.firstPayBtnLy.getWidth();
    }
    int gap = DensityUtil.dip2px(10.0F, this.tab.mAct.mActivity);
    // Two gaps are shared among three buttons: with totalWidth 900 px and a 30 px gap, each button
    // is (900 - 60) / 3 = 280 px.
    int buttonWidth = (this.tab.totalWidth - gap * 2) / 3;
    // Cleared before the loop so the list holds only the types shown by this pass.
    this.tab.mAct.firstTypeList.clear();
    int shown = 0;
    for (int index = 0; index < this.tab.mAct.payTypeList.size(); index++)
    {
      final PayAccountItem localPayAccountItem = (PayAccountItem)this.tab.mAct.payTypeList.get(index);
      if (localPayAccountItem.getPayAccount() != 7)
      {
        RelativeLayout localRelativeLayout = new RelativeLayout(this.tab.mAct.mActivity);
        localRelativeLayout.setClickable(true);
        LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(buttonWidth, height);
        // Only the first two buttons get a right margin, so the third ends flush with the row.
        if (shown < 2) {
          localLayoutParams1.setMargins(0, 0, gap, 0);
        }
        localRelativeLayout.setLayoutParams(localLayoutParams1);
        LinearLayout localLinearLayout = new LinearLayout(this.tab.mAct.mActivity);
        localRelativeLayout.addView(localLinearLayout);
        localLinearLayout.setOrientation(LinearLayout.VERTICAL);
        Logger.debug(buttonWidth + " " + height);
        ImageView localImageView = new ImageView(this.tab.mAct.mActivity);
        localImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int iconMargin = DensityUtil.dip2px(5.0F, this.tab.mAct.mActivity);
        int labelHeight = DensityUtil.dip2px(14.0F, this.tab.mAct.mActivity);
        // The icon fills the button less a margin on each side and the label height, e.g. height
        // 150, margin 15, label 42 gives 150 - 30 - 42 = 78 px.
        LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(buttonWidth - iconMargin * 2, height - iconMargin * 2 - labelHeight);
        localLayoutParams2.setMargins(iconMargin, iconMargin, iconMargin, 0);
        localImageView.setLayoutParams(localLayoutParams2);
        localLinearLayout.addView(localImageView);
        TextView localTextView = new TextView(this.tab.mAct.mActivity);
        localTextView.setTextColor(Color.parseColor("#5c5c5c"));
        localTextView.setTextSize(12.0F);
        LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(buttonWidth, labelHeight);
        localLayoutParams3.setMargins(0, 0, 0, 0);
        localTextView.setPadding(0, 0, 0, 0);
        localTextView.setLayoutParams(localLayoutParams3);
        localTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        localLinearLayout.addView(localTextView);
        // The label is the account description followed by "支付".
        localTextView.setText(localPayAccountItem.getPayAccountDesc() + "支付");
        this.tab.mAct.firstTypeList.add("" + localPayAccountItem.payAccount);
        localRelativeLayout.setBackgroundDrawable(ButtonDrawables.getPayTypeButtonBackground(this.tab.mAct.mActivity));
        if (localPayAccountItem.payAccount != 7)
        {
          Logger.debug("paytypeSchema.PayAccount = 111111111111" + localPayAccountItem.payAccount);
          // The icon resource name comes from the account number, e.g. payAccount 3 loads
          // "pay_type_3".
          localImageView.setImageDrawable(ResourceIds.getDrawable("pay_type_" + localPayAccountItem.payAccount));
        }
        else
        {
          localImageView.setImageDrawable(ResourceIds.getDrawable("pay_type_" + localPayAccountItem.payAccount + "new"));
        }
        TextView localTextView2 = new TextView(this.tab.mAct.mActivity);
        localRelativeLayout.addView(localTextView2);
        RelativeLayout.LayoutParams localLayoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        localLayoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        localTextView2.setLayoutParams(localLayoutParams4);
        int tagLeftMargin = DensityUtil.dip2px(7.0F, this.tab.mAct.mActivity);
        int tagMargin = DensityUtil.dip2px(2.0F, this.tab.mAct.mActivity);
        localLayoutParams4.setMargins(tagLeftMargin, tagMargin, tagMargin, 0);
        localTextView2.setPadding(tagMargin, 0, tagMargin, 0);
        localTextView2.setTextSize(12.0F);
        localTextView2.setBackgroundDrawable(BackgroundDrawables.getDiscountTagBackground(this.tab.mAct.mActivity));
        localTextView2.setTextColor(Color.parseColor("#ffffff"));
        // The tag shows only for discounts 1 to 99, in tenths with "折": 80 becomes "8折" and 85
        // becomes "8.5折".
        if ((localPayAccountItem.discount > 0) && (localPayAccountItem.discount < 100))
        {
          localTextView2.setVisibility(View.VISIBLE);
          int discount = localPayAccountItem.discount;
          if (("" + discount).endsWith("0")) {
            localTextView2.setText(String.format("%d折", new Object[] { Integer.valueOf(discount / 10) }));
          } else {
            localTextView2.setText(String.format("%2.1f折", new Object[] { Double.valueOf(discount / 10.0D) }));
          }
        }
        else
        {
          localTextView2.setVisibility(View.GONE);
        }
        localRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            // The list is read at tap time and copied before removal, so the tap leaves
            // firstTypeList unchanged; ["1","3","5"] with a tap on 3 gives "3#1#5".
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = tab.mAct.firstTypeList.iterator();
            String str;
            while (localIterator.hasNext())
            {
              str = (String)localIterator.next();
              localArrayList.add(str);
            }
            localArrayList.remove(localPayAccountItem.payAccount + "");
            str = "" + localPayAccountItem.payAccount;
            localIterator = localArrayList.iterator();
            while (localIterator.hasNext()) {
              str = str + "#" + (String)localIterator.next();
            }
            APayButtonClickListener.onClick(tab, localPayAccountItem, str);
          }
        });
        this.tab.firstPayBtnLy.addView(localRelativeLayout);
        // shown counts the buttons added before this one, so the method returns right after the
        // third button.
        if (shown == 2) {
          return;
        }
        shown++;
      }
    }
  }
}
