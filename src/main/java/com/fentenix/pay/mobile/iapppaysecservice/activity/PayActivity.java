/*
 * Runs one payment session on behalf of a host activity. startpay stores the host, result
 * callback, handler and first-entry flag, then onCreate reads the order parameters, sets up
 * preference stores and tracking, and logs in before enter2PayHub either settles the order from a
 * locally cached fee record or starts a remote session. Remote pricing fills
 * mPricingMessageResponse and shows the main tab, and plugin results come back through
 * onActivityResult and onHandler. State shared across these paths includes mBalance, chargeAmount,
 * mFinalPrice and PayQueryManager.lastOrderId. paySucc, payFail and payReqSucc end in finished,
 * which signs the result, finishes the host and calls the host's IPayResultCallback, while
 * onDestroy records the transaction summary.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovan.usersdk.AccountManager;
import com.fentenix.acid.AcidReader;
import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.openid.IpayAccountApi;
import com.fentenix.openid.IpayAccountApiProxy4PayHub;
import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.analytics.TransInfo;
import com.fentenix.pay.analytics.TransInfoSender;
import com.fentenix.pay.api.android.StatictiscManager;
import com.fentenix.pay.api.android.statistics.AppInfo;
import com.fentenix.pay.mobile.iapppaysecservice.AppSession;
import com.fentenix.pay.mobile.iapppaysecservice.StartTask;
import com.fentenix.pay.mobile.iapppaysecservice.activity.bean.ViewBean;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.AMainTab;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PayQueryManager;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.PaymentLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayResultChecker;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.hanxin.HanXinResult;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.umpay.PayStateType;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ConfirmDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ContentDialog;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FileUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.VersionStore;
import com.fentenix.pay.mobile.model.FeeItem;
import com.fentenix.pay.mobile.model.PayAccountDetail;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.protocol.request.AuthRequest;
import com.fentenix.pay.mobile.protocol.request.ImsiRequest;
import com.fentenix.pay.mobile.protocol.request.OrderRequest;
import com.fentenix.pay.mobile.protocol.request.PayQueryRequest;
import com.fentenix.pay.mobile.protocol.request.PayResultRequest;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.ChargeListResponse;
import com.fentenix.pay.mobile.response.PricingResponse;
import com.unionpay.upomp.bypay.util.UPOMP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Not an Activity itself: every window, dialog, toast and preference call goes through mActivity,
 * so startpay must set that field before any other method runs.
 */
public class PayActivity extends IpayAccountApiProxy4PayHub {

	/**
	 * Key used by isValidLocalFeeUserName in place of an empty open user name, so all anonymous
	 * sessions share one local fee record owner.
	 */
	public static final String KEY_NULL_USER = "nul";

	/**
	 * Serves both as the dialog id that onCreateDialog builds and as the success code passed to
	 * finished; DIALOG_FREE + 1 (1002) is the failure code, and handlerTransInfo marks only 1001
	 * as a success.
	 */
	private static final int DIALOG_FREE = 1001;
	/**
	 * 爱贝币充值，支付 回调
	 */
	public ICallBack callBack;

	/**
	 * Invoked after request code 1002 returns RESULT_OK, once the balance and bind-card data have
	 * been updated.
	 */
	public ICallBack keyFastPayCallBack;
	private StartTask mStartTask;
	/**
	 * Host activity supplied by startpay; it is null until then.
	 */
	public Activity mActivity;
	public BaseTab mBaseTab;
	public boolean isSupportWallet = false;

	/**
	 * PayHub回调接口
	 */
	public IPayResultCallback mIPayResultCallback;
	public Handler mHandler;
	/**
	 * The four transaction ids below are copied into PayQueryManager.lastOrderId when the matching
	 * payment is cancelled or fails, so a later query can refer back to that order.
	 */
	public String mo9TransId;
	public String nowTransId;
	public String fastPayTransId;
	public String hanxinPayTransId;
	public PrefHelper mHelper;
	/**
	 * finished reads the AppRespKey and AppModKey signing values from this store.
	 */
	PrefHelper mTmpHelper;//存放临时或不能明文存放的值
	/**
	 * Loaded from the local fee cache by localPricing and sent to the server as the cache auth
	 * count in remotePricing.
	 */
	public int mUsedTimes;//在本地进行计费的时候使用已用次
	public String mOpenUserName = "";
	public String nameUid = "";  //当前昵称
	public boolean IFACTIVE = false; //是否已激活
	public String LOGINNAME = "";//登陆用户名
	/**
	 * Raised by chargeAmount on each successful charge result, and by pendingQueries in
	 * onAlipayAfterHandler, and overwritten by freshBalance and setmBalance; handleAiBeiBi
	 * requires it to cover mFinalPrice.
	 */
	public int mBalance; //账户余额
	
	/**
	 * DesProxy key for the IMSI, device id and bind-card values sent or cached here; showRegist
	 * resets it to empty after a new login.
	 */
	public String RANDOM_KEY = "";//随机key
	public String TOKEN_ID = "";
	
	public PrefHelper getmHelper() {
		return mHelper;
	}
	
	/**
	 * Channel identifier read in onCreate, first from the statistics file and otherwise from the
	 * installed package; it is never left null.
	 */
	public String acid = "";
	/**
	 * Read by searchSupportType in list order.
	 */
	public ArrayList payTypeList = new ArrayList();
	/**
	 * Fee types, as strings, that make leadReg prompt for registration; getRegFeeType fills it.
	 */
	private ArrayList regFeeTypeList = new ArrayList();
	public int payHubWidth;

	/**
	 * Stays -1 until showMainDialog sets it to 0; onKeyDown uses it to tell whether the main tab
	 * is showing.
	 */
	private int tabIndex = -1;
	public PayAccountItem mCurPaytypeSchema;
	public FeeItem mFeeinfoSchema;

	public Map mParamMap;
	/**
	 * Starts non-null so that filtratePayType and handlerTransInfo can read it before any pricing
	 * reply arrives.
	 */
	public PricingResponse mPricingMessageResponse = new PricingResponse();
	/**
	 * Cached charge-list reply: getChargetypeList skips the network while it is set, and onDestroy
	 * clears it.
	 */
	public ChargeListResponse mGetChargeListMsgResponse;
	public ArrayList firstTypeList = new ArrayList();

	// intent参数
	public String WaresId;
	/**
	 * Parsed from the "waresid" entry, while WaresId comes from "appid"; both go into the order
	 * request and the fee cache key.
	 */
	public int ChargePoint;
	public int Quantity;
	public String exOrderNo;
	public int price;
	public String signValue;
	public String cpPrivateInfo;
	/**
	 * Filled by handlerTransInfo, which onDestroy calls before passing this value to the tracker.
	 */
	private String mTransseq;  //交易流水号
	/**
	 * Read in onCreate from the stored app flag JSON and fed into the transaction hash in
	 * handlerTransInfo.
	 */
	private String mAppuseseq; //应用流水号

	String bankCode;
	public boolean isAutoPay;
	/**
	 * Copied from isinit in startpay; payFail, showMainDialog and onAlipayAfterHandler choose
	 * their branch on it.
	 */
	boolean mIsFirstEntry;

	/**
	 * 判断是否初始化的计费数据
	 */
	boolean isInitRecord = true;

	/***
	 * 是否显示账户选项卡界面
	 * @return
	 */
	public boolean isShowAccountLayout() {
		// The account tab is shown for an activated user or for anyone with a positive balance.
		return IFACTIVE || mBalance > 0;
	}

	/**
	 * 是否继续进行开始请求
	 */
	public boolean isSupportAccount = true;
	/**
	 * 初始化失败的时候使用
	 */
	public boolean isFail2Begsession = true;

	// 引导注册
	public boolean isLeadReg = false;
	/**
	 * While true, the back key shows a notice instead of leaving, because leadReg has shown a
	 * non-cancelable registration prompt.
	 */
	public boolean isMustLead = false;
	/**
	 * Starts true and is set false by a successful remotePricing; request code 10 reads it to
	 * decide between the payment and the charge handling.
	 */
	public volatile boolean isNowpay = true;
	
	// 触发安装手机支付宝
	public boolean istriggerInstallAliPay = false;
	// 触发安装手机财付通
	public boolean istriggerInstallTenPay = false;

	/**
	 * Set when leadReg shows its optional prompt; the back key then reports success through
	 * paySucc instead of asking to exit.
	 */
	private boolean isGoAccount = false;

	//交易流程
	public int dealWithPayFlag = 0;
	public String fastpay_bindID = "";
	public String notifyUrl;
	
	//记录收银台点击支付的支付id
	public String keyPayID = "";

