/*
 * Shows a list of AccountBean usernames in rows built by User_list_item and forwards taps to the
 * owning screen through the Handler. A name tap sends what=1 with the row in "selIndex"; a
 * delete-icon tap sends what=2 with "delIndex". The delete icon is visible only when isApplogin is
 * true.
 */
package com.fentenix.openid.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenix.openid.AccountBean;

import java.util.ArrayList;

public class AccountInfoAdapter extends BaseAdapter {
	/**
	 * Raw list; getView casts each element to AccountBean, so another element type throws
	 * ClassCastException.
	 */
	private ArrayList userInfoList = new ArrayList();
	Handler handler;
	private Activity activity = null;
	/**
	 * 判断是否APP接入层游戏登陆
	 */
	private boolean isApplogin;

	class ViewHolder {
		TextView nameText;
		ImageView deletImage;
		ImageView selectImage;
	}

	public AccountInfoAdapter(Activity act, Handler handler,
			ArrayList userInfoList, boolean isApplogin) {
		this.activity = act;
		this.handler = handler;
		this.userInfoList = userInfoList;
		this.isApplogin = isApplogin;
	}

	public int getCount() {
		return userInfoList.size();
	}

	public Object getItem(int position) {
		return userInfoList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = null;
		ViewHolder holder = null;
		// A row and its ViewHolder are built only when no recycled view is offered; otherwise the
		// cached holder is read from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			v = User_list_item.getView(activity);
			holder.nameText = (TextView) v
					.findViewById(User_list_item.ID_NAME_TXT);
			holder.deletImage = (ImageView) v
					.findViewById(User_list_item.ID_DELETE_IMG);
			holder.selectImage = (ImageView) v
					.findViewById(User_list_item.ID_SELECT_IMG);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}
		String n_name = "";
		// An empty list leaves the name blank instead of calling get.
		if (userInfoList != null && userInfoList.size() > 0) {
			AccountBean info = (AccountBean) userInfoList.get(position);
			n_name = info.getUsername();
		}
		holder.nameText.setText(n_name);
		// Listeners are replaced on every bind, so a recycled row reports its current position,
		// not the one it was built for.
		holder.nameText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("----", "点击了" + position);
				Message msg = new Message();
				Bundle bund = new Bundle();
				bund.putInt("selIndex", position);
				msg.setData(bund);
				msg.what = 1;
				handler.sendMessage(msg);
			}
		});

		// 只有APP游戏接入层才能删除用户
		if (isApplogin) {
			holder.deletImage.setVisibility(View.VISIBLE);
		} else {
			holder.deletImage.setVisibility(View.GONE);
		}
		// Set even when the icon is GONE; a hidden view receives no taps.
		holder.deletImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("----", "点击了" + position);
				Message msg = new Message();
				Bundle bund = new Bundle();
				bund.putInt("delIndex", position);
				msg.setData(bund);
				msg.what = 2;
				handler.sendMessage(msg);
			}
		});

		return v;
	}
}
