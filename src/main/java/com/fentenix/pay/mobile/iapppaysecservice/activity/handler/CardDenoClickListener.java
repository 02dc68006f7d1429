/*
 * Choosing a preset denomination in the grid leaves custom-amount mode and clears the typed
 * amount. It then restyles the previous and new cells and updates the hint from the chosen list
 * entry. It shares isInputDeno and amountIndex with the focus, touch and pay listeners.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class CardDenoClickListener
  implements AdapterView.OnItemClickListener
{
  final CardHandler handler;

  CardDenoClickListener(CardHandler handler)
  {
    this.handler = handler;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.handler.isInputDeno = false;
    this.handler.denoGridView.requestFocus();
    this.handler.inputET.setText("");
    // -1 means nothing is selected yet, so there is no previous cell to restore to its normal
    // drawable and grey text.
    if (this.handler.amountIndex != -1)
    {
      View previousItem = this.handler.denoGridView.getChildAt(this.handler.amountIndex);
      View previousButton = previousItem.findViewById(ResourceIds.getId("btn"));
      TextView previousText = (TextView)previousItem.findViewById(ResourceIds.getId("text"));
      previousButton.setBackgroundDrawable(BackgroundDrawables.getNormal());
      previousText.setTextColor(Color.parseColor("#535353"));
    }
    // The clicked cell gets the selected look of yellow background and white text, the same
    // colours CardDenoHighlighter uses.
    View item = this.handler.denoGridView.getChildAt(position);
    View button = item.findViewById(ResourceIds.getId("btn"));
    TextView text = (TextView)item.findViewById(ResourceIds.getId("text"));
    button.setBackgroundColor(Color.parseColor("#fec10a"));
    text.setTextColor(Color.parseColor("#ffffff"));
    // The index is recorded before displayHint, so both the hint and a later payment use this
    // entry.
    this.handler.amountIndex = position;
    this.handler.displayHint((String)this.handler.mAmountLst.get(this.handler.amountIndex));
  }
}