	/**
	 * Rebuilds all per-session state before anything is priced: flags and keys are reset, the
	 * preference files and tracker are set up, the order parameters are read and checked, and only
	 * a successful auto-login leads on to enter2PayHub.
	 */
	public void onCreate(Map paramMap) {
		// 初始化清空
		PayQueryManager.lastOrderId = "";
		isFail2Begsession = true;
		mParamMap = paramMap;
		mHelper = new PrefHelper(this.mActivity);
		final String chanelId = DeviceUtils.getChannelId(this.mActivity); //当前渠道

		mActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mHelper = new PrefHelper(mActivity);
		// The signing keys and the local fee records sit in separate preference files, so
		// localPricing can wipe the fee file without touching the signing keys.
		mTmpHelper = new PrefHelper(mActivity, "pay_tmpkeyfile");
		mLocalFeeHelper = new PrefHelper(mActivity, "pay_feefile");
		// Must run before showMainDialog, which fills the rootView created here.
		createMainBg();
		Logger.log("PayActivity", "onCreate()", "");

		TransInfoSender.init(this);

		//初始化和统计模块相关的内容
		EventTracker.init(this.mActivity);
		EventTracker tracker = EventTracker.getInstance(this.mActivity);
		String channelPrefix = DeviceUtils.getChannelId(this.mActivity) + "_";
		String imsi = DeviceUtils.getImsi(this.mActivity);
		// Event 1101 carries the channel id, an underscore and an operator label; for channel
		// "abc" and an IMSI recognised by isChinaUnicom it is "abc_unicom", and with no IMSI it is
		// just "abc_".
		tracker.track(1101, channelPrefix + 
				(TextUtils.isEmpty(imsi)?"":(
						DeviceUtils.isChinaMobile(imsi)?"mobile":
							DeviceUtils.isChinaUnicom(imsi)?"unicom":
								DeviceUtils.isChinaTelecom(imsi)?"telecom":"unknown")));

		// 初始化变量
		IFACTIVE = false;
		LOGINNAME = "";
		RANDOM_KEY = "";
		ConfigManager.getInstance().init(this.mActivity);
		isLeadReg = false;
		isGoAccount = false;
		isMustLead = false;

		// A missing parameter map is reported as failure at once.
		if (paramMap == null) {
			payFail();

			Logger.log("PayActivity", "onCreate()", "intent is null");
		} else {
			
			// 获取参数
			WaresId = (String) paramMap.get("appid");
			// The waresid, quantity and price entries must be decimal integer strings, because
			// Integer.parseInt throws NumberFormatException on null or non-numeric text.
			ChargePoint = Integer.parseInt((String) paramMap.get("waresid"));
			Quantity = Integer.parseInt((String) paramMap.get("quantity"));
			exOrderNo = (String) paramMap.get("exorderno");
			price = Integer.parseInt((String) paramMap.get("price"));
			signValue = (String) paramMap.get("signvalue");
			cpPrivateInfo = (String) paramMap.get("cpprivateinfo");

			// The value saved by the statistics module takes precedence; the installed package is
			// read only when that file is absent.
			if (StatictiscManager.isAcidFileExist(mActivity)) {
				acid = StatictiscManager.readAcidFromFile(mActivity);
			} else {
				acid = getAcid(mActivity);
			}

			notifyUrl = (String) paramMap.get("notifyurl");
			if (acid == null)
				acid = "";
			// Empty values and the literal text "null" both become "", and remotePricing leaves
			// empty values out of the order request.
			if (TextUtils.isEmpty(notifyUrl)
					|| notifyUrl.equalsIgnoreCase("null")) {
				notifyUrl = "";
			}
			if (TextUtils.isEmpty(cpPrivateInfo)
					|| cpPrivateInfo.equalsIgnoreCase("null")) {
				cpPrivateInfo = "";
			}

			AppSession.getInstance().setAcid(acid);
			
			//获取AppUseSeq
			String entity = DeviceUtils.readFlag(this.mActivity, "app_flag");
			if (!TextUtils.isEmpty(entity)) {
				AppInfo app = new AppInfo();
				app.parseJson(entity);
				mAppuseseq = app.appuseseq;
				Logger.debug("key: appuseseq value: "+mAppuseseq);
			}

			Logger.log("PayActivity", "onCreate()", "waresId:" + WaresId);
			Logger.log("PayActivity", "onCreate()", "chargepoint:" + ChargePoint);
			Logger.log("PayActivity", "onCreate()", "quantity:" + Quantity);
			Logger.log("PayActivity", "onCreate()", "exorderno:" + exOrderNo);
			Logger.log("PayActivity", "onCreate()", "price:" + price);
			Logger.log("PayActivity", "onCreate()", "signValue:" + signValue);
			Logger.log("PayActivity", "onCreate()", "cpPrivateInfo:"
					+ cpPrivateInfo);
			Logger.log("PayActivity", "onCreate()", "notifyUrl:" + notifyUrl);
			Logger.log("PayActivity", "onCreate()", "acid:" + acid);
			
			Logger.debug("waresId:" + WaresId);
			Logger.debug("chargepoint:" + ChargePoint);
			Logger.debug("quantity:" + Quantity);
			Logger.debug("exorderno:" + exOrderNo);
			Logger.debug("price:" + price);
			Logger.debug("signValue:" + signValue);
			Logger.debug("cpPrivateInfo:" + cpPrivateInfo);
			Logger.debug("notifyUrl:" + notifyUrl);
			Logger.debug("acid:" + acid);

			// 验证参数(是否缺少)
			if (TextUtils.isEmpty(WaresId) || ChargePoint == 0
					|| Quantity <= 0 || TextUtils.isEmpty(exOrderNo)
					|| TextUtils.isEmpty(signValue)) {

				Logger.debug("lose needness init params!");
				payFail();
				return;
			}
		}

		// 检查openId(登陆名)
		checkOpenId(mActivity, WaresId, new IUserIdCallBack() {

			@Override
			public void onSuccess(String openid) {
				// The open id is stored both as the login name and as the user part of the local
				// fee cache key that localPricing builds.
				mOpenUserName = nameUid = openid;
				enter2PayHub(chanelId, "");
			}

			@Override
			public void onError() {
				payFail();
			}
		});
	}

	/**
	 * 自动登录并回调openId
	 * @param activity
	 * @param waresid
	 * @param iUserIdCallBack
	 */
	public void checkOpenId(Activity activity, String waresid,final IUserIdCallBack iUserIdCallBack) {
		IpayAccountApi.getInstance().autoLogin(activity, waresid,
				new OnLoginCallbackListener() {

					@Override
					public void onLoginSuccess(String openuid,
							String userName, String openuidSig) {
						iUserIdCallBack.onSuccess(openuid);

					}

					@Override
					public void onLoginCallbackError() {
						iUserIdCallBack.onError();
					}
				});

	}
	
	/**
	 * Replaces the balance outright and does not refresh any view.
	 */
	final void freshBalance(int balance) {
		Logger.log("PayActivity", "freshAccountInfo()", "start fresh account info");
		mBalance = balance;
	}

	/**
	 * 读取安装包中的acid
	 */
	public static String getAcid(Context context) {
		String acid = "";
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (Exception e) {
			return acid;
		}
		if (!TextUtils.isEmpty(packageName)) {
			try {
				Logger.debug("sourceDir: " + packageInfo.applicationInfo.sourceDir);
				acid = AcidReader.readAcid(new File(packageInfo.applicationInfo.sourceDir));
			} catch (Exception e) {
				Logger.debug(e.toString());
			}
		}
		return acid;
	}

	/**
	 * The result codes compared in onActivityResult; RESULT_FAIL is also what finished receives
	 * when the user confirms leaving.
	 */
	public int RESULT_OK = 0;
	public int RESULT_FAIL = -1;
	public int RESULT_CANCEL = 99;
	
	/**
	 * 支付和充值结果回调
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("PayActivity", "onActivityResult()", "");
		switch (requestCode) {
		case 1001:
			if (requestCode == 1001) {
				if (resultCode == RESULT_OK) {
					Logger.debug("一键支付成功！");
					paySucc();
				} else if(resultCode == RESULT_CANCEL) {
					Logger.debug("一键支付订单取消");
					Toast.makeText(mActivity, "用户取消", Toast.LENGTH_SHORT).show();
					// Cancel and failure alike keep the fast-pay order id so it can be queried
					// later; only success closes the session.
					PayQueryManager.lastOrderId = fastPayTransId;
				} else {
					Logger.debug("一键支付失败！");
					Toast.makeText(mActivity, "绑定卡号信息失败", Toast.LENGTH_SHORT).show();
					PayQueryManager.lastOrderId = fastPayTransId;
				}
			}
			break;
		// 艾贝币充值回调
		case 1002:
			if (requestCode == 1002) {
				if (resultCode == RESULT_OK) { //充值成功
					//增加余额
					mBalance += chargeAmount;

					//刷新余额
					aMainTab.displayYingYongDouBalance();
					
					//处理返回的绑卡信息
					if(data != null) {
						// The bind-card string is reduced by parseCardInfo, encrypted with
						// RANDOM_KEY and stored on the first entry with pay type 21 in both the
						// pricing reply and the cached charge list, so later screens can use the
						// bound card.
						String txnBind = data.getStringExtra("BindCardInfo");
						if(txnBind != null) {
							String bindTmp = parseCardInfo(txnBind);
							if(!TextUtils.isEmpty(bindTmp)) {
								ArrayList list = mPricingMessageResponse.getPayTypes();
								for(Iterator i = list.iterator(); i.hasNext();) {
									PayAccountItem tmp = (PayAccountItem) i.next();
									if(tmp.getPayType() == 21) {
										tmp.bindInfo = DesProxy.encrypt(bindTmp, RANDOM_KEY); //有加密的内容
										break;
									}
								}
								// The list is written back to the reply after the entry in it has
								// been changed.
								mPricingMessageResponse.setPayTypes(list);
								
								//更新充值列表的信息
								if(mGetChargeListMsgResponse != null) {
									list = mGetChargeListMsgResponse.payAccountList;
									for(Iterator i = list.iterator(); i.hasNext();) {
										PayAccountDetail tmp = (PayAccountDetail) i.next();
										if(tmp.getPayAccount() == 21) {
											tmp.bindInfo = DesProxy.encrypt(bindTmp, RANDOM_KEY); //有加密的内容
											break;
										}
									}
									mGetChargeListMsgResponse.setChargeTypes(list);
								}
							}
						}
					}
					
					//绑卡并充值成功回调
					if(keyFastPayCallBack != null) {
						keyFastPayCallBack.onCallBack();
					}

					Toast.makeText(mActivity, "充值成功", Toast.LENGTH_SHORT).show();
				} else if(resultCode == RESULT_CANCEL) {
					Toast.makeText(mActivity, "用户取消充值", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// mo9充值
		case 511:
			Logger.log("PayActivity", "onActivityResult()",
					"mo9 CallBack Result = " + resultCode
							+ "(10:SUCCESS 0:User cancel  other:fail)");
			// For this request code 10 means success and 0 means the user cancelled, as the log
			// text above says; any other value counts as a failed charge.
			if (resultCode == 10) {
				Logger.log("PayActivity", "onActivityResult()", "charge success");

				// 增加余额
				mBalance += chargeAmount;

				if (callBack != null) {
					callBack.onCallBack();
				}
			} else if (resultCode == 0) {
				Logger.log("PayActivity", "onActivityResult()", "user cancel charge");
			} else {
				Logger.log("PayActivity", "onActivityResult()", "charge fail");
				ResourceHelper.init(mActivity);
				Toast.makeText(mActivity, ResourceHelper.getString("pay_card_charge_fail"), Toast.LENGTH_SHORT).show();
			}
			break;

		// mo9支付
		case 611:
			if (resultCode == 10) {
				Logger.log("PayActivity", "onActivityResult()", "pay success");
				paySucc();
			} else if (resultCode == 0) {
				PayQueryManager.lastOrderId = mo9TransId;
				Logger.log("PayActivity", "onActivityResult()", "user cancel pay");
				Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
			} else {
				PayQueryManager.lastOrderId = mo9TransId;
				Logger.log("PayActivity", "onActivityResult()", "pay fail");
				Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
			}

			break;
		case 10:
			// Request code 10 serves both flows, and isNowpay tells them apart: true for a
			// payment, false for a balance charge.
			if (isNowpay) { // 支付
				if (data == null) {
					PayQueryManager.lastOrderId = nowTransId;
					Logger.log("PayActivity", "onActivityResult()", "pay fail");
					Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();

				} else {
					// The "pay_result" extra is compared without regard to case; any value other
					// than success, cancel or fail is handled as a failure.
					String result = data.getExtras().getString("pay_result");

					if (result.equalsIgnoreCase("success")) {
						Logger.log("PayActivity", "onActivityResult()", "pay success");
						paySucc();
					} else if (result.equalsIgnoreCase("cancel")) {
						PayQueryManager.lastOrderId = nowTransId;
						Logger.log("PayActivity", "onActivityResult()", "user cancel pay");
						Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
					} else if (result.equalsIgnoreCase("fail")) {
						PayQueryManager.lastOrderId = nowTransId;
						Logger.log("PayActivity", "onActivityResult()", "pay fail");
						Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
					} else {
						// 其他支付错误
						PayQueryManager.lastOrderId = nowTransId;
						Logger.log("PayActivity", "onActivityResult()", "pay fail,unkown reasons");

						Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}

			} else { // 充值
				Logger.log("PayActivity", "onActivityResult()", "now CallBack Result = "
						+ resultCode + "(10:SUCCESS 0:User cancel  other:fail)");

				if (data == null) {
					Logger.log("PayActivity", "onActivityResult()", "charge fail");
					
					ResourceHelper.init(mActivity);
					Toast.makeText(mActivity, ResourceHelper.getString("pay_card_charge_fail"), Toast.LENGTH_SHORT).show();
				} else {
					String result = data.getExtras().getString("pay_result");

					if (result.equalsIgnoreCase("success")) {
						Logger.log("PayActivity", "onActivityResult()", "charge success");
						// 增加余额
						mBalance += chargeAmount;
						if (callBack != null) {
							callBack.onCallBack();
						}
					} else if (result.equalsIgnoreCase("fail")) {
						Logger.log("PayActivity", "onActivityResult()", "charge fail");
						ResourceHelper.init(mActivity);
						Toast.makeText(mActivity, ResourceHelper.getString("pay_card_charge_fail"), Toast.LENGTH_SHORT).show();
					} else if (result.equalsIgnoreCase("cancel")) {
						Logger.log("PayActivity", "onActivityResult()", "user cancel charge");
					} else {
						// 其他充值错误
						Logger.log("PayActivity", "onActivityResult()",
								"pay fail,unkown reasons");
					}
				}
			}
			break;
		case 888:
			// UmPay支付回调
			HandleUmPayPayResult(resultCode, data);
			break;
		case 889:
			// UmPay充值回调
			HandleUmPayChargeResult(resultCode, data);
			break;
		case 599: // 汉信充值
			// HanXinCallBack maps the plugin's reply to 0 for success, 99 for cancel and -1 for
			// anything else.
			int hanxinresult = HanXinCallBack();
			Logger.log("PayActivity", "onActivityResult()", "HanXin CallBack Result = "
					+ hanxinresult + "(0:SUCCESS 99:User cancel  other:fail)");
			
			if (hanxinresult == 0) { // 充值成功
				Logger.log("PayActivity", "onActivityResult()", "charge success");

				// 增加余额
				mBalance += chargeAmount;

				if (callBack != null) {
					callBack.onCallBack();
				}
			} else if (hanxinresult == 99) { // 用户取消充值
				Logger.log("PayActivity", "onActivityResult()", "user cancel charge");
			} else { // 充值失败或回调错误
				Logger.log("PayActivity", "onActivityResult()", "charge fail");

				ResourceHelper.init(mActivity);
				Toast.makeText(mActivity, ResourceHelper.getString("pay_card_charge_fail"), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 699: // 汉信支付
			int hanxinresult1 = HanXinCallBack();
			if (hanxinresult1 == 0) { // 支付成功
				Logger.log("PayActivity", "onActivityResult()", "pay success");
				paySucc();
			} else if (hanxinresult1 == 99) { // 用户取消支付
				PayQueryManager.lastOrderId = hanxinPayTransId;
				Logger.log("PayActivity", "onActivityResult()", "user cancel pay");
				Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();

			} else { // 支付失败或回调错误
				PayQueryManager.lastOrderId = hanxinPayTransId;
				Logger.log("PayActivity", "onActivityResult()", "pay fail");
				Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 汉信支付回应
	 */
	public int HanXinCallBack() {
		Logger.log("PayActivity", "HanXinCallBack()", "start dealwith HanXin CallBack");
		HanXinResult result = new HanXinResult();
		String strdata = UPOMP.getPayResult();
		String respcode = null;
		if (!StringUtils.isEmpty(strdata) && !StringUtils.isEmpty("<respCode>")
				&& !StringUtils.isEmpty("</respCode>")) {
			int start = strdata.indexOf("<respCode>");
			int end = strdata.indexOf("</respCode>");
			respcode = strdata.substring(start + "<respCode>".length(), end);
		}

		// 记录返回码
		result.setRespCode(respcode);

		EventTracker.getInstance(mActivity).track(1801, result.getRespCode());
		if (result.getRespCode() != null && result.getRespCode().equals("0000")) { // 返回数据中解析结果
			return 0;
		} else if (result.getRespCode() != null && result.getRespCode().equals("0001")) {
			return 99;
		} else {
			return -1;
		}
	}

