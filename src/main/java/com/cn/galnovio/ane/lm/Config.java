/*
 * Gathers start-up settings for the AIR app into one comma-separated string: server and path
 * values from a bundled properties file, the saved music setting, a device identifier and the app
 * version name. A leading run of flag digits records which steps succeeded, so the ActionScript
 * side can tell a missing value from a real one, because every missing value reads as "0".
 */
package com.cn.galnovio.ane.lm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.InputStream;
import java.util.Properties;

public class Config implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Flags stay "0" if the properties file cannot be loaded; otherwise they become "1", then
		// one flag per key below, then a final "1" once the music setting is read, e.g. "11111111"
		// when all six keys exist and nothing later fails.
		StringBuffer read = new StringBuffer("0");
		String ip = "0";		
		String port = "0";		
		String imei = "0";		
		String qid = "0";		
		String version = "0";
		String unit = "0";
		String dir = "0";
		String dpath = "0";
		int music = -1;
		FREObject ret = null;
		try {
			android.util.Log.d("galnovio","HY config begin");
			Properties pro = new Properties();
			// Looked up as the class-path resource /assets/config.properties, not through the
			// Android asset manager.
			InputStream in = Config.class.getResourceAsStream("/assets/config.properties");//asset目录获得资源
			pro.load(in);
			in.close();
			
			read.delete(0, read.length());
			read.append("1");//ok
			if(pro.get("gateip") != null) {
				ip = pro.get("gateip").toString();
				android.util.Log.d("galnovio","HY ip = " + ip);
				read.append("1");
			} else {
				read.append("0");
			}
			if(pro.get("port") != null) {
				port = pro.get("port").toString();
				android.util.Log.d("galnovio","HY port = " + port);
				read.append("1");
			} else {
				read.append("0");
			}
			if(pro.get("qid") != null) {
				qid = pro.get("qid").toString();
				android.util.Log.d("galnovio","HY qid = " + qid);
				read.append("1");
			} else {
				read.append("0");
			}
			if(pro.get("unit") != null) {
				unit = pro.get("unit").toString();
				android.util.Log.d("galnovio","HY unit = " + unit);
				read.append("1");
			} else {
				read.append("0");
			}
			if(pro.get("dir") != null) {
				dir = pro.get("dir").toString();
				android.util.Log.d("galnovio","HY dir = " + dir);
				read.append("1");
			} else {
				read.append("0");
			}
			if(pro.get("dpath") != null) {
				dpath = pro.get("dpath").toString();
				android.util.Log.d("galnovio","HY dpath = " + dpath);
				read.append("1");
			} else {
				read.append("0");
			}
			//读取音乐状态
			SharedPreferences sp=context.getActivity().getSharedPreferences("LM", 
					Context.MODE_PRIVATE);//加载本地已经存在的sharedpreferences
			
			// Defaults to 1 when MUSIC has never stored a value; -1 in the output means this line
			// was never reached.
			music = sp.getInt("music", 1);
			android.util.Log.d("galnovio","HY music = " + music);
			read.append("1");
			// Starts as the ANDROID_ID; the telephony device ID below replaces it only when that
			// ID is available and non-empty.
			imei = Settings.Secure.getString(context.getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
			
			android.util.Log.d("galnovio","HY adid = "+imei);
			//获取系统主类
			Activity activity = context.getActivity();
			//获取TelephonyManager(系统电话服务)的一个实例
			TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
			String tmp = null;
			try {
				tmp = tm.getDeviceId();
			} catch (SecurityException e) {//无读取手机状态权限时沿用 ANDROID_ID
			}
			if(tmp != null && !tmp.equals(""))
				imei = tmp;
			android.util.Log.d("galnovio","HY imei = "+imei);
			//获取PackageManager
			PackageManager packageManager = activity.getPackageManager();
			//获取packageInfo
			PackageInfo packInfo = packageManager.getPackageInfo(activity.getPackageName(),0);
			//获取版本号
			version = packInfo.versionName;
			android.util.Log.d("galnovio","HY version = "+ version);
			
			android.util.Log.d("galnovio","HY config end");
		} catch (Exception e) {
			// A failure keeps the values and flags gathered so far, so the output string is still
			// built below.
			android.util.Log.d("galnovio","HY call config err " + e.getMessage());
			
		}
		try {
			// Field order: flags, ip, port, imei, qid, music, version, unit, dir, dpath; if the
			// properties file fails to load, the result is "0,0,0,0,0,-1,0,0,0,0".
			ret = FREObject.newObject(read.append(",").append(ip).append(",").append(port).append(",").append(imei).append(",").append(qid).append(",").append(music)
					.append(",").append(version).append(",").append(unit).append(",").append(dir).append(",").append(dpath).toString());
			
			android.util.Log.e("galnovio","LM 04 40 " + read.toString());
		} catch (Exception e) {
			android.util.Log.d("galnovio","HY config send err " + e.getMessage());
		}
		// Null only when building the FREObject itself failed.
		return ret;
	}

}
