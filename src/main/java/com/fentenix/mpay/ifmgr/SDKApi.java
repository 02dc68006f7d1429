package com.fentenix.mpay.ifmgr;

import android.app.Activity;
import android.content.Intent;

import com.fentenix.mpay.core.ContextHolder;
import com.fentenix.mpay.protocol.ClientInfoRequest;
import com.fentenix.mpay.protocol.RequestSender;
import com.fentenix.mpay.protocol.UpdateResponse;

import java.util.Map;
import java.util.Random;

/**
 * SDK入口: 初始化与支付
 */
public class SDKApi {
	/** 屏幕方向: 0 横屏, 1 竖屏 */
	public static int orientation;
	public static String appId;
	static IPayResultCallback payResultCallback;
	/** 更新代理应答的SDK版本信息, init 后在后台取得 */
	public static UpdateResponse update;

	public static void init(Activity activity, int orientation, String appId) {
		ContextHolder.getInstance().context = activity.getApplicationContext();
		SDKApi.orientation = orientation;
		SDKApi.appId = appId;
		final ClientInfoRequest request = new ClientInfoRequest();
		request.appId = appId;
		request.sdkVersion = request.version;
		// seq+1 为签名所用内置密钥的序号
		request.seq = new Random().nextInt(15);
		new Thread() {
			public void run() {
				update = RequestSender.send(request);
			}
		}.start();
	}

	/**
	 * 支付: params 的键为 appid, waresid, quantity, exorderno, price, signvalue, cpprivateinfo, notifyurl
	 */
	public static void startPay(Activity activity, Map<String, String> params, IPayResultCallback callback) {
		payResultCallback = callback;
		Intent intent = new Intent();
		intent.setClassName(activity, "com.fentenix.mpay.ifmgr.PayHubActivity");
		for (Map.Entry<String, String> param : params.entrySet()) {
			intent.putExtra(param.getKey(), param.getValue());
		}
		activity.startActivity(intent);
	}
}
