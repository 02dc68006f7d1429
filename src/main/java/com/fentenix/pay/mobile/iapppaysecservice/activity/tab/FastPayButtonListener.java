/*
 * Forwards a tap to APayButtonClickListener with this item and an order string holding only its
 * payAccount, e.g. payAccount 4 gives "4", with no other pay types appended.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.model.PayAccountItem;

class FastPayButtonListener
  implements View.OnClickListener
{
  final AMainTab tab;
  final PayAccountItem paytypeSchema;

  FastPayButtonListener(AMainTab tab, PayAccountItem paytypeSchema)
  {
    this.tab = tab;
    this.paytypeSchema = paytypeSchema;
  }

  @Override
  public void onClick(View view)
  {
    APayButtonClickListener.onClick(this.tab, this.paytypeSchema, this.paytypeSchema.payAccount + "");
  }
}
