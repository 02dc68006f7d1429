package com.fentenix.pay.mobile.iapppaysecservice.service;

import android.os.Handler;
import android.os.Looper;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.net.HttpPacket;
import com.fentenix.pay.mobile.iapppaysecservice.net.HttpRequester;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.AfficheResponse;
import com.fentenix.pay.mobile.protocol.response.PaymentResponse;
import com.fentenix.pay.mobile.protocol.response.VersionResponse;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.BegSessionResponse;
import com.fentenix.pay.mobile.response.ChargeListResponse;
import com.fentenix.pay.mobile.response.ChargeResult;
import com.fentenix.pay.mobile.response.ConfigResponse;
import com.fentenix.pay.mobile.response.KeyExchangeResponse;
import com.fentenix.pay.mobile.response.PayResultResponse;
import com.fentenix.pay.mobile.response.PlainResponse;
import com.fentenix.pay.mobile.response.PricingResponse;
import com.fentenix.pay.mobile.response.UserDcResponse;
import com.fentenix.pay.mobile.response.UserIdResponse;
import com.fentenix.pay.mobile.response.UserStatusResponse;

import java.util.Hashtable;

/**
 * 请求服务: 在后台线程发送请求(带TokenID和Body-Sign), 验签并按CommandID解析应答, 在UI线程交给监听者.
 * 应答不为空: 网络或解析错误RetCode为-1, 验签失败为-2
 */
public final class RequestService {
	private static RequestService instance = new RequestService();
	private static int msgId = 0;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static RequestService getInstance() {
		return instance;
	}

	public final void sendRequest(final PayActivity activity,
			final BaseRequest request, final ProgressListener listener) {
		listener.onPreExecute();
		request.setMsgId(++msgId);
		request.setTokenId(activity.TOKEN_ID);
		final String key = activity.RANDOM_KEY;
		new Thread() {
			public void run() {
				final BaseResponse response = execute(activity, request, key);
				handler.post(new Runnable() {
					public void run() {
						listener.onPostExecute(response);
					}
				});
			}
		}.start();
	}

	private static BaseResponse execute(PayActivity activity, BaseRequest request, String key) {
		BaseResponse response = createResponse(request.commandId);
		try {
			String json = request.toJsonString();
			Hashtable headers = new Hashtable();
			headers.put("Body-Sign", DesProxy.digest(key + json + key));
			HttpPacket packet = new HttpRequester(activity.mActivity).send("pay", json, headers);
			if (packet == null) {
				response.setRetCode(-1);
				return response;
			}
			response.parse(packet.getContent());
			packet.setType(response.type);
			if (response.type != 32768 && !packet.checkBodySign(key)) {
				Logger.debug("Body-Sign check failed: " + response.type);
				response.setRetCode(-2);
			}
		} catch (Exception e) {
			Logger.debug("request " + request.commandId + " failed: " + e);
			response.setRetCode(-1);
		}
		return response;
	}

	private static BaseResponse createResponse(int commandId) {
		switch (commandId) {
		case 1: return new BegSessionResponse();
		case 6: return new UserIdResponse();
		case 7: return new UserStatusResponse();
		case 8: return new PlainResponse();
		case 17: return new ConfigResponse();
		case 23: return new UserDcResponse();
		case 258: return new PricingResponse();
		case 520: return new PayResultResponse();
		case 533: return new ChargeResult();
		case 547: return new PaymentResponse();
		case 550: return new ChargeListResponse();
		case 769: return new KeyExchangeResponse();
		case 1025: return new VersionResponse();
		case 1026: return new AfficheResponse();
		default: return new BaseResponse();
		}
	}

	public final void send(PayActivity activity, BaseRequest request, ProgressListener listener) {
		sendRequest(activity, request, listener);
	}

	public final void loopRequest(PayActivity activity, BaseRequest request, ProgressListener listener) {
		sendRequest(activity, request, listener);
	}

	public final void queryCharge(PayActivity activity, BaseRequest request, ProgressListener listener) {
		sendRequest(activity, request, listener);
	}

	public final void pay(PayActivity activity, BaseRequest request, ProgressListener listener) {
		sendRequest(activity, request, listener);
	}

	public final void handle(PayActivity activity, BaseRequest request, ProgressListener listener) {
		sendRequest(activity, request, listener);
	}

	public final void query(PayActivity activity, BaseRequest request, ProgressListener listener) {
		sendRequest(activity, request, listener);
	}
}
