package com.selrovan.usersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class YYHImageDownloader {

    private static Context context = null;
    private static Bitmap placeholderBitmap = null;

    static void display(String uri, ImageView imageView, Context context) {
        if (YYHImageDownloader.context == null) {
            YYHImageDownloader.context = context;

        }
        DownloadHolder dh = new DownloadHolder();
        dh.imageView = imageView;
        dh.url = uri;
        new DownloadTask().execute(dh);

    }

    final static class DownloadTask extends AsyncTask<DownloadHolder, Void, DownloadHolder> {


        @Override
        protected final DownloadHolder doInBackground(DownloadHolder... params) {
            return downloadImage(params);

        }


        @Override
        protected final void onPostExecute(DownloadHolder dh) {
            Log.log("tag1", "onPostExecute is in");
            if (dh == null) {
                return;
            }
            if (dh.bitmap != null) {
                dh.imageView.setImageBitmap(dh.bitmap);
                dh.imageView.setVisibility(View.VISIBLE);
            } else {

                if (placeholderBitmap == null) {
                    placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), Res.getResId("drawable", "yyh_app_thumb"));
                }
                dh.imageView.setImageBitmap(placeholderBitmap);
                dh.imageView.setVisibility(View.VISIBLE);
            }
        }

        private static DownloadHolder downloadImage(DownloadHolder... params) {
            DownloadHolder dh = params[0];
            InputStream inputStream = YYHImageCache.openCachedStream(dh.url);

            if (inputStream == null) {
                InputStream input = null;
                Log.log("tag", "http download is in");

                // up to three attempts, one second apart
                for (int i = 2; i >= 0; i--) {
                    Log.log("tag1", "try time is " + i);
                    input = downloadStream(dh.url);
                    Log.log("tag","down load url is "+dh.url);
                    if (input != null) {
                        break;
                    } else {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (input != null) {
                    dh.bitmap = BitmapFactory.decodeStream(input);

                    BitmapFactory.decodeStream(input);
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    new AsyncTask<DownloadHolder, Void, Void>() {
                        @Override
                        protected final Void doInBackground(DownloadHolder... params) {
                            DownloadHolder dh = params[0];
                            YYHImageCache.saveToCache(dh.url, dh.bitmap);

                            return null;
                        }
                    }.execute(dh);
                }

            } else {
                dh.bitmap = BitmapFactory.decodeStream(inputStream);
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return dh;
        }
    }

    private static InputStream downloadStream(String url) {
        InputStream input = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,10000);
        httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 10000);

        try {
            HttpResponse response = httpClient.execute(httpGet);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                input = entity.getContent();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return input;
    }


    final static class DownloadHolder {
        ImageView imageView;
        String url;
        Bitmap bitmap;

    }

}