	/**
	 * 处理UmPay充值回调结果
	 * 
	 * @param resultCode
	 * @param intent
	 */
	private void HandleUmPayChargeResult(int resultCode, Intent intent) {

		if (intent != null) {
			if (!intent.getStringExtra("resultCode").equals("1001")) {
				if (intent.getStringExtra("resultCode").equals("0000")) {
					// 充值成功
					mBalance += chargeAmount;
					if (umPayChargeCallBack != null) {
						umPayChargeCallBack.onCallBack();
					}
				} else {
					Toast.makeText(mActivity, "充值失败", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(mActivity, "充值失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 处理UmPay支付回调结果
	 * 
	 * @param resultCode
	 * @param intent
	 */
	private void HandleUmPayPayResult(int resultCode, Intent intent) {

		if (intent != null) {

			if (intent.getStringExtra("resultCode").equals("1001")) {

				// 取消支付
				PayQueryManager.lastOrderId = PayStateType.PayTransID;

			} else if (intent.getStringExtra("resultCode").equals("0000")) {
				paySucc();
			} else {
				PayQueryManager.lastOrderId = PayStateType.PayTransID;

				Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
			}
		} else {

			PayQueryManager.lastOrderId = PayStateType.PayTransID;

			Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stores the last code given to finished so that onDestroy can pass it to handlerTransInfo.
	 */
	int mRetCode;

	/**
	 * Ends the session: it clears the pending order id, records event 1210 and finishes the host
	 * before handing the result to the host's callback. The sign covers exOrderNo and retCode
	 * joined by "&" (order "A1" with code 1001 signs "A1&1001"), and originStr joins WaresId,
	 * ChargePoint and exOrderNo the same way. If either key is missing the sign is sent as "".
	 */
	public void finished(int retCode) {
		
		//为了在非正常方式,也保证查询为空
		PayQueryManager.lastOrderId = "";
		
		EventTracker.getInstance(mActivity).track(1210, ""+retCode);
		mRetCode = retCode;
		String privateKey = "";
		String moduleKey = "";
		// Should either read throw, privateKey is blanked, which sends the unsigned branch below.
		try {
			privateKey = mTmpHelper.getSecureString("AppRespKey", "");
			moduleKey = mTmpHelper.getSecureString("AppModKey", "");
		} catch (Exception e) {
			privateKey = "";
		}
		String originStr = WaresId + "&" + ChargePoint + "&"
					+ exOrderNo;
		
		if(TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(moduleKey)) {
			mActivity.finish();
			mIPayResultCallback.onPayResult(retCode, "", originStr);
		} else {
			String content = exOrderNo + "&" + retCode; //需要签名的内容
			String signStr = DesProxy.sign(content, privateKey, moduleKey);
			mActivity.finish();
			mIPayResultCallback.onPayResult(retCode, signStr, originStr);
		}
	}

	public ViewBean createViewBean(View view, String title, IFresh ifresh) {
		ViewBean bean = new ViewBean();
		bean.view = view;
		bean.title = title;
		bean.iFresh = ifresh;
		return bean;
	}

	/**
	 * 设置标题栏的标题和图标
	 */
	public void handleTitleInfo(View view, String title) {
		View titlebar = view.findViewById(ResourceIds.getId("titlebar"));
		if (!AppConfig.customUi && titlebar != null) {
			((ImageView) titlebar.findViewById(ResourceIds.getId("pay_logo")))
					.setImageDrawable(ResourceIds.getDrawable("pay_logo"));
		}
		if (titlebar != null) {
			((TextView) view.findViewById(ResourceIds.getId("t_title"))).setText(title);
		}
	}

	/***
	 * 获取爱贝币单位
	 * @return
	 */
	public String getUnit() {
		// The stored unit label is returned if set; otherwise the literal default.
		return mHelper.getString("yingyongdou_unit", "币"); //可以获取更换货币单位
	}


	/**
	 * 数值转换为爱贝币
	 * @param num
	 * @return
	 */
	public String getAibeibi(int num) {
		double rate = Double.parseDouble(mHelper.getString(
				"yingyongdou_rate", "10"));
		
		String decimal = mHelper.getString(
				"yingyongdou_decimal", "1");
		
		String format = "%1."+decimal+"f";
		String balanceStr = StringUtils.stripTrailingZeros(String.format(
				format, (double) num / rate));
		Logger.debug("balanceStr" + balanceStr);
		return balanceStr;
	}

	/**
	 * 爱贝币支付确认
	 */
	private void showYingyongDouConfirmDlg(boolean isShowConfirmDlg) {

		String aipay = getAibeibi(mFinalPrice);
		String full = getAibeibi(100) + getUnit();
		ResourceHelper.init(mActivity);
		String msg = ResourceHelper.getString("pay_yingyongdou_paytip",
				ResourceIds.getString("pay_v_name"), aipay, getUnit(), full);
		if (this.mCurPaytypeSchema != null && this.mCurPaytypeSchema.discount > 100) {
			int chargePrice = getPayChargeRateInt(mCurPaytypeSchema);
			String chargePriceStr = getAibeibi(chargePrice) + getUnit();
			ResourceHelper.init(mActivity);
			msg = ResourceHelper.getString("pay_yingyongdou_paytip4charge",
					ResourceIds.getString("pay_v_name"), aipay, getUnit(),
					chargePriceStr, full);
		}

		boolean isShow = "true".equalsIgnoreCase(mHelper
				.getString("is_aipay_show_confirm_dlg", "false"));
		// 是否再显示一次确认框,默认不显示
		if (isShowConfirmDlg && isShow) {

			new ConfirmDialogBuilder(mActivity)
					.setMessage(msg)
					.setOnSureListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							sendPayReq();
						}
					})
					.setOnCancelListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
						}
					}).show();

		} else {
			sendPayReq();
		}
	}

	/**
	 * Balance payment is allowed only when mBalance is positive and at least mFinalPrice, so a
	 * balance of 500 against a price of 600 leads to the shortfall dialog, whose button goes back
	 * to the main view.
	 */
	public void handleAiBeiBi(boolean isShowConfirmDlg) {
		boolean isAllow = true;
		if (mBalance <= 0 || mFinalPrice > mBalance) {
			isAllow = false;
		}

		if (isAllow) {
			showYingyongDouConfirmDlg(isShowConfirmDlg);
		} else {
			ResourceHelper.init(mActivity);
			String msg = ResourceHelper.getString("pay_no_engouth_tip",
					ResourceIds.getString("pay_v_name"));
			ConfirmDialogBuilder builder = new ConfirmDialogBuilder(mActivity).setMessage(msg);
			ResourceHelper.init(mActivity);
			builder.setSureButton(ResourceHelper.getString("pay_go"), new OnClickListener() {
						@Override
						public void onClick(View v) {
							showMainDialog();
						}
					}).show();
		}
	}

	public StartTask getmStartTask() {
		return mStartTask;
	}

	/**
	 * Local pricing is tried first; only when it does not settle the order is the network checked
	 * and a StartTask session opened. Without a network a non-cancelable notice appears and
	 * nothing else happens.
	 */
	final void enter2PayHub(String imsi, String token) {
		isLocalPricing = localPricing();
		if (!isLocalPricing) {
			Logger.debug("remote pricing");
			if (DeviceUtils.isNetworkAvailable(this.mActivity)) {
				mStartTask = new StartTask(this);
				
				String localversion = mHelper.getString("client_version", "");
				Logger.debug("client_version =3.2.70 cache="+localversion);
				// A stored client version differing from the hard-coded one clears every setting
				// in mHelper, so values cached by another client version are not reused.
				if (!"3.2.70".equals(localversion)) {
					mHelper.clear();
				}
				Thread thread = new Thread() {
					public void run() {}
				};
				
				thread.start();
				
				Logger.debug("Read app info fail !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				ResourceHelper.init(mActivity);
				String networkingText = ResourceHelper.getString("pay_networking");
				mStartTask.init(new OnConnectDisplayer(mActivity, networkingText) {
				});
			} else {
				MessageDialogBuilder builder = new MessageDialogBuilder(this.mActivity);
				ResourceHelper.init(mActivity);
				builder.setMessage(ResourceHelper.getString("pay_network_unconnent"))
						.setNotCancelable()
						.setOnSureListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// 什么都不操作
							}
						}).show();
			}
		}
	}

