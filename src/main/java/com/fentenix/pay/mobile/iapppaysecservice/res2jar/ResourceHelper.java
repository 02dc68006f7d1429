package com.fentenix.pay.mobile.iapppaysecservice.res2jar;

import java.util.HashMap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.WordDrawable;

/**
 * 按名称取资源: 控件id(与Id_List一致), 字符串(可带格式参数), 图片
 */
public final class ResourceHelper {

	private static final ResourceHelper instance = new ResourceHelper();
	private static final HashMap<String, Integer> ids = new HashMap<String, Integer>();
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	public static void setContext(Context context) {
		mContext = context;
	}

	public static ResourceHelper getInstance(Context context) {
		mContext = context;
		return instance;
	}

	/** 同一名称总是同一个id: Id_List里有的取其常量, 没有的顺序分配 */
	public static synchronized int getId(String name) {
		Integer id = ids.get(name);
		if (id == null) {
			try {
				id = Id_List.class.getField(name).getInt(null);
			} catch (Exception e) {
				id = 0x10001000 + ids.size();
			}
			ids.put(name, id);
		}
		return id;
	}

	public static String getString(String name, Object... args) {
		Resources res = mContext.getResources();
		int id = res.getIdentifier(name, "string", mContext.getPackageName());
		return args.length == 0 ? res.getString(id) : res.getString(id, args);
	}

	/** 只靠图片显示的按钮的图片有同名的字符串: 图片上写出这个字 */
	public static Drawable getDrawable(String name) {
		Resources res = mContext.getResources();
		Drawable drawable = res.getDrawable(res.getIdentifier(name, "drawable", mContext.getPackageName()));
		int word = res.getIdentifier(name, "string", mContext.getPackageName());
		return word == 0 ? drawable : new WordDrawable(drawable, res.getString(word));
	}

	/** 已下载资源包的目录(应用目录下), 新包解压后删除 */
	public static String getResourcePath() {
		return mContext.getFilesDir().getAbsolutePath() + "/pay_res";
	}
}
