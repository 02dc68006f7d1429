package com.selrovan.usersdk;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

/** The account centre: the apps of the user server, with their icons, pulled down to refresh. */
public class YYHAccountCenterActivity extends Activity implements ZCListView.OnRefreshListener {

    private ZCListView listView;
    private JSONArray apps = new JSONArray();
    private final AppAdapter adapter = new AppAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        setRequestedOrientation(getIntent().getIntExtra("orientation", 1) == 0 ? 0 : 1);
        setContentView(Res.getResId("layout", "yyh_activity_accountcenter"));
        listView = (ZCListView) findViewById(Res.getResId("id", "yyh_center_listview"));
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... params) {
                try {
                    return YYHHttp.post(YYHAccountCenterActivity.this, "/apps");
                } catch (Exception e) {
                    Log.log("AccountCenter", e.toString());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                if (result == null || !result.isNull("error_code")) {
                    Toast.makeText(YYHAccountCenterActivity.this, result == null ? "网络连接失败" : result.optString("error_msg"),
                            Toast.LENGTH_SHORT).show();
                } else {
                    apps = result.optJSONArray("apps");
                    adapter.notifyDataSetChanged();
                }
                listView.onRefreshComplete();
            }
        }.execute();
    }

    final class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return apps.length();
        }

        @Override
        public Object getItem(int position) {
            return apps.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(Res.getResId("layout", "yyh_accountcenter_item"), parent, false);
            }
            JSONObject app = apps.optJSONObject(position);
            ((TextView) convertView.findViewById(Res.getResId("id", "yyh_center_item_name"))).setText(app.optString("name"));
            YYHImageDownloader.display(app.optString("icon"),
                    (ImageView) convertView.findViewById(Res.getResId("id", "yyh_center_item_icon")), YYHAccountCenterActivity.this);
            return convertView;
        }
    }
}