	/**
	 * 远程计费
	 * @param isShowConfirmTip 是否显示二次确认框
	 */
	public void remotePricing(final boolean isShowConfirmTip) {
		Logger.debug("批价开始");
		Logger.log("PayActivity", "remotePricing()", "pricing start");
		//支付传递入参的封装[设置 充值点 ，数量，价格 到请求对象里]
		OrderRequest payReq = new OrderRequest();
		payReq.setWaresId(this.WaresId);
		payReq.setChargePoint(this.ChargePoint);
		payReq.setQuantity(this.Quantity);
		payReq.setPrice(this.price);
		payReq.setCpOrderId(this.exOrderNo);
		payReq.setAppSign(this.signValue);
		payReq.setCacheAuthTimes(this.mUsedTimes);
		payReq.setCpPrivate(this.cpPrivateInfo);
		
		if(!TextUtils.isEmpty(notifyUrl))
			payReq.setNotifyUrl(this.notifyUrl);
		if(!TextUtils.isEmpty(acid))
			payReq.setAcid(this.acid);
		// The device is identified by its encrypted IMSI, or by its encrypted device id when there
		// is no IMSI; with neither the field stays unset.
		if(!TextUtils.isEmpty(DeviceUtils.getImsi(this.mActivity))) {
			payReq.setImsi(DesProxy.encrypt(DeviceUtils.getImsi(this.mActivity), RANDOM_KEY));
		}else if(!TextUtils.isEmpty(DeviceUtils.getDeviceId(mActivity))){
			payReq.setImsi(DesProxy.encrypt(DeviceUtils.getDeviceId(mActivity),PayActivity.getInstance().RANDOM_KEY));
		}
		RequestService service = RequestService.getInstance();
		ResourceHelper.init(mActivity);
		String pricingText = ResourceHelper.getString("pay_pricing");
		service.send(this, payReq, new CallbackAdapter(mActivity, pricingText) {
			//成功回调
			@Override
			public void onSuccess(BaseResponse result) {
				isNowpay = false;
				mPricingMessageResponse = (PricingResponse) result;
				showMainDialog();
				if (isShowConfirmTip && isShowAccountLayout() && mBalance != 0) {
					handleAiBeiBi(true);
				}
			}
			
			//失败回调
			@Override
			protected void onError(String errorCode, String message) {
				payFail();
			}
		});

	}

