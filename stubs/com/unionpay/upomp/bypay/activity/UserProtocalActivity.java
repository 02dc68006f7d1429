package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.unionpay.upomp.bypay.other.ProtocolItemView;
import com.unionpay.upomp.bypay.util.Utils;

// Stand-in for the UnionPay UPOMP plug-in's user-protocol screen (vendor jar): lists the protocol's items as
// ProtocolItemViews, the first opened; tapping an item opens it and closes the others.
public class UserProtocalActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] titles = getResources().getStringArray(Utils.getResourceId(this, "array", "upomp_bypay_protocol_titles"));
		String[] contents = getResources().getStringArray(Utils.getResourceId(this, "array", "upomp_bypay_protocol_contents"));
		final LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < titles.length; i++) {
			ProtocolItemView item = new ProtocolItemView(this, this, titles[i], contents[i], i == 0);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int j = 0; j < list.getChildCount(); j++)
						((ProtocolItemView) list.getChildAt(j)).setContentVisible(list.getChildAt(j) == v);
				}
			});
			list.addView(item);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}
}
