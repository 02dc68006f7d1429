/*
 * Opens a single-choice dialog of fee labels with the tab's current sprPos preselected, and
 * applies the chosen index to the tab.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class FeeSelectClickListener
  implements View.OnClickListener
{
  final AMainTab tab;
  final String[] feeTipsArray;

  FeeSelectClickListener(AMainTab tab, String[] feeTipsArray)
  {
    this.tab = tab;
    this.feeTipsArray = feeTipsArray;
  }

  @Override
  public void onClick(View view)
  {
    new AlertDialog.Builder(this.tab.mAct.mActivity).setSingleChoiceItems(this.feeTipsArray, this.tab.sprPos, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // The index is stored before selectFeeItems runs so the next dialog opens on this choice;
        // the dismiss is needed because choosing an item does not close the dialog.
        tab.sprPos = which;
        tab.selectFeeItems(which, feeTipsArray, tab.fee);
        dialog.dismiss();
      }
    }).show();
  }
}
