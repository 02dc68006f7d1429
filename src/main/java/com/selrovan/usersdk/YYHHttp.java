package com.selrovan.usersdk;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** Form POSTs to the user server; the reply is JSON, with error_code/error_msg when refused. */
final class YYHHttp {

    // <meta-data> key of the user server's address, for a host that runs its own
    static final String META_SERVER = "YYH_SERVER";
    static final String SERVER = "https://usersdk.selrovan.example";

    /** Sends appId, the given name/value pairs and sign = md5(appId + values + appKey). */
    static JSONObject post(Context context, String path, String... nameValues) throws Exception {
        String appId = String.valueOf(AccountManager.getAppId(context));
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("appId", appId));
        StringBuilder sign = new StringBuilder(appId);
        for (int i = 0; i < nameValues.length; i += 2) {
            params.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
            sign.append(nameValues[i + 1]);
        }
        params.add(new BasicNameValuePair("sign", md5(sign.append(AccountManager.getAppKey(context)).toString())));

        HttpPost post = new HttpPost(AccountManager.metaData(context).getString(META_SERVER, SERVER) + path);
        post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 10000);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10000);
        HttpResponse response = httpClient.execute(post);
        Log.log("YYHHttp", path + " " + response.getStatusLine());
        return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
    }

    static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