	/**
	 * 通过Handler加载对支付宝的支付结果进行回调
	 */
	public void onHandler(Message msg) {
		switch (msg.what) {
		// 支付宝后面的回调处理
		case 2:
			try {
				String strRet = (String) msg.obj;
				Logger.log("AliPayHandler", "handleMessage()", "strRet2: "
						+ strRet);
				try {
					// 检查返回结果的格式, 格式不对时抛出异常
					int imemo = strRet.indexOf("memo=");
					// The substring result is discarded; the call exists to throw on a result
					// string without the expected memo and result parts, which the inner catch
					// logs while skipping all handling.
					strRet.substring(imemo + "memo=".length(), strRet.indexOf(";result="));

					AlipayResultChecker resultChecker = new AlipayResultChecker(
							strRet, mActivity);
					int retVal = resultChecker.checkSign();

					EventTracker.getInstance(mActivity).track(1901, resultChecker.resultStatus);

					Logger.debug("resultChecker.resultStatus "
									+ resultChecker.resultStatus);

					Logger.log("AliPayHandler", "handleMessage()", "retVal: " + retVal);

					if (retVal == 1) {
						ResourceHelper.init(mActivity);
						String message = ResourceHelper.getString("pay_check_sign_failed");
						AlertDialog.Builder releaseBuilder = new AlertDialog.Builder(
								mActivity);
						releaseBuilder.setIcon(android.R.drawable.ic_dialog_alert);
						releaseBuilder.setTitle("提示");
						releaseBuilder.setMessage(message);
						ResourceHelper.init(mActivity);
						releaseBuilder.setPositiveButton(
								ResourceHelper.getString("pay_Ensure"), null);
						releaseBuilder.show();
						onAlipayAfterHandler(PayQueryManager.lastTradeId,
								"9999");
					} else if (retVal == 0) {
						onAlipayAfterHandler(PayQueryManager.lastTradeId,
								"9999");
					} else if (retVal == 2 && "9000".equals(resultChecker.resultStatus)) {
						// 成功
						Logger.log("AliPayHandler", "handleMessage()", "alipay pay finish and start query PayResult");
						onAlipayAfterHandler(null, null);
					} else {
						// 失败
						onAlipayAfterHandler(
								PayQueryManager.lastTradeId, "9999");
					}

				} catch (Exception e) {
					Logger.log("AliPayHandler", "handleMessage()", e.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Decides whether to ask the user to register after a payment. A registration prompt is shown
	 * only to a user who is not activated when the fee type is listed in regFeeTypeList or the
	 * balance is positive; the date is then saved under "lead_reg_time". When "is_must_lead_reg"
	 * is "true" (its default) the only button ends with finished(RESULT_OK), which reports 0;
	 * otherwise the user can open the account view or take the success path.
	 */
	public void leadReg() {
		isLeadReg = true;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date());

		boolean flag = false;
		Logger.debug("该计费策略 " + mFeeinfoSchema.feeType + " 激活状态  " + IFACTIVE);
		Iterator it = regFeeTypeList.iterator();
		while (it.hasNext()) {
			String s = (String) it.next();
			Logger.debug("配置的计费策略 " + s);
			// The fee type is compared as text, because getRegFeeType stores the configured types
			// as strings.
			if (("" + mFeeinfoSchema.feeType).equals(s)) {
				Logger.debug(s + " 属于需引导计费策略");
				flag = true;
				break;
			}
		}

		String info = "";

		if (!IFACTIVE && (flag || mBalance > 0)) {
			Logger.debug("需要引导注册");
			mHelper.putString("lead_reg_time", date);

			if (mBalance > 0) {
				ResourceHelper.init(mActivity);
				info = ResourceHelper.getString("lead_reg_1");
			} else {
				ResourceHelper.init(mActivity);
				info = ResourceHelper.getString("lead_reg_2", mFeeinfoSchema.feeTip);
			}
			
			String ismustreg = mHelper.getString("is_must_lead_reg", "true");
			Logger.debug("ismustreg " + ismustreg);
			if ("true".equalsIgnoreCase(ismustreg)) {
				isMustLead = true;
				new MessageDialogBuilder(mActivity).setMessage(info).setNotCancelable()
						.setSureButton(ResourceIds.getString("lead_reg_sure"), new OnClickListener() {
							@Override
							public void onClick(View v) {
								finished(RESULT_OK);
							}

						}).show();
			} else {

				isMustLead = false;
				isGoAccount = true;

				new ConfirmDialogBuilder(mActivity).setMessage(info).setNotCancelable()
						.setSureButton(ResourceIds.getText("lead_reg_sure"), new OnClickListener() {
							@Override
							public void onClick(View v) {
								showMainDialog();
							}
						})
						.setCancelButton(ResourceIds.getText("lead_reg_cancel"), new OnClickListener() {
									@Override
									public void onClick(View v) {
										paySucc();
									}
								}).show();
			}

		} else {
			paySucc();
		}
	}

	/**
	 * Builds the query string for the resource update check. A channel other than "general" sends
	 * channelid plus channelversion, or innerversion when no general version is stored; "general"
	 * sends outdefversion or innerversion. terminalid and waresid are always appended, so channel
	 * "c1" with no general version gives
	 * "?channelid=c1&innerversion=...&terminalid=...&waresid=...".
	 */
	private String getResourceUrl() {
		StringBuffer ResourceUrl = new StringBuffer(
				"https://203.0.113.10:8093/qryConfig/payment/notifyCallBackUrl");
		String channel = AppSession.getInstance().getChannel();
		VersionStore.load(); // 外部版本
		String general_version = VersionStore.getGeneralVersion("Version");
		VersionStore.load(); // 内部版本
		String inner_version = VersionStore.getInnerVersion("Version");

		Logger.log("PayActivity", "getResourceUrl()", "channel = " + channel + 
				"  generalVer = "+general_version + "  innerVer = " + inner_version);

		if (!channel.equals("general")) {
			ResourceUrl = ResourceUrl.append("?").append("channelid=")
					.append(channel);
			if (general_version != null
					&& !TextUtils.isEmpty(general_version)) {
				ResourceUrl = ResourceUrl.append("&").append(
						"channelversion=").append(general_version);
			} else {
				ResourceUrl = ResourceUrl.append("&").append("innerversion=")
						.append(inner_version);
			}
		} else {
			if (general_version != null
					&& !TextUtils.isEmpty(general_version)) {
				ResourceUrl = ResourceUrl.append("?").append("outdefversion=")
						.append(general_version);
			} else {
				ResourceUrl = ResourceUrl.append("?").append("innerversion=")
						.append(inner_version);
			}
		}

		ResourceUrl = ResourceUrl.append("&")
				.append("terminalid=").append(DeviceUtils.getTerminalId(mActivity))
				.append("&").append("waresid=").append(WaresId);

		Logger.log("PayActivity", "getResourceUrl()", "ResourceUrl = " + ResourceUrl.toString());

		return ResourceUrl.toString();
	}

	/**
	 * Creates the tempzip folder and an empty temp.zip in the app's files directory if they are
	 * missing and returns the file's path, or "" when the file cannot be created; repeated calls
	 * give the same path.
	 */
	private String getZipFilePath() {
		StringBuffer zipPath = new StringBuffer(AppSession.getInstance().getContext()
				.getFilesDir().getAbsolutePath()
				+ "/"
				+ "tempzip");

		File tempDir = new File(zipPath.toString());
		if (!tempDir.exists()) {
			tempDir.mkdir();
		}
		zipPath = zipPath.append("/").append("temp.zip");

		File tempZip = new File(zipPath.toString());
		if (!tempZip.exists()) {
			try {
				tempZip.createNewFile();
			} catch (IOException e) {
				return "";
			}
		}

		return zipPath.toString();
	}

	/**
	 * Blocking HTTP GET on the calling thread, with the outcome left in AppSession.resourceStatus:
	 * 204 sets 1 with no download, 200 saves the body to the temp zip, unzips it into the files
	 * directory, deletes the zip and the old resource path and sets 1, and any other status or an
	 * I/O or protocol error sets 99.
	 */
	public void getResourcesFile() {
		String ResourceUrl = getResourceUrl();
		InputStream is = null;
		HttpGet httpGet = new HttpGet(ResourceUrl);
		FileOutputStream os = null;
		try {
			HttpResponse response = new DefaultHttpClient().execute(httpGet);

			Logger.log("PayActivity", "getResourcesFile()",
					"get Res StatusCode = "
							+ response.getStatusLine().getStatusCode()
							+ "(200: download 204:SUCCESS other: fail)");

			switch (response.getStatusLine().getStatusCode()) {
			case 204:
				AppSession.resourceStatus = 1; //无新包升级
				return;
			case 200:
				os = new FileOutputStream(getZipFilePath());
				break;
			default:
				AppSession.resourceStatus = 99; //获取资源失败
				return;
			}

			is = response.getEntity().getContent();
			if (is == null) {
				throw new RuntimeException("stream is null");
			}
			byte[] buffer = new byte[1024];
			int len = 0;
			// Copies the body in 1 KB chunks until read returns no more bytes.
			while ((len = is.read(buffer)) > 0) {
				os.write(buffer, 0, len);
			}

			String dirPath = AppSession.getInstance().getContext().getFilesDir()
					.getAbsolutePath();
			File zipFile = new File(getZipFilePath());
			DeviceUtils.unzip(zipFile, dirPath);

			Logger.log("PayActivity", "getResourcesFile()", "upZipFile success!!!!");

			// delete temp zip file
			zipFile.delete();

			// 新包释放成功,删除老包
			if (new File(ResourceIds.getResourcePath()).exists()) {
				FileUtils.deleteFile(ResourceIds.getResourcePath());
			}

			AppSession.resourceStatus = 1;
			return;

		} catch (ClientProtocolException e) {
			AppSession.resourceStatus = 99;
		} catch (IOException e) {
			AppSession.resourceStatus = 99;
		} finally {
			try {
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (IOException e) {
				AppSession.resourceStatus = 99;
			}

		}

	}

	/***
	 * 按价格和设备条件过滤支付方式
	 * 
	 * @return
	 */
	public ArrayList filtratePayType() {

		ArrayList temp = new ArrayList();

		for (Iterator itr = mPricingMessageResponse.getPayTypes().iterator(); itr.hasNext();) {
			PayAccountItem tmp = (PayAccountItem) itr.next();
			int payPrice = getFinalPricePay(tmp);
			int fee = tmp.getDiscount();
			boolean isSongfei = false;

			//判断是否是送费支付
			isSongfei = tmp.giftFlag == 1 ? true : false;
			//当扣费比例大于100的时候,不属于送费支付
			if (fee > 100) {
				isSongfei = false;
			}

			if (tmp.getPayType() == 5 
					|| tmp.getPayType() == 4) {
					if (!DeviceUtils.isSimReady(mActivity))
						continue;
					boolean isGiftOk = PayConfigHelper.getInstance(this.mActivity).hasChannelAtLeast(this.mActivity, payPrice);
					boolean isOk = PayConfigHelper.getInstance(this.mActivity).hasChannelType(this.mActivity, payPrice);

					if ( (isSongfei && !isGiftOk) 
						  || (!isSongfei && !isOk))
					 continue;

			} else if (tmp.getPayType() == 19) {
				if (!DeviceUtils.isSimReady(mActivity) || !DeviceUtils.isMobileOperator())
					continue;
				boolean isGiftOk = PayConfigHelper.getInstance(this.mActivity).hasWiPayChannelAtLeast(payPrice);
				boolean isOk = PayConfigHelper.getInstance(this.mActivity).hasWiPayChannel(payPrice);

				if ( (isSongfei && !isGiftOk)
						|| (!isSongfei && !isOk)) {
					continue;
				}

			} else if (tmp.getPayType() == 20) {

				if (!DeviceUtils.isSimReady(mActivity) || !DeviceUtils.isUnicomOperator())
					continue;

				if (payPrice < 100)
					continue;

				if (payPrice > PayConfigHelper.getInstance(this.mActivity).getMaxBillPrice())
					continue;

				if (!PayConfigHelper.getInstance(this.mActivity).hasBillPriceAtLeast(payPrice))
					continue;

			} else if (tmp.getPayType() == 2) {
				if (payPrice < 100 
						|| payPrice > PayConfigHelper.getInstance(this.mActivity).getMaxShenZhouFuPrice())
					continue;
			} else if (tmp.getPayType() == 18) {
				if (payPrice < 100 
						|| payPrice > PayConfigHelper.getInstance(this.mActivity).getMaxGaoyangDenomination())
					continue;
			} else if (tmp.getPayType() == 8) {

				if (payPrice < 100
						|| payPrice > 100000)
					continue;
			} else if (tmp.getPayType() == 21) {

				if (payPrice < PayConfigHelper.getInstance(this.mActivity).getFastPayMinFee())
                    continue;
			}

			if (PayAccountItem.isSupportedType(tmp.getPayType())) {
				temp.add(tmp);
			}

		}

		return temp;
	}

	/**
	 * 爱贝币支付请求
	 */
	final void sendPayReq() {
		PayQueryRequest payQueryRequest = new PayQueryRequest();
		payQueryRequest.setOldPayTransId(PayQueryManager.lastOrderId);

		payQueryRequest.setTailData(this.mPricingMessageResponse.getTailData());
		payQueryRequest.setFeeId(this.mFeeinfoSchema.getFeeId());
		payQueryRequest.setFee(this.mFinalPrice);
		payQueryRequest.setDefaultPayAccount();

		new PaymentLauncher().pay(this, payQueryRequest, new AsyncTaskBack() {

			@Override
			public void onPaySuccess(BaseResponse response) {

				paySucc();
			}

			@Override
			public void onPayFailed(String response, String orderId, String extra) {
				payFail();
			}

			@Override
			public void onPayCancel() {

			}

			@Override
			public void onConfirmFail() {

				payConfirm(null);
			}
		});
	}

	/**
	 * Returns true when a valid cached fee record settles this order, after saving the record with
	 * one more use counted and showing the free-use dialog or finishing. A key sequence of -1, or
	 * a cache flag that is not set, wipes the fee file and resets the keys. The record is stored
	 * under "user|WaresId|ChargePoint" as "feeType|freeCount|endTime|usedTimes|stamp".
	 */
	private boolean localPricing() {
		int keySeq = ConfigManager.getInstance().getKeySeq();
		String oldCacheFlag = "";
		if (keySeq != -1) {
			oldCacheFlag = mLocalFeeHelper.getSecureString("local_cache_flag", "");
		}

		Logger.debug("keySeq值:  " + keySeq
				+ " 本地缓存标志位是否发生变化: "
				+ (!"local_cache_flag".equals(oldCacheFlag)));

		// 关闭计费策略本地计费功能 或者 密钥被置为不可用
		if (keySeq == -1
				|| !"local_cache_flag".equals(oldCacheFlag)) {
			// 初始化密钥
			mLocalFeeHelper.clear();
			ConfigManager.getInstance().resetKeySeq();
			ConfigManager.getInstance().resetKeyFile(mActivity);
			Logger.debug("初始化密钥并清空本地计费策略");
			return false;
		}

		boolean flag = false;
		String info = mOpenUserName + "|" + WaresId + "|" + ChargePoint;

		if (!isValidLocalFeeUserName()) {
			flag = false;
		} else {
			// 进行计费策略值获取
			String cache = mLocalFeeHelper.getSecureString(info, "");
			if (TextUtils.isEmpty(cache)) {
				flag = false;
			} else {
				// Needs exactly five fields and a stamp of at least eight characters, since its
				// first eight are compared with today's yyyyMMdd.
				String[] data = cache.split("\\|");
				Logger.log("PayActivity", "localPricing()", "fee cache size = " + data.length);
				if (null != data && data.length == 5) {
					mFeeType = Integer.parseInt(data[0]);
					mFreeUseCount = Integer.parseInt(data[1]);
					mEndTime = data[2];
					mUsedTimes = Integer.parseInt(data[3]);
					final String pricingTime = data[4].substring(0, 8); // yyyyMMdd
					final String hourr = data[4];
					Logger.debug("pricingDate = " + pricingTime + ", hour = " + hourr);

					String max;
					try {
						// At most this many local uses (default 5) are allowed before the server
						// must price again.
						max = mLocalFeeHelper.getString("MaxLocCheck", "5");
					} catch (Exception e) {
						max = "5";
					}
					final String maxLocCheck = max;

					switch (mFeeType) {
					case 0:
					case 2:
					case 7:
					case 8:
					default:
						flag = false;
						break;
					// Types 1, 3 and 4 are honoured only when fewer than the allowed uses are
					// recorded and the stamp's date is today; the saved record then shows one
					// fewer free count and one more use.
					case 1:
						if (mUsedTimes >= Integer.parseInt(maxLocCheck)
								|| !new SimpleDateFormat("yyyyMMdd")
										.format(new Date())
										.equals(pricingTime)) {
							flag = false;
						} else {
							cache = mFeeType + "|" + (mFreeUseCount - 1) + "|"
									+ mEndTime + "|" + (mUsedTimes + 1) + "|"
									+ hourr;
							mLocalFeeHelper.putSecureString(info, cache);
							// Once the user has ticked the "no tip" box the dialog is skipped and
							// the session ends at once with the success code.
							if (!mLocalFeeHelper.getBoolean("tip")) {
								mActivity.showDialog(DIALOG_FREE);
							} else {
								finished(DIALOG_FREE);
							}
							flag = true;
						}
						break;

					case 3: // 包时长

						if (mUsedTimes >= Integer.parseInt(maxLocCheck)
								|| !new SimpleDateFormat("yyyyMMdd")
										.format(new Date())
										.equals(pricingTime)) {
							flag = false;
						} else {
							cache = mFeeType + "|" + (mFreeUseCount - 1) + "|"
									+ mEndTime + "|" + (mUsedTimes + 1) + "|"
									+ hourr;
							mLocalFeeHelper.putSecureString(info, cache);
							if (!mLocalFeeHelper.getBoolean("tip")) {
								mActivity.showDialog(DIALOG_FREE);
							} else {
								finished(DIALOG_FREE);
							}
							flag = true;
						}
						break;

					case 4: // 包帐期
						if (mUsedTimes >= Integer.parseInt(maxLocCheck)
								|| !new SimpleDateFormat("yyyyMMdd")
										.format(new Date())
										.equals(pricingTime)) {
							flag = false;
						} else {
							cache = mFeeType + "|" + (mFreeUseCount - 1) + "|"
									+ mEndTime + "|" + (mUsedTimes + 1) + "|"
									+ hourr;
							mLocalFeeHelper.putSecureString(info, cache);

							if (!mLocalFeeHelper.getBoolean("tip")) {
								mActivity.showDialog(DIALOG_FREE);
							} else {
								finished(DIALOG_FREE);
							}
							flag = true;
						}
						break;
					case 5: // 买断
						if (!mLocalFeeHelper.getBoolean("tip")) {
							mActivity.showDialog(DIALOG_FREE);
						} else {
							finished(DIALOG_FREE);
						}
						flag = true;
						break;
					// For use-count types the record must still have free uses left: "6|3|E|1|S"
					// passes and is saved as "6|2|E|2|S", while "6|0|E|1|S" goes to the server.
					case 6: // 包次数
					case 100: // 免费试用次数
						if (mFreeUseCount <= 0
								|| mUsedTimes >= Integer.parseInt(maxLocCheck))
							flag = false;
						else {
							cache = mFeeType
									+ "|"
									+ (mFreeUseCount - 1)
									+ "|"
									+ mEndTime
									+ "|"
									+ (mUsedTimes + 1)
									+ "|"
									+ hourr;
							mLocalFeeHelper.putSecureString(info, cache);
							if (!mLocalFeeHelper.getBoolean("tip")) {
								mActivity.showDialog(DIALOG_FREE);
							} else {
								finished(DIALOG_FREE);
							}
							flag = true;
						}
						break;
					// Type 101 compares the whole stamp with StringUtils.currentHour instead of
					// the date.
					case 101: // 免费试用时长
						if (mUsedTimes >= Integer.parseInt(maxLocCheck)
								|| !StringUtils.currentHour().equals(hourr))
							flag = false;
						else {
							cache = mFeeType + "|" + (mFreeUseCount - 1) + "|"
									+ mEndTime + "|" + (mUsedTimes + 1) + "|"
									+ hourr;
							mLocalFeeHelper.putSecureString(info, cache);
							if (!mLocalFeeHelper.getBoolean("tip")) {
								mActivity.showDialog(DIALOG_FREE);
							} else {
								finished(DIALOG_FREE);
							}
							flag = true;
						}
						break;
					}
				} else {
					// 异常存取的坏数据
					mLocalFeeHelper.putBoolean(info, true);
					flag = false;
				}
			}
		}
		return flag;
	}

	/**
	 * The fee file counts as belonging to the current user only if it holds the user's name stored
	 * under that same name. Otherwise the file is wiped and restamped with the cache flag and the
	 * new user, and false is returned, so a new or switched user always goes to the server once
	 * before local pricing can apply.
	 */
	public boolean isValidLocalFeeUserName() {
		Logger.debug("检查本地计费策略");
		String openuserName = mOpenUserName;
		if (TextUtils.isEmpty(mOpenUserName)) {
			openuserName = KEY_NULL_USER;
		}

		// 统一匿名用户为nul,用于标识唯一计费记录
		Logger.debug("本地计费策略用户key: " + openuserName);
		String kv = mLocalFeeHelper.getSecureString(openuserName, "");

		Logger.debug("本地计费策略用户value: " + kv);
		// 用于标识获取老数据
		boolean isValid = openuserName.equals(kv);

		if (!isValid) {
			// 1.清空信息 2.初始化当前密钥标志位 3.当前用户写入本地存储
			Logger.debug("用户已经换了, 清空");
			mLocalFeeHelper.clear();
			mLocalFeeHelper.putSecureString("local_cache_flag",
					"local_cache_flag");
			mLocalFeeHelper.putSecureString(openuserName, openuserName);
			isValid = false;

			Logger.debug("复位标志位,复位用户");
		}
		return isValid;
	}

	//退出界面
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getRepeatCount() == 0) {
				if (isLeadReg || tabIndex == -1
						|| (tabIndex == 0 && !aMainTab.dispatchOnBack())) {
					if (!isMustLead) {
						if (isGoAccount) {
							paySucc();
						} else {
							ConfirmDialogBuilder nt = new ConfirmDialogBuilder(
									this.mActivity);
							ResourceHelper.init(mActivity);
							nt.setMessage(
									ResourceHelper.getString("pay_is_exit"))
									.setNotCancelable()
									.setOnSureListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											finished(RESULT_FAIL);
										}
									}).show();
						}
					} else {
						Toast.makeText(this.mActivity, ResourceIds.getText("pay_account_remain"),
								Toast.LENGTH_SHORT).show();
					}
				}

				b = true;
			}
			break;
		}
		return b;
	}

	// 本地计费的上下文
	int mFeeType;
	int mFreeUseCount;
	String mEndTime;

	PrefHelper mLocalFeeHelper;

	/**
	 * Returns the instance held by AppSession, which other callbacks here use to reach the current
	 * session.
	 */
	public static PayActivity getInstance() {
		PayActivity appSession = AppSession.getInstance().getActivity();
		return appSession;
	}

	/**
	 * mPayType is what handlerTransInfo stores as the last pay type; mFinalPrice is the amount
	 * used in the payment requests, confirm messages and the success notification.
	 */
	public int mPayType;
	public int mFinalPrice;

	/**
	 * Runs the callback at once when the charge list is already cached; otherwise it fetches the
	 * list with the encrypted IMSI and runs the callback after both success and error.
	 */
	public void getChargetypeList(final ICallBack payInfoCallBack) {
		if (mGetChargeListMsgResponse != null) {
			if (payInfoCallBack != null) {
				payInfoCallBack.onCallBack();
			}
		}else {
			// 解析imsi
			ImsiRequest req = new ImsiRequest();
			String enStr = DeviceUtils.getImsi(mActivity);
			req.imsi = DesProxy.encrypt(enStr, RANDOM_KEY);
			RequestService.getInstance().send(this, req, new CallbackAdapter(mActivity, "正在获取充值列表, 请稍侯...") {

				@Override
				public void onSuccess(BaseResponse result) {
					mGetChargeListMsgResponse = (ChargeListResponse) result;
					if (payInfoCallBack != null) {
						payInfoCallBack.onCallBack();
					}

				}

				@Override
				protected void onError(String errorCode, String message) {
					payInfoCallBack.onCallBack();
				}
			});
		}
	}

	/**
	 * Must be set before a charge plugin starts, because every charge success branch adds it to
	 * mBalance.
	 */
	public int chargeAmount;
	/**
	 * Saved on a successful payment as the preferred card type for pay types 2, 18 and 8.
	 */
	public String cacheCardType;

	/**
	 * 用户认证
	 * 
	 * @param transId
	 * @param accountItem
	 */
	public void userAuth(String transId, int accountItem) {
		AuthRequest req = new AuthRequest();
		req.setAuthType(1);
		req.setTransId(transId);
		ResourceHelper.init(mActivity);
		String activingText = ResourceHelper.getString("pay_active_activing");
		RequestService.getInstance().send(this, req,
				new CallbackAdapter(mActivity, activingText) {

					@Override
					public void onSuccess(BaseResponse result) {
					}

					@Override
					protected void onError(String errorCode, String message) {

						showRegist(false);
					}
				});
	}

	/**
	 * 显示注册界面
	 * 
	 * @param isAutoCharge
	 */
	final void showRegist(final Boolean isAutoCharge) {

		IpayAccountApi.getInstance().RegisterUI4PayHub(mActivity, WaresId,
				new OnLoginCallbackListener() {
					@Override
					public void onLoginSuccess(String openuid,
							String userName, String openuidSig) {
						RANDOM_KEY = "";
						getInstance().mOpenUserName = openuid;

						// 如果是刚从 账户/充值进入，自动充值
						if (isAutoCharge) {
							callBack = new ICallBack() {
								public void onCallBack() {
									Logger.debug(
											"重新登录后进行按钮点击充值, 参数chargeAmount ："
													+ chargeAmount);
									aMainTab.chargeClickListener.onClick(aMainTab.chargeClickView);
								}
							};
							getChargetypeList(null);
						}

					}
				}, isAutoCharge);

	}

	// 显示整个窗口的内容
	public void showMainDialog() {
		rootView.removeAllViews();
		tabIndex = 0;
		aMainTab = new AMainTab(this, rootView);
		aMainTab.show();

		if (!mIsFirstEntry && AppSession.getInstance().loggedIn) {
			PayQueryManager.lastOrderId = "";
			AlertDialog dialog = new AlertDialog.Builder(mActivity).setMessage(
					"支付已经成功，点击确定返回应用").setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							PayQueryManager.lastOrderId = "";
							finished(RESULT_OK);

						}
					}).create();

			dialog.show();
		}

	}

	/**
	 * Builds the free-use dialog in code and gives its views ids from ResourceHelper so that the
	 * lookups below can find them. The end time must be 14 characters: characters 0–7 become
	 * year-month-day and 8–13 become hour:minute:second, and any other value appears twice
	 * unchanged. Fee types with no text end the session straight away.
	 */
	public Dialog onCreateDialog(int id) {

		dialog = new ContentDialog(mActivity);
		switch (id) {
		case DIALOG_FREE: {

			Activity act = mActivity;
			LinearLayout layout = new LinearLayout(act);

			int width = DensityUtil.dip2px(300,act);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundDrawable(BackgroundDrawables.getDialogBackground(act));
			layout.setLayoutParams(new LinearLayout.LayoutParams(width,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			// 标题
			FrameLayout titlebarContainer = new FrameLayout(act);
			ResourceHelper.init(act);
			titlebarContainer.setId(ResourceHelper.getId("titlebar"));
			titlebarContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));		
			titlebarContainer.addView(TitleBarLayout.createTitleBar(act));

			layout.addView(titlebarContainer);

			// 内容
			TextView tvcontent = new TextView(act);
			ResourceHelper.init(act);
			tvcontent.setId(ResourceHelper.getId("tv_msg"));
			tvcontent.setTextColor(Color.parseColor("#ff7800"));
			tvcontent.setTextSize(16);
			int padding = DensityUtil.dip2px(20,act);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(padding, padding, padding, 0);
			layout.addView(tvcontent, params);

			// 不再提醒复选框
			CheckBox chbox = new CheckBox(act);
			ResourceHelper.init(act);
			chbox.setId(ResourceHelper.getId("rb_tip"));
			chbox.setTextColor(Color.parseColor("#000000"));
			chbox.setTextSize(16);
			ResourceHelper.init(act);
			chbox.setText(ResourceHelper.getString("pay_no_tip"));
			int in_top = DensityUtil.dip2px(10,act);
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(padding, in_top, padding, 0);
			layout.addView(chbox, params);

			// 确定按钮
			Button btn_ok = new Button(act);
			ResourceHelper.init(act);
			btn_ok.setId(ResourceHelper.getId("btn_sure"));
			btn_ok.setBackgroundDrawable(ButtonDrawables.getSureBackground(act));
			btn_ok.setTextColor(Color.parseColor("#cc6600"));
			btn_ok.setTextSize(20);
			ResourceHelper.init(act);
			btn_ok.setText(ResourceHelper.getString("pay_btn_sure"));

			int padding_btn_ok = DensityUtil.dip2px(7,act);
			int margin_btn_ok = DensityUtil.dip2px(15,act);
			int width_btn_ok = DensityUtil.dip2px(150,act);
			int height_btn_ok = DensityUtil.dip2px(40,act);
			
			btn_ok.setPadding(padding_btn_ok, padding_btn_ok, padding_btn_ok, padding_btn_ok);

			// 设置按钮对齐
			btn_ok.setGravity(Gravity.CENTER_HORIZONTAL);
			params = new LinearLayout.LayoutParams(width_btn_ok,
					height_btn_ok);
			params.setMargins(margin_btn_ok, margin_btn_ok, margin_btn_ok, margin_btn_ok);
			params.gravity = Gravity.CENTER;
			layout.addView(btn_ok, params);

			// 初始化标题
			TextView tv_title = (TextView) layout.findViewById(ResourceIds
					.getId("titlebar")).findViewById(ResourceIds.getId("t_title"));
			tv_title.setText("提示");

			// 初始化内容
			ResourceHelper.init(mActivity);
			TextView content = (TextView) layout.findViewById(ResourceHelper.getId("tv_msg"));
			StringBuilder sb = new StringBuilder();
			String endTime;
			if (mEndTime != null && !"".equals(mEndTime)
					&& mEndTime.length() == 14) {
				StringBuffer b2 = new StringBuffer();
				String year_s = mEndTime.substring(0, 4);
				String month_s = mEndTime.substring(4, 6);
				String day_s = mEndTime.substring(6, 8);
				b2.append(year_s).append("-").append(month_s).append("-")
						.append(day_s);
				endTime = b2.toString();
			} else {
				endTime = mEndTime;
			}
			sb.append(endTime).append("  ");
			if (mEndTime != null && !"".equals(mEndTime)
					&& mEndTime.length() == 14) {
				StringBuffer b2 = new StringBuffer();
				String hour_s = mEndTime.substring(8, 10);
				String minute_s = mEndTime.substring(10, 12);
				String sec_s = mEndTime.substring(12, 14);
				b2.append(hour_s).append(":").append(minute_s).append(":")
						.append(sec_s);
				endTime = b2.toString();
			} else {
				endTime = mEndTime;
			}
			sb.append(endTime);
			String endTimeText = sb.toString();
			String help = "";
			switch (mFeeType) {
			case 3:
				help = "您已经订购了包时长业务，本次消费无需再支付。\n\n您可以使用到" + endTimeText;
				break;
			case 2:
				help = "";
				break;
			case 6:
				help = "您已经订购了包次数业务，本次消费无需再支付。\n\n您还可以使用" + mFreeUseCount
						+ "次。";
				break;
			case 1:
			case 0:
				help = "";
				break;
			case 101:
				help = "您正在使用免费试用业务，本次消费无需支付。\n\n您可以免费试用到" + endTimeText;
				break;
			case 100:
				help = "您正在使用免费试用业务，本次消费无需支付。\n\n您还可以免费试用" + mFreeUseCount + "次。";
				break;
			case 7:
				help = "";
				break;
			case 5:
				help = "您已经买断该业务，本次消费无需再支付！";
				break;
			case 4:
				help = "您已经订购了包帐期业务，本次消费无需再支付。";
				break;

			case 8:
				help = "您已经订购了包时长业务，本次消费无需再支付！";
				break;
			default:
				help = "";
				break;
			}

			// Fee types 0, 1, 2, 7 and any unlisted type have no text, so the session finishes
			// while the dialog is still being built.
			if ("".equals(help)) {
				finished(DIALOG_FREE);
			}
			content.setText(help);

			dialog.setDialogContent(layout);

			ResourceHelper.init(mActivity);
			View ok_btn = layout
					.findViewById(ResourceHelper.getId("btn_sure"));

			ResourceHelper.init(mActivity);
			final CheckBox checkbox = (CheckBox) layout
					.findViewById(ResourceHelper.getId("rb_tip"));

			ok_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The box state is saved as "tip", which localPricing reads to skip this
					// dialog next time.
					mLocalFeeHelper.putBoolean("tip", checkbox.isChecked());
					finished(DIALOG_FREE);
				}
			});
			break;
		}
		default:
			break;
		}
		
		if(dialog != null){
			dialog.setCancelable(false);
		}
		return dialog;
	}

	/** 
	 * 支付宝支付结果后处理
	 */
	public void onAlipayAfterHandler(String transId, String retCode) {
		if(PayQueryManager.isQuerying) {
			//充值后的回调
			if (!mIsFirstEntry) {
				if (!TextUtils.isEmpty(transId)
						&& !TextUtils.isEmpty(retCode)) {
					Logger.debug("alipay charge fail");
				} else {
					Logger.debug("alipay charge success");
				}
				
			} else {
				if (!TextUtils.isEmpty(transId)
						&& !TextUtils.isEmpty(retCode)) {
					Logger.log("UserChargeHelper", "loadAliChargeView()", "alipay charge fail");
				} else {
					Logger.log("UserChargeHelper", "loadAliChargeView()",
							"alipay charge finish and start query chargeResult");
					mBalance += PayQueryManager.pendingQueries;
					if (aMainTab != null) {
						aMainTab.back2Top();
					}
				}
			}
			
		}else {
			//支付后的回调
			if (!mIsFirstEntry) {
				if (!TextUtils.isEmpty(transId)
						&& !TextUtils.isEmpty(retCode)) {
					Logger.debug("alipay pay fail");
					// 需要去掉轮询标志
					PayQueryManager.lastOrderId = "";
					AppSession.getInstance().loggedIn = false;
				} else {
					Logger.debug("alipay pay success");
					AppSession.getInstance().loggedIn = true;
				}
			} else {
				if (!TextUtils.isEmpty(transId)
						&& !TextUtils.isEmpty(retCode)) {
					Logger.debug("alipay pay fail");
					PayQueryManager.lastOrderId = transId;
				} else {
					Logger.debug("alipay pay success");
					leadReg();
				}
			}
			
		}

	}

	// 定制登录框
	public void payActivityLogin() {
		if (System.currentTimeMillis() - lastClick > 1000) {
			int pageType = AppConfig.customUi ? 0 : 1;
			lastClick = System.currentTimeMillis();

			AccountManager.openYYHLoginActivity(mActivity, pageType,
					new AccountManager.IUserListener() {

						@Override
						public void onLoginSuccess(String uid, String userName,
								String sessionId) {
							getInstance().mOpenUserName = uid;
						}

						@Override
						public void onError(int arg0, final String errorMsg) {
							Logger.debug("errorMsg" + errorMsg);
							Toast.makeText(mActivity,
									ResourceIds.getText("pay_login_err"),
									Toast.LENGTH_SHORT).show();
							finished(RESULT_FAIL);
						}
					});
		}
	}

	/** 本次充值或者支付失败 */
	public void payFail() {
		if (!mIsFirstEntry) {
			// 是否之前已经支付成功了
			if (AppSession.getInstance().loggedIn) {
				PayQueryManager.lastOrderId = "";
				AppSession.getInstance().loggedIn = false;
				Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
				finished(DIALOG_FREE);
			} else {
				Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
				finished(DIALOG_FREE + 1);
			}
		} else {
			Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
			finished(DIALOG_FREE + 1);
		}
	}

	/** 本次请求支付提交 */
	public void payReqSucc() {
		Toast.makeText(mActivity, "支付请求已提交", Toast.LENGTH_SHORT).show();
		finished(DIALOG_FREE);
	}

	/** 本次支付成功 */
	public void paySucc() {
		// 支付成功的通知
		Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show();

		if ("true".equalsIgnoreCase(mHelper.getString(
				"is_push_pay_result", "true"))) {
			ResourceHelper.init(mActivity);
			String tipText = ResourceHelper.getString("pay_push",
					StringUtils.formatAmount(mFinalPrice, ""));
			Context context = mActivity;
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			int icon = context.getApplicationInfo().icon;

			Intent notificationIntent = new Intent();

			Notification notification = new Notification(icon, tipText,
					System.currentTimeMillis());

			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);

			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(context,
					context.getString(context.getApplicationInfo().labelRes),
					tipText, contentIntent);

			mNotificationManager.notify(DeviceUtils.nextNotificationId(),
					notification);
		}

		finished(DIALOG_FREE);
	}

	// 确认支付结果
	public void payConfirm(PayResultRequest request) {
		if (DeviceUtils.isNetworkAvailable(mActivity)) {
			RequestService service = RequestService.getInstance();
			ResourceHelper.init(mActivity);
			String payingText = ResourceHelper.getString("pay_paying_confirm");
			service.send(this, request,
                    new CallbackAdapter(mActivity, payingText) {

						@Override
						public void onSuccess(BaseResponse result) {
							paySucc();
						}

						@Override
						protected void onError(String errorCode,
								String message) {
							payFail();
						}
					});
		} else {
			Activity act = mActivity;
			MessageDialogBuilder nt = new MessageDialogBuilder(act);
			ResourceHelper.init(mActivity);
			nt.setMessage(
					ResourceHelper.getString("pay_network_unconnent"))
					.setNotCancelable()
					.setOnSureListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
						}
					}).show();
		}
	}

	public void setTitleString(String string) {
	}

	public FeeItem getmFeeinfoSchema() {
		return mFeeinfoSchema;
	}

	public void setmBalance(int i) {
		mBalance = i;
	}

	public PricingResponse getmPricingMessageResponse() {
		return mPricingMessageResponse;
	}

	public void showMenuLy() {
	}

	public void hideMenuLy() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Logger.log("PayActivity", "onConfigurationChanged()", "");
	}

	/**
	 * Order matters: handlerTransInfo must run before the tracker is given mTransseq and flushed,
	 * since that is where the value is computed.
	 */
	public void onDestroy() {
		
		//销毁账户缓存
		mGetChargeListMsgResponse = null;
		
		// 退出时结束仍在进行的会话
		if(mStartTask != null && !isFail2Begsession) {
			mStartTask.endSession();
		}
		
		handlerTransInfo(mRetCode);
		
		//日志处理
		EventTracker.getInstance(mActivity).setTransSeq(mTransseq);
		EventTracker.getInstance(mActivity).setWaresId(WaresId);
		EventTracker.getInstance(mActivity).flush();
	}

	/**
	 * 处理流水号和渠道等交易信息
	 * */
	private void handlerTransInfo(int retCode) {
		TransInfo info = new TransInfo();
		info.transFlag = DeviceUtils.readFlag(mActivity, "trans_flag");
		info.appUseSeq = mAppuseseq; //应用流水号
		info.waresId = WaresId;
		info.chargePoint = ChargePoint;
		info.acid = acid;
		info.transSeq = DesProxy.hash(info.chargePoint+info.appUseSeq+info.transFlag);
		mTransseq = info.transSeq;
		
		if(retCode == 1001){
			info.result = "0";
		}else {
			info.result = "1";
		}
		
		if (isLocalPricing) {
			info.localPricing = 1;
		} else {
			info.localPricing = 0;

			String taildata = null;
			if (mPricingMessageResponse != null) {
				taildata = mPricingMessageResponse.getTailData();
			}

			if(!TextUtils.isEmpty(taildata)) {
				info.tailData = taildata;
				info.hasTailData = 1;
				info.feePolicy = mFeeinfoSchema.feeType;
				
				info.finalPrice = mFinalPrice;
				info.payType = mPayType; //支付方式
				
				//存入最后支付方式和使用支付方式
				if("0".equals(info.result)){
					Logger.debug("save last pay type: " + mPayType);
					if (7 != mPayType) {
						mHelper.putInt("last_pay_type", mPayType);
					}
					
					//记录快捷支付的卡类型
					if (mPayType == 2) {
						mHelper.putString("shenzhou_fast_pay_type", cacheCardType);
					} else if (mPayType == 18) {
						mHelper.putString("gaoyang_fast_pay_type", cacheCardType);
					} else if (mPayType == 8) {
						mHelper.putString("gamecard_fast_pay_type", cacheCardType);
					}
				}
				
			} else {
				info.hasTailData = 0;
			}
		}
		
		TransInfoSender.save(this, info);
	}

	// 用户继续支付
	public void startpay(final Activity activity, final boolean isinit,
			final Map paramMap, final Handler handler,
			IPayResultCallback payResultCallback) {
		this.mActivity = activity;
		this.mIPayResultCallback = payResultCallback;
		this.mHandler = handler;
		this.mIsFirstEntry = isinit;

		this.onCreate(paramMap);

	}

	/**
	 * Time of the last accepted login tap, used by payActivityLogin to debounce.
	 */
	long lastClick;

	/**
	 * 查找支持的支付方式, 遇到一键支付即停止
	 */
	public Map searchSupportType() {
		Map tmp = new HashMap();

		Iterator it = this.payTypeList.iterator();
		while (it.hasNext()) {
			PayAccountItem item = (PayAccountItem) it.next();
			//支持一键支付的处理
			if(item.fastPayFlag == 1) {
				this.fastPaytypeSchema = item;
				break;
			}
			
			tmp.put(item.payAccount, item);
		}

		return tmp;
	}

	/**
	 * 按优先级查找可以快速支付的方式
	 */
	public PayAccountItem isSupportFastPay(Map map) {
		if (map.containsKey(5)) {
			int rate = ((PayAccountItem) map.get(5)).discount;
			int fee = (int) (mFeeinfoSchema.getPrice() * rate / 100.0F);
			if (mFeeinfoSchema.getPricingMode() == 0) {
				fee = (int) (rate * fee / 100.0F);
			}
			if ((fee == 0 ? 1 : fee) <= PayConfigHelper.getInstance(this.mActivity)
					.getMaxChannelType(this.mActivity)) {
				return (PayAccountItem) map.get(5);
			}
		}
		if (map.containsKey(4)) {
			int rate = ((PayAccountItem) map.get(4)).discount;
			int fee = (int) (mFeeinfoSchema.getPrice() * rate / 100.0F);
			if (mFeeinfoSchema.getPricingMode() == 0) {
				fee = (int) (rate * fee / 100.0F);
			}
			if (fee == 0) {
				fee = 1;
			}
			int maxFee = PayConfigHelper.getInstance(this.mActivity)
					.getMaxChannelType(this.mActivity);
			Logger.debug("maxFee" + maxFee + " " + fee);
			if (fee <= maxFee) {
				return (PayAccountItem) map.get(4);
			}
		}
		if (map.containsKey(19)) {
			int fee = (int) (((PayAccountItem) map.get(19)).discount * mFeeinfoSchema.getPrice() / 100.0F);
			int payFee = fee == 0 ? 1 : fee;
			if (payFee <= PayConfigHelper.getInstance(this.mActivity).getMaxWiPayPrice()) {
				return (PayAccountItem) map.get(19);
			}
		}
		return map.containsKey(Integer.valueOf(1)) && DeviceUtils.isAppInstalled(this.mActivity, "com.alipay.android.app")
				? (PayAccountItem) map.get(Integer.valueOf(1))
				: map.containsKey(Integer.valueOf(9)) && DeviceUtils.isAppInstalled(this.mActivity, "com.tenpay.android.service")
				? (PayAccountItem) map.get(Integer.valueOf(9)) : null;
	}

	public PayAccountItem fastPaytypeSchema;
	
	private ContentDialog dialog;
	private RelativeLayout rootView;

	private AMainTab aMainTab;

	/**
	 * 设置总体界面背景
	 * */
	private void createMainBg() {
		rootView = new RelativeLayout(mActivity);
		ViewGroup.LayoutParams rootViewLp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(rootViewLp);
		rootView.setBackgroundColor(Color.parseColor("#70000000"));
		mActivity.setContentView(rootView);
	}
	
	public ICallBack umPayChargeCallBack;
	
	public String  getFinalPricePay4Aipay(PayAccountItem item){
		
		return getAibeibi(getFinalPricePay(item));
	}
	
	/**
	 * 计算该支付方式的最终价格
	 */
	public int getFinalPricePay(PayAccountItem item) {

		// 最终消费的价格
		int finalPrice = 0;

		if (item.getDiscount() > 100) {
			int chargePrice = getPrice(100);
			chargePrice = chargePrice <= 0 ? 1 : chargePrice;

			int paypriceOriginal = getPrice(item.getDiscount() - 100);
			paypriceOriginal = paypriceOriginal <= 0 ? 1 : paypriceOriginal;
			finalPrice = chargePrice + paypriceOriginal; 
			
		} else {
			finalPrice = getPrice(item.getDiscount());
			finalPrice = finalPrice <= 0 ? 1 : finalPrice;
		}

		return finalPrice;
	}
	
	public String getPayChargeRate4Aipay(PayAccountItem item){
		
		return getAibeibi(getPayChargeRateInt(item)) + getUnit();
	}
	/**
	 * The same fee as getPayChargeRateInt, formatted with the yuan unit.
	 */
	public String getPayChargeRate(PayAccountItem item) {

		int chargePrice = getPayChargeRateInt(item);

		return StringUtils.formatAmount(chargePrice,"元");
	}

	/**
	 * A discount of exactly 100 has no fee; every other discount yields a fee of at least 1.
	 */
	public int getPayChargeRateInt(PayAccountItem item) {
		// 手续费
		int chargePrice = 0;

		if (item.getDiscount() == 100) {
			chargePrice = 0;
		} else {
			chargePrice = getPrice(item.getDiscount() - 100);
			chargePrice = chargePrice <= 0 ? 1 : chargePrice;
		}

		return chargePrice;
	}

	/**
	 * Pricing mode 0 uses the price passed in by the caller; other modes use the fee item's price.
	 * It is multiplied by Quantity and the percentage and divided by 100 in integer arithmetic, so
	 * 999 at 5 percent gives 49.
	 */
	private int getPrice(int price2) {
		int originlPrice = 0;

		if (this.mFeeinfoSchema.getPricingMode() == 0) {

			originlPrice = this.price * this.Quantity * price2 / 100;

		} else {
			originlPrice = this.mFeeinfoSchema.getPrice() * this.Quantity * price2
					/ 100;
		}

		return originlPrice;

	}

	/***
	 * 读取需要引导注册的计费策略
	 */
	public void getRegFeeType() {
		regFeeTypeList.clear();
		String feeTypes = mHelper.getString("reg_fee_type", "");
		if (feeTypes == null || "".equals(feeTypes)) {
			return;
		}

		for (String type : feeTypes.split("#")) {
			regFeeTypeList.add(type);
		}

	}

	/**
	 * Expects at least five "&"-separated fields, each with "=" from the second on; the first
	 * field is ignored. "a=x&n=1&b=2&k=3&r=4" gives "1,3,4,2,&", with the second field's value
	 * last in the output.
	 */
	public static String parseCardInfo(String date) {
		String[] indexArray = date.split("&");
		String cardnumber = "";
		String cardBankInfo = "";
		String bankName = "";
		String area = "";
		if (indexArray != null && indexArray.length > 0) {
			String str1 = indexArray[1];
			if(str1!=null){
				cardnumber=str1.split("=")[1];
			}
			String str2 = indexArray[2];
			if(str2!=null){
				cardBankInfo=str2.split("=")[1];
			}
			String str3 = indexArray[3];
			if(str3!=null){
				bankName=str3.split("=")[1];
			}
			
			String str4 = indexArray[4];
			if(str4!=null){
				area=str4.split("=")[1];
			}
		}

		return cardnumber + "," +bankName+"," +area +","+ cardBankInfo +","+"&";
	}

	/**
	 * The lifecycle hooks from here on only write log lines.
	 */
	public void onPause() {
		Logger.log("PayActivity", "onPause()", "");
	}

	public void onRestart() {
		Logger.log("PayActivity", "onRestart()", "");
	}

	public void onRestoreInstanceState(Bundle bundle) {
		Logger.log("PayActivity", "onRestoreInstanceState()", "");
	}

	public void onResume() {
		Logger.log("PayActivity", "onResume()", "");
	}

	public void onSaveInstanceState(Bundle outState) {
		Logger.log("PayActivity", "onSaveInstanceState()", "");

	}

	public void onStart() {
		Logger.log("PayActivity", "onStart()", "");
	}

	public void onStop() {
		Logger.log("PPayActivity", "onStop()", "");
	}

	/**
	 * Set by enter2PayHub and read by handlerTransInfo to mark the transaction as locally priced.
	 */
	private boolean isLocalPricing;
	
	/**
	 * A null callback means nothing happens. Above 100 percent the confirm text shows the total,
	 * the price without APayButtonClickListener.PAY_CHARGE and that fee itself, with a label for
	 * types 5 and 4. Below 100 percent only type 21 asks for confirmation, and exactly 100
	 * proceeds at once.
	 */
	public void showPayChargeRateMsgDlg(final ICallBack iCallBack, PayAccountItem item){
		if(iCallBack != null){
			String msg = "";
			
			if(item.discount > 100){
				
				String mAmount = StringUtils.formatAmount(this.mFinalPrice, "元");
				String pAmount = StringUtils.formatAmount(this.mFinalPrice - APayButtonClickListener.PAY_CHARGE, "元");
				String cAmount = StringUtils.formatAmount(APayButtonClickListener.PAY_CHARGE, "元");
				
				if(item.payAccount != 5
						&& item.payAccount != 4){
					ResourceHelper.init(mActivity);
					msg = ResourceHelper.getString("pay_charge_rate_msg",mAmount,pAmount,"",cAmount);
				}else{
					ResourceHelper.init(mActivity);
					msg = ResourceHelper.getString("pay_charge_rate_msg",mAmount,pAmount,"运营商",cAmount);
				}
				

				ConfirmDialogBuilder nt = new ConfirmDialogBuilder(this.mActivity);
				nt.setMessage(msg);
				nt.setOnSureListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						iCallBack.onCallBack();
					}
				});
				nt.show();
				
			}else if(item.discount<100){
				if(item.payAccount == 21){
					
					msg ="您将支付"+StringUtils.formatAmount(this.mFinalPrice, "元")+",请确认.";
					ConfirmDialogBuilder nt = new ConfirmDialogBuilder(this.mActivity);
					nt.setMessage(msg);
					nt.setOnSureListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							iCallBack.onCallBack();
						}
					});
					nt.show();
				}else{
					iCallBack.onCallBack();
				}
				
			}else{
                
				iCallBack.onCallBack();
			}
			
		}
	}
}
