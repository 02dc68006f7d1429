/*
 * Starts a payment session for a PayActivity. init checks the stored key sequence. If the sequence
 * is not legal, it sends a key-exchange request, and InitTaskListener continues from there.
 * Otherwise it calls beginSession directly as a first init. beginSession builds a client-info
 * request with a fresh random key, encrypted device data and a client version chosen by package
 * name, and BegSessionCallback handles the reply. The ids, config version and preference stores
 * kept here are shared with those callbacks.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.KeyValidator;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.RandomUtil;
import com.fentenix.pay.mobile.model.DeviceInfo;
import com.fentenix.pay.mobile.protocol.request.ClientInfoRequest;
import com.fentenix.pay.mobile.protocol.request.HeartbeatRequest;
import com.fentenix.pay.mobile.protocol.request.KeyExchangeRequest;
import com.fentenix.pay.mobile.response.BaseResponse;

public final class StartTask {
   PayActivity activity;
   String tokenId;
   String userId;
   /**
    * Filled from the config store or by CfgVersionThread, and compared with the server's version
    * in BegSessionCallback.
    */
   String cfgVersion;
   PrefHelper configStore;
   PrefHelper feeStore;
   PrefHelper tmpKeyStore;
   /**
    * beginSession sets this either way from the package name, while init only ever clears it.
    * BegSessionCallback reads it to pick which update dialog to show.
    */
   boolean isServiceApp=true;

	/**
	 * Opens three preference stores: a default one read as the config store, plus the named fee
	 * file and tmp-key file.
	 */
	public StartTask(PayActivity activity) {
		if (this.activity == null) {
            this.activity = activity;
            configStore = new PrefHelper(this.activity.mActivity);
            feeStore = new PrefHelper(this.activity.mActivity,
					"pay_feefile");
			// 临时密钥缓存文件
			tmpKeyStore = new PrefHelper(this.activity.mActivity,
					"pay_tmpkeyfile");
		}
	}
	
  
    final void beginSession(BegSessionListener listener,boolean isFirstInit) {
        String clientVersion;
        Logger.trace("StartTask", "begSession()", "begSession start");
        // Each session gets a new random key. It goes to the server encrypted with the configured
        // public and mod keys, and it encrypts the IMSI below.
        activity.RANDOM_KEY = RandomUtil.randomString(24, 24);
		ClientInfoRequest cRequest = new ClientInfoRequest();
        cRequest.setClientName(DeviceUtils.getDeviceId(activity.mActivity));
		String publicKey = ConfigManager.getInstance().getPublicKey();
		String modkey = ConfigManager.getInstance().getModKey();
		cRequest.setTempKey(DesProxy.encryptKey(activity.RANDOM_KEY, publicKey,
				modkey));
		DeviceInfo deviceInfo = new DeviceInfo();
		// Without an open user name, the encrypted IMSI is sent, or NOIMSI when none can be read,
		// and the param count is 4. With a user name, the IMSI is left out and the count is 3.
		if (TextUtils.isEmpty(activity.mOpenUserName)) {
            Logger.debug("begsession 无账户需传imsi");
			if (TextUtils.isEmpty(DeviceUtils.getImsi(activity.mActivity))) {
				deviceInfo.setImsi(DesProxy.encrypt("NOIMSI",
						activity.RANDOM_KEY));
			} else {
				deviceInfo.setImsi(DesProxy.encrypt(DeviceUtils
						.getImsi(activity.mActivity), activity.RANDOM_KEY));
			}
			cRequest.setParamNum(4);
		} else {
			Logger.debug("begsession 有账户不用传imsi");
			cRequest.setParamNum(3);
		}
        deviceInfo.setOsType("2");//system type
        deviceInfo.setSmsc("0");
        try {
            String packageName = activity.mActivity.getPackageManager()
                    .getPackageInfo(activity.mActivity.getPackageName(), 0).packageName;
            // The service package keeps isServiceApp true and gets the service client version. Any
            // other package is treated as a plugin.
            if("com.fentenix.pay.mobile.iapppaysecservice".equals(packageName)){
                isServiceApp=true;
                clientVersion="AndroidService_3.2.70";
            }else {
                isServiceApp=false;
                clientVersion="AndroidPlug_3.2.70";
            }
            deviceInfo.setClientVersion(clientVersion);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.trace("StartTask", "begSession()", "NameNotFoundException = "+e.toString());
        }
		cRequest.setParams(deviceInfo);
		// isFirstInit becomes the callback's fromLocalCache flag, which decides whether a
		// successful reply drives registration or goes straight to the listener.
		RequestService.getInstance().sendRequest(this.activity,
				cRequest, new BegSessionCallback(this, isFirstInit, listener));
	}


	public final void endSession() {
        Logger.trace("StartTask", "endSession()", "endSession...");
		HeartbeatRequest heartbeatRequest = new HeartbeatRequest();
		RequestService.getInstance().sendRequest(this.activity,
				heartbeatRequest, new EmptyTaskListener(this));
	}

	public final void init(final BegSessionListener listener) {
        Logger.trace("StartTask", "init()", "init start");
        Activity context = activity.mActivity;
		boolean isKeyLegal = KeyValidator.isKeySeqLegal();
        Logger.trace("StartTask", "init()", "key seq is lelagal = "
                + isKeyLegal);
		Logger.debug("init start key seq is lelagal = "
				+ isKeyLegal);
		// An illegal key sequence is replaced. A new one is created, and its display form and mod
		// key are sent in a key-exchange request. The request also carries the device id, the
		// device-number length and the key interval bounds.
		if (!isKeyLegal) {
			int devNoLen = DesProxy.getDevNoLength();
			String terminalId = DeviceUtils.getDeviceId(activity.mActivity);
			DesProxy.KeySeqInterval keySeqInterval = DesProxy.getKeySeqInterval();
			int begin = keySeqInterval.getBegin();
			int end = keySeqInterval.getEnd();
			DesProxy.KeySeq keySeq = DesProxy.createKeySeq();
			String displayKeySeq = keySeq.getDisplayKeySeq();
			String modKey = keySeq.getModKey();
		 try {
             String clientVersion;
            String packageName = activity.mActivity.getPackageManager()
                    .getPackageInfo(activity.mActivity.getPackageName(), 0).packageName;
            if("com.fentenix.pay.mobile.iapppaysecservice".equals(packageName)){
                clientVersion="AndroidService_3.2.70";
            }else {
                clientVersion="AndroidPlug_3.2.70";
                isServiceApp=false;
            }
			KeyExchangeRequest keyExchangeRequest = new KeyExchangeRequest(
					terminalId, devNoLen, begin, end, displayKeySeq, modKey,clientVersion);
			// InitTaskListener receives the new key sequence and the listener, so it can carry on
			// after the exchange.
			RequestService.getInstance().sendRequest(this.activity, keyExchangeRequest,
					new InitTaskListener(this, listener, keySeq));
            Logger.trace("StartTask", "init()", "init end");
		 } catch (PackageManager.NameNotFoundException e) {
            Logger.trace("StartTask", "init()", "NameNotFoundException"+toString());
		 }
	  } else {
          Logger.trace("StartTask", "init()", "init end");
		 // With a legal key sequence, the session starts at once as a first init.
		 beginSession(listener,true);
	   }
	}

	/**
	 * Receives the end of session start. One overload takes the reply, the other an int type.
	 */
	public static interface BegSessionListener {
        void onAfterBegSession(BaseResponse response);
        void onAfterBegSession(int type);
	}
}
