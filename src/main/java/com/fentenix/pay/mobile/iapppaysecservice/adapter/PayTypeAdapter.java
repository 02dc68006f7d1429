/*
 * Adapter that shows each entry of a list as a grey label centred in an 85×30 dp button, with one
 * row that can be highlighted as selected. getView builds a row in code the first time and caches
 * its button and label in a ViewHolder tag, so recycled rows reuse them. setCurIndex stores the
 * selected position and redraws the list. After that, getView paints the selected row yellow with
 * white text and resets every other row to the default button style.
 */
package com.fentenix.pay.mobile.iapppaysecservice.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public final class PayTypeAdapter extends BaseAdapter {
	private PayActivity activity;
	/**
	 * Entries are cast to CharSequence in getView, so the list must hold CharSequence values.
	 */
	private List items = new ArrayList();
	/**
	 * -1 means nothing is selected. While it stays -1, rows keep the style they were built or last
	 * drawn with.
	 */
	private int curIndex = -1;

    public PayTypeAdapter(PayActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
    	View view = null;
    	ViewHolder holder = null;
        if (convertView == null) {
        	holder = new ViewHolder();
        	RelativeLayout layout_all = new RelativeLayout(activity.mActivity);

            RelativeLayout layout_btn = new RelativeLayout(activity.mActivity);
            // ResourceHelper is initialised before each id lookup.
            ResourceHelper.init(activity.mActivity);
            layout_btn.setId(ResourceHelper.getId("btn"));
        	RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(85.0F, activity.mActivity),
        						DensityUtil.dip2px(30.0F, activity.mActivity));
        	layout_btn.setLayoutParams(btnParams);
        	layout_btn.setBackgroundDrawable(BackgroundDrawables.getButtonBackground());
        	layout_all.addView(layout_btn);

        	TextView text1 = new TextView(activity.mActivity);
        	ResourceHelper.init(activity.mActivity);
        	text1.setId(ResourceHelper.getId("text"));

        	RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        	text1.setLayoutParams(textParams);
        	// -1 is RelativeLayout.TRUE, which centres the label inside the button.
        	textParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        	text1.setTextSize(15f);
        	text1.setTextColor(Color.parseColor("#535353"));
        	layout_btn.addView(text1);
        	
            view = layout_all;
            
            // The button and label are found again by the "btn" and "text" ids through
            // ResourceIds, then cached so recycled rows skip this lookup.
            holder.button = view.findViewById(ResourceIds.getId("btn"));
            holder.label = (TextView) view.findViewById(ResourceIds.getId("text"));

            view.setTag(holder);
        } else {
        	view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        
        holder.label.setText((CharSequence) items.get(position));
        // 选中的面额高亮 (setCurIndex 设置后)
        if (position == curIndex) {
        	holder.button.setBackgroundColor(Color.parseColor("#fec10a"));
        	holder.label.setTextColor(Color.parseColor("#ffffff"));
        } else if (curIndex != -1) {
        	holder.button.setBackgroundDrawable(BackgroundDrawables.getButtonBackground());
        	holder.label.setTextColor(Color.parseColor("#535353"));
        }
        
        return view;
    }
    
    public final void setCurIndex(int index) {
    	curIndex = index;
    	// Redraws the visible rows so the new highlight and resets take effect.
    	notifyDataSetChanged();
    }

    final class ViewHolder {
        View button;
        TextView label;
    }
}
