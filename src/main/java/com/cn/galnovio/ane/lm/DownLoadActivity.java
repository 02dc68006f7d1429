/*
 * Splash screen that checks a server for an update and offers to download and install it. onCreate
 * shows the splash layout with a fade-in and starts a background task that fetches update data
 * from the "path" extra and picks the entry keyed by the "spid" extra. The task reports back
 * through the handler with one of four message codes. Each error shows a toast and closes the
 * activity, while success shows an upgrade dialog whose button starts a download thread and then
 * the package installer.
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadActivity extends Activity {

    protected static final String TAG = "galnovio";
    private String version;
    private TextView tv_version;
    private RelativeLayout rl;
    private UpdateInfo updateInfo;
    private ProgressDialog pd;
    private long startTime;
    private long endtime;
    private PackageManager packageManager;


    /**
     * Message codes sent from the worker threads to the handler; each error code ends the activity
     * after a toast.
     */
    private static final int CONNECT_ERROR = 10;
    private static final int CONNECT_SUCCESS = 11;
    private static final int SERVER_ERROR = 12;
    private static final int DOWNLOAD_ERROR = 13;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper and handleMessage runs on the UI thread, where dialogs and
     * toasts can be created.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //连接服务器异常
                case CONNECT_ERROR:
                    Toast.makeText(DownLoadActivity.this, "连接服务器异常", Toast.LENGTH_SHORT).show();
                    loadMainUI();
                    break;
                //服务器异常
                case SERVER_ERROR:
                    Toast.makeText(DownLoadActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                    loadMainUI();
                    break;
                //下载文件错误
                case DOWNLOAD_ERROR:
                    Toast.makeText(DownLoadActivity.this, "下载文件错误", Toast.LENGTH_SHORT).show();
                    loadMainUI();
                    break;
                //升级
                case CONNECT_SUCCESS:
                    // Reached for any HTTP 200 response once updateInfo is parsed; the dialog
                    // cannot be dismissed with the back key and offers only the upgrade button.
                    android.util.Log.e("galnovio", "版本号不同");
                    //弹出提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(DownLoadActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("升级提示");
                    builder.setMessage(updateInfo.getDescription());
                    builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The download goes ahead only when external storage is mounted;
                            // otherwise the activity closes and a toast is shown.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                pd = new ProgressDialog(DownLoadActivity.this);
                                pd.setCancelable(false);
                                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                pd.setMessage("正在下载..");
                                pd.show();
                                // Runs on a new thread so the transfer stays off the UI thread;
                                // any exception from the download or the installer launch is sent
                                // as DOWNLOAD_ERROR.
                                new Thread() {
                                    public void run() {
                                        try {
                                            File file = DownLoadService.downfile(updateInfo.getUrl(), pd);
                                            pd.dismiss();
                                             //安装apk
                                            Intent intent = new Intent();
                                            // Asks the system to open the downloaded file as an
                                            // Android package, which starts the installer for it.
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                            startActivity(intent);
                                        }catch (Exception e) {
                                            e.printStackTrace();
                                            Message msg = Message.obtain();
                                            msg.what = DOWNLOAD_ERROR;
                                            handler.sendMessage(msg);
                                            pd.dismiss();
                                        }
                                    }

                                }.start();
                            } else {
                                loadMainUI();
                                Toast.makeText(DownLoadActivity.this, "sd卡不可用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    builder.create().show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Expects the extras "spid" and "path"; if path cannot be used to build a URL or to connect,
     * the task reports CONNECT_ERROR.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //获取spid 和 path
        Intent intent = getIntent();
        String spid = intent.getStringExtra("spid");
        String path = intent.getStringExtra("path");
		android.util.Log.e("galnovio","LM #"+spid);
		android.util.Log.e("galnovio","LM #"+path);

        
        //set view
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int rlId = -1;
        int versionId = -1;
		try {
				// Layout and view IDs are looked up by name in the host package's resources;
				// getIdentifier returns 0 when a name is not found.
				int splash = getApplicationContext().getResources() 
                .getIdentifier("splash", "layout", getApplicationContext().getPackageName()); 
        rlId = getApplicationContext().getResources() 
                .getIdentifier("rl_splash", "id", getApplicationContext().getPackageName());
        versionId = getApplicationContext().getResources() 
                .getIdentifier("tv_splash_version", "id", getApplicationContext().getPackageName());
        setContentView(splash);  
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
        
        rl = (RelativeLayout) findViewById(rlId);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tv_version = (TextView) findViewById(versionId);
        // Also stores the PackageManager in the packageManager field as a side effect.
        this.version = getAppVersion();
        tv_version.setText("v" + this.version);
       
        
        // Fades the splash layout from transparent to opaque over 2000 ms, the same minimum splash
        // time that CheckVersionTask enforces.
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(2000);
        rl.setAnimation(aa);

	    // Marks when the check starts, so that run can keep the splash up for at least 2000 ms.
	    startTime = System.currentTimeMillis();
	    new Thread(new CheckVersionTask(spid,path)).start();

	}

    /**
     * 根据包名获得 版本号
     */
    private String getAppVersion() {
        //获取packagemanager的实例
        packageManager = getPackageManager();
        // Returned as-is when the package cannot be found, so the splash then shows "v" followed
        // by this text.
        String versionName = "版本号未知";
        try {
            // 获取packageinfo
            PackageInfo packinfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packinfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 访问网络，获取服务器的升级信息
     */
    private class CheckVersionTask implements Runnable{
    		/**
    		 * Copied from the launching intent: spid selects the entry and path is the URL that is
    		 * fetched.
    		 */
    		public String spid;
    		public String path;

    		public CheckVersionTask(String spid,String path) {
    			this.spid = spid;
    			this.path = path;
    		}
        public void run() {
            try {
                //封装地址
                URL url = new URL(this.path);
                //打开连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //设置参数
                conn.setRequestMethod("GET");
                //5秒连接超时
                conn.setConnectTimeout(5000);
                // Only a connect timeout is set; any status other than 200 is reported as
                // SERVER_ERROR, and any thrown exception as CONNECT_ERROR.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();

                    // The parser is given the key "url" plus spid; for example, spid "7" gives the
                    // key "url7".
                    updateInfo = UpdateInfoParser.getUpdateInfo("url"+this.spid, is);
                    is.close();
                  
                    endtime = System.currentTimeMillis();
                    long t = endtime - startTime;

                    // Pads the splash: if the fetch ends 700 ms after startTime, the thread sleeps
                    // 1300 ms, so the dialog never appears before 2000 ms; a fetch slower than
                    // 2000 ms adds no delay.
                    long sleeptime = 2000 - t;
                    if (sleeptime > 0) {
                        Thread.sleep(sleeptime);
                    }
                    Message msg = Message.obtain();
                    msg.what = CONNECT_SUCCESS;
                    handler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = SERVER_ERROR;
                    handler.sendMessage(msg);
                }
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = CONNECT_ERROR;
                handler.sendMessage(msg);
            }

        }}



    /**
     * 跳转到主界面
     */
    private void loadMainUI() {
    	// Closes this activity and returns to whatever screen launched it.
    	this.finish();
    }

}
