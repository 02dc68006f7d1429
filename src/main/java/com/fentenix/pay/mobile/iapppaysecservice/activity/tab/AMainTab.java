package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayPanelLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.PayButtonLeftIcon;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.PayButtonCenterIcon;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayFastLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.model.ChannelEntry;
import com.fentenix.pay.mobile.model.FeeItem;
import com.fentenix.pay.mobile.model.Notice;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.iapppaysecservice.activity.PayActivity;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.APayTypeHandler;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.ui.AlwaysMarqueeTextView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AMainTab extends BaseTab {

	boolean isCpInfoShow = false;
	int sprPos = 0;
	int totalWidth = 0;
	int count = 0;

	private LinearLayout centerLayout;
	private LinearLayout cardLayout;
	private LinearLayout msgLayout;
	private LinearLayout nomsgLayout;

	private TextView dicoutText;
	// 登陆 标签与按钮
	private TextView accountLabelTV;
	private TextView accountTV;
	private ImageView logoIV;
	// 充值按钮
	private ImageView chargeview;
	// 充值按钮的点击事件及其视图(注册后自动充值用)
	public View.OnClickListener chargeClickListener;
	public View chargeClickView;
	// 余额和充值按钮父布局
	private View balanceLy;
	private TextView balanceTV;
	private TextView chargepointTV;

	private TextView priceTV;
	private TextView priceAibeibiTV;

	private TextView cpTV;
	private TextView cpServiceTV;
	private TextView appTV;
	// 飞行字
	private AlwaysMarqueeTextView cpTipTV;
	private TextView cpPhoneTV;


	private Button payBtn;
	LinearLayout firstPayBtnLy;

	private TextView morePayTV;

	private View fastPayLy;
	private View firstPayTip;

	private View mainArrowV;
	private View accountBgLy;
	private View aibeibiPriceLy;
	private TextView iPriceTV;
	private TextView iappayPriceTV;
	private TextView iUnitTV;
	ImageView arrowIV;

	TextView mTVCPPhone;
	PrefHelper mHelper;
	SpannableString helpSp;

	private View yjzfBtn;

	private ImageView cheapIV;

	private TextView productTV;
	RelativeLayout fee;
	// 竖屏费用文字对应的计费项(下标一致)
	List<FeeItem> feeItemsShown;
	private TextView feeTV;
	TextView cpQQTV;
	TextView helpUrlTV;
	String telNum;
	public List fastPayBeanList;
	/**
	 * helpUrl 为空时延迟执行的任务
	 * */
	private Runnable runnable;
	boolean isShowQQ;

	private final int READ_CONFIG_COUNT_MAX = 12;// 最大读取配置次数

	public AMainTab(PayActivity act, ViewGroup rootView) {
		super(act, rootView);
		initData(act.mActivity);
	}

	/**
	 * 选择费率
	 */
	final void selectFeeItems(int which, String[] texts, View feeView) {
		((TextView) feeView.findViewById(android.R.id.text1))
				.setText(texts[which]);

		mAct.mFeeinfoSchema = feeItemsShown.get(which);
		Logger.debug("fee = " + mAct.mFeeinfoSchema.getPrice());
		if (mAct.mFeeinfoSchema.getFeeType() == 0) {
			iPriceTV.setText(StringUtils
					.formatPrice(mAct.mFinalPrice, ""));
			iappayPriceTV.setText(mAct.getAibeibi(mAct.mFinalPrice));
		} else {
			iPriceTV.setText(StringUtils.formatPrice(
					mAct.mFeeinfoSchema.getPrice(), ""));
			iappayPriceTV.setText(mAct.getAibeibi(mAct.mFeeinfoSchema
					.getPrice()));
		}
		mAct.payTypeList = mAct.filtratePayType();

		createMorePayBtn();
		loadFastPay();

		EventTracker
				.getInstance(mAct.mActivity)
				.onEvent(1203,
						"" + mAct.mFeeinfoSchema.feeType);

	}

	private void showCheapImage(PayAccountItem item) {

		boolean chargeType = false;
		for (PayAccountItem accountItem : (List<PayAccountItem>) mAct.payTypeList) {
			if (accountItem.payAccount != item.payAccount
					&& accountItem.discount < item.discount) {
				chargeType = true;
				break;
			}
		}

		if (chargeType) {
			cheapIV.setVisibility(View.VISIBLE);
		} else {
			cheapIV.setVisibility(View.GONE);
		}

	}

	private void loadFastPay() {
		if (!AppConfig.isTablet) {
			fastPayLy.setVisibility(View.VISIBLE);
			morePayTV.setVisibility(View.VISIBLE);
			firstPayTip.setVisibility(View.GONE);
			accountBgLy.getLayoutParams().height = DensityUtil.dpToPx(45,
					mAct.mActivity);
		}
		balanceLy.setVisibility(View.GONE);
		payBtn.setVisibility(View.VISIBLE);
		firstPayBtnLy.setVisibility(View.GONE);
		aibeibiPriceLy.setVisibility(View.GONE);
		int type = mAct.mHelper.getInt("last_pay_type", -1);

		Logger.debug("last pay type: " + type);

		mAct.fastPaytypeSchema = null;
		Map<Integer, PayAccountItem> payMap = mAct.searchSupportType();

		if (mAct.fastPaytypeSchema != null) {
			payBtn.setText(mAct.fastPaytypeSchema.payAccountDesc + "支付");
			onClickFastPay(mAct.fastPaytypeSchema);

			if (mAct.fastPaytypeSchema.payAccount == 7) {
				aibeibiPriceLy.setVisibility(View.VISIBLE);
			}

		} else {

			if (payMap.containsKey(7)) {
				PayAccountItem item = payMap
						.get(7);
				int price = mAct.getFinalPricePay(item);
				Logger.debug("balance " + mAct.mBalance + " price " + price);
				if (mAct.mBalance > 0 && mAct.mBalance >= price) {
					mAct.fastPaytypeSchema = payMap
							.get(7);
					payBtn.setText(payMap
							.get(7).payAccountDesc
							+ "支付");
					onClickFastPay(mAct.fastPaytypeSchema);

					aibeibiPriceLy.setVisibility(View.VISIBLE);
					balanceLy.setVisibility(View.VISIBLE);

					if (!AppConfig.isTablet) {
						accountBgLy.getLayoutParams().height = DensityUtil
								.dpToPx(60, mAct.mActivity);
					}

					return;
				}
			}

			if (payMap.containsKey(21)) {
				PayAccountItem item = payMap
						.get(21);
				String bindId = item.payAccountInfo;
				if (!TextUtils.isEmpty(bindId)) {
					yjzfBtn.setVisibility(View.VISIBLE);
					msgLayout.setVisibility(View.VISIBLE);
					morePayTV.setVisibility(View.VISIBLE);
					nomsgLayout.setVisibility(View.GONE);
					TextView idView = (TextView) msgLayout
							.findViewById(34);

					TextView cardView = (TextView) msgLayout
							.findViewById(68);

					TextView telView = (TextView) msgLayout
							.findViewById(102);

					ImageView arrow = (ImageView) centerLayout
							.findViewById(256);
					dicoutText.setVisibility(View.VISIBLE);
					int chargeprice = item.getDiscount();
					if (0 < chargeprice && chargeprice < 100) {
						if (("" + chargeprice).endsWith("0")) {
							dicoutText.setText(String.format("%d折",
									chargeprice / 10));
						} else {
							dicoutText.setText(String.format("%2.1f折",
									chargeprice / 10.0));
						}
					} else {
						dicoutText.setVisibility(View.GONE);
					}
					arrow.setVisibility(View.GONE);
					mAct.fastPaytypeSchema = item;
					fastPayBeanList = PayAccountItem.parseChannelEntries(DesProxy
							.decrypt(item.payAccountInfo, mAct.RANDOM_KEY));
					if (fastPayBeanList != null && fastPayBeanList.size() > 0) {
						String cardnum = ((ChannelEntry) fastPayBeanList.get(0)).payChannelType;
						String phonenum = ((ChannelEntry) fastPayBeanList.get(0)).payChannelId;
						String bankname = ((ChannelEntry) fastPayBeanList.get(0)).payChannelDesc;
						String phnum = ((ChannelEntry) fastPayBeanList.get(0)).payChannelName;
						mAct.fastpay_bindID = phonenum;
						idView.setText(phnum);
						telView.setText(bankname);
						cardView.setText("**** **** **** " + cardnum);
					} else {
						cardView.setText("**** **** **** ****");
					}

					yjzfBtn.setOnClickListener(new FastPayCardListener(this, item));

					onClickFastPay(mAct.fastPaytypeSchema);
					return;
				}
			}

			if (payMap.containsKey(5) && type == 5
					|| payMap.containsKey(4) && type == 4) {
				PayAccountItem item = payMap.get(type);
				int price = mAct.getFinalPricePay(item);

				boolean hasChannel = PayConfigHelper.getInstance(mAct.mActivity)
						.hasChannelAtLeast(mAct.mActivity, price);

				if (!hasChannel) {// 没有满足支付价格的通道,不显示快速支付
					type = -1;
				}
			} else if (payMap.containsKey(1)
					&& type == 1) {
				boolean installed = DeviceUtils.isAppInstalled(mAct.mActivity,
						"com.alipay.android.app");

				if (!installed) {
					type = -1;
				}

			} else if (payMap.containsKey(9)
					&& type == 9) {
				boolean installed = DeviceUtils.isAppInstalled(mAct.mActivity,
						"com.tenpay.android.service");

				if (!installed) {
					type = -1;
				}
			}

			if (type != -1
					&& payMap.containsKey(type)) {

				mAct.fastPaytypeSchema = payMap.get(type);

				payBtn.setText(payMap.get(type).payAccountDesc + "支付");

				onClickFastPay(mAct.fastPaytypeSchema);

			} else {

				firstPayBtnLy.setVisibility(View.VISIBLE);
				payBtn.setVisibility(View.GONE);
				if (AppConfig.isTablet) {
					createPayBtnList();
				} else {
					createPayBtnListPortrait(); //竖屏时按两列显示
				}

			}
		}

	}
	/**
	 * 设置快速支付按钮的点击事件与折扣显示
	 * 
	 * @param item
	 */
	private void onClickFastPay(final PayAccountItem item) {
		payBtn.setTag(Integer.valueOf(item.payAccount));
		payBtn.setOnClickListener(new FastPayButtonListener(this, item));
		String desc = payBtn.getText().toString();
		int chargeprice = item.getDiscount();

		payBtn.setTextSize(23);
		if (0 < chargeprice && chargeprice < 100) { // 打折优惠显示
			payBtn.setTextSize(18);
			if (("" + chargeprice).endsWith("0")) {
				payBtn.setText(desc
						+ String.format("(%d折)", chargeprice / 10));
			} else {
				payBtn.setText(desc
						+ String.format("(%2.1f折)", chargeprice / 10.0));
			}
		} else if (chargeprice > 100) { // 加成显示
			if (item.payAccount == 7) {
				mAct.getPayChargeRate4Aipay(item);
			} else {
				mAct.getPayChargeRate(item);
			}
			payBtn.setText(desc);
			payBtn.setTextSize(18);
		}

		showCheapImage(item);
	}

	private void createPayBtnList() {
		mAct.fastPaytypeSchema = null;
		firstPayBtnLy.removeAllViews();

		firstPayBtnLy.getViewTreeObserver().addOnGlobalLayoutListener(
				new QuickPayButtonsBuilder(this));
	}

	/**
	 * 竖屏适配器，准备生成支付通道按钮
	 */
	private void createPayBtnListPortrait() {
		if (!AppConfig.isTablet) {
			firstPayTip.setVisibility(View.VISIBLE);
		}
		fastPayLy.setVisibility(View.GONE);
		morePayTV.setVisibility(View.GONE);
		mAct.fastPaytypeSchema = null;
		firstPayBtnLy.removeAllViews();
		createPayTypeItem4Portrait();
	}

	/**
	 * 支付选项
	 */
	private void createPayTypeItem4Portrait() {

		LinearLayout lyItem = null;
		final int btnGroupPadding = DensityUtil.dpToPx(1, getActivity().mActivity);
		int count = 0;
		for (PayAccountItem item : (ArrayList<PayAccountItem>) mAct.payTypeList) {

			if (count % 2 == 0) {
				lyItem = createPayTypeItemLy4Portrait();
				firstPayBtnLy.addView(lyItem);
			}

			int chargeprice = item.getDiscount();
			String desc = item.getPayAccountDesc();
			View paybtn = null;

			if (item.getPayAccount() == 7) { // 账户支付

				paybtn = PayButtonLeftIcon
						.buildPayButton(getActivity().mActivity);
				View view = paybtn
						.findViewById(ResourceIds
								.getId("pay_btn"));
				ImageView icon = (ImageView) paybtn
						.findViewById(ResourceIds.getId("pay_btn_img"));
				TextView price = (TextView) paybtn
						.findViewById(ResourceIds.getId("pay_btn_discount"));
				TextView account = (TextView) paybtn
						.findViewById(ResourceIds.getId("account"));
				icon.setImageDrawable(ResourceIds.getDrawable("pay_type_"
						+ item.getPayAccount() + "new"));
				icon.setLayoutParams(new RelativeLayout.LayoutParams(
						DensityUtil.dpToPx(58,getActivity().mActivity),
						DensityUtil.dpToPx(63,getActivity().mActivity)));
				if (0 < chargeprice && chargeprice < 100) { // 打折显示
					if (("" + chargeprice).endsWith("0")) {
						price.setText(String.format("%d折", chargeprice / 10));
					} else {
						price.setText(String.format("%2.1f折", chargeprice / 10.0));
					}
				} else {
					if (chargeprice > 100) {
						mAct.getPayChargeRate4Aipay(item);
					}
					price.setVisibility(View.GONE);
				}

				int paychargePriceWallet = 0; //应付金额
				if (getActivity().mFeeinfoSchema.getFeeType() == 0) {
					paychargePriceWallet = getActivity().price * getActivity().Quantity * item.getDiscount() / 100;
				} else {
					if (item != null) {
						paychargePriceWallet = getActivity().mFeeinfoSchema.getPrice() * getActivity().Quantity * item.getDiscount() / 100;
					}
				}

				if (paychargePriceWallet <= 0) {
					paychargePriceWallet = 1;// 价格至少为1
				}

				TextView text = (TextView) paybtn.findViewById(ResourceIds
								.getId("pay_btn_text"));
				ResourceHelper.getInstance(getActivity().mActivity);

				text.setText(Html.fromHtml(ResourceHelper.getString(
						"pay_type_aibeiLabel", new Object[0]) + "<Font color=\"#ff9933\">"
						+ getActivity().getAibeibi(paychargePriceWallet)
						+ "</Font>" + getActivity().getUnit()));

				ResourceHelper.getInstance(getActivity().mActivity);

				account.setText(Html.fromHtml(ResourceHelper.getString(
						"pay_type_account", new Object[0]) + "<Font color=\"#ff9933\">"
						+ getActivity().getAibeibi(getActivity().mBalance)
						+ "</Font>" + getActivity().getUnit()));

				view.setOnClickListener(new PortraitWalletPayListener(this, item));
			} else {
				paybtn = PayButtonCenterIcon
						.buildPayButton(getActivity().mActivity);
				ImageView icon = (ImageView) paybtn
						.findViewById(ResourceIds.getId("pay_btn_img"));
				TextView txt = (TextView) paybtn
						.findViewById(ResourceIds.getId("pay_btn_text"));
				TextView price = (TextView) paybtn
						.findViewById(ResourceIds.getId("pay_btn_discount"));
				View child = paybtn.findViewById(ResourceIds.getId("pay_btn"));

				txt.setText(desc);
				icon.setImageDrawable(ResourceIds
						.getDrawable("pay_type_" + item.getPayAccount()));
				if (0 < chargeprice && chargeprice < 100) {
					if (("" + chargeprice).endsWith("0")) {
						price.setText(String.format("%d折", chargeprice / 10));
					} else {
						price.setText(String.format("%2.1f折", chargeprice / 10.0));
					}
				} else {
					if (chargeprice > 100) {

						int paychargePrice = 0;
						int paychargeRate = item.getDiscount() - 100;
						if (getActivity().mFeeinfoSchema.getFeeType() == 0) {
							paychargePrice = getActivity().price
									* paychargeRate / 100;
						} else {
							if (item != null) {
								paychargePrice = getActivity().mFeeinfoSchema
										.getPrice()
										* getActivity().Quantity
										* paychargeRate / 100;
							}
						}

						Logger.debug("a payChargePrice = "+ paychargePrice);
						if (paychargePrice <= 0) {
							paychargePrice = 1;// 价格至少为1
						}

						price.setVisibility(View.GONE);
						StringUtils.formatPrice(paychargePrice, "元");
					} else {
						price.setVisibility(View.GONE);
					}
				}
				child.setOnClickListener(new PortraitPayTypeListener(this, item));

			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			if (count % 2 == 0) {
				params.setMargins(0, 0, btnGroupPadding, 0);
			} else {
				params.setMargins(btnGroupPadding, 0, 0, 0);
			}
			paybtn.setLayoutParams(params);
			lyItem.addView(paybtn);

			++count;
		}
		if (count % 2 != 0) { // 奇数个支付通道时，用空白视图补齐一行
			View empty = new View(getActivity().mActivity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			params.setMargins(btnGroupPadding, 0, 0, 0);
			empty.setLayoutParams(params);
			lyItem.addView(empty);
		}
	}

	/**
	 * 生成一个支付通道按钮容器
	 */
	private LinearLayout createPayTypeItemLy4Portrait() {
		final int btnGroupPadding = DensityUtil.dpToPx(1, getActivity().mActivity);
		LinearLayout lyItem = new LinearLayout(getActivity().mActivity);
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,  btnGroupPadding, 0, btnGroupPadding);
		lyItem.setLayoutParams(params);
		lyItem.setOrientation(LinearLayout.HORIZONTAL);
		return lyItem;
	}

	private void createMorePayBtn() {

		morePayTV.setOnClickListener(new MorePayClickListener(this));

	}

	private void createNoPayButton() {
		morePayTV.setVisibility(View.INVISIBLE);
		payBtn.setText(ResourceIds.getString("pay_btn_sure"));
		payBtn.setOnClickListener(new DefaultPayClickListener(this));
	}

	final void displayWholePayList() {
		mUiStack.push(mCurrentViewBean);
		APayTypeHandler ath = new APayTypeHandler(this);
		ath.init();
		mCurrentViewBean = ath.mViewBean;
		mCurrentViewBean.id = 1301;
	}

	final void openCharge() {
		mAct.getChargetypeList(new OpenChargeCallback(this));
	}

	/**
	 * 首个计费项类型为 1、100、101 时返回 true
	 */
	private boolean isFreeFeeType() {
		List<FeeItem> items = mAct.mPricingMessageResponse
				.getFeeItems();
		if (!items.isEmpty()) {
			FeeItem item = items.get(0);
			if (100 == item.feeType
					|| 101 == item.feeType
					|| 1 == item.feeType) {
				return true;
			}
		}
		return false;
	}

	private void handleFeeType() {
		ArrayList<String> array = new ArrayList<String>();

		if (mAct.mPricingMessageResponse != null) {

			telNum = mAct.mPricingMessageResponse.getServiceTel();
			chargepointTV.setText(mAct.mPricingMessageResponse.getChargePointName());

			final List<FeeItem> lstFees = mAct.mPricingMessageResponse
					.getFeeItems();
			if (lstFees != null && lstFees.size() > 0) {

				mAct.mFeeinfoSchema = lstFees.get(0);

				FeeItem item = lstFees.get(0);
				switch (item.getFeeType()) {

					case 0:
						mAct.mFinalPrice = mAct.price
								* mAct.Quantity;
						array.add(StringUtils.formatPrice(
								mAct.price, "元"));
						break;
					case 1:
						mAct.paySucc();
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 100:
					case 101:
						array.add(item.getFeeTip());
						break;
					default:
						break;
				}
			}
		}

		if (array.size() > 0) {
			mAct.mFeeinfoSchema = (FeeItem) mAct.mPricingMessageResponse.getFeeItems().get(0);

			if (1 != mAct.mFeeinfoSchema.getFeeType()
					&& 100 != mAct.mFeeinfoSchema.getFeeType()
					&& 101 != mAct.mFeeinfoSchema.getFeeType()
					&& (mAct.mFeeinfoSchema.getFeeType() != 0 || mAct.mFinalPrice != 0)) {
				if (mAct.mFeeinfoSchema.getFeeType() == 0) {
					priceTV.setText(StringUtils.formatPrice(mAct.mFinalPrice, ""));
					priceAibeibiTV.setText(mAct.getAibeibi(mAct.mFinalPrice));
				} else {
					priceTV.setText(StringUtils.formatPrice(mAct.mFeeinfoSchema.getPrice(), ""));
					priceAibeibiTV.setText(mAct.getAibeibi(mAct.mFeeinfoSchema.getPrice()));
				}
				mAct.payTypeList = mAct.filtratePayType();
				createMorePayBtn();
				loadFastPay();
			} else {
				priceTV.setText("0  ");
				priceAibeibiTV.setText("0 ");
				cheapIV.setVisibility(View.GONE);
				createNoPayButton();
			}
		} else {
			mAct.mFeeinfoSchema = new FeeItem((byte) 0);
		}
	}

	private void handleFeetypePortrait() {
		String[] texts = null;
		ArrayList<String> array = new ArrayList<String>();
		feeItemsShown = new ArrayList<FeeItem>();

		if (mAct.mPricingMessageResponse != null) {

			productTV.setText(mAct.mPricingMessageResponse.productName);
			appTV.setText(mAct.mPricingMessageResponse.appName);
			cpTV.setText(mAct.mPricingMessageResponse.cpName);
			cpPhoneTV.setText(mAct.mPricingMessageResponse.cpPhone);
			iUnitTV.setText(mAct.getUnit());

			final List<FeeItem> lstFees = mAct.mPricingMessageResponse
					.getFeeItems();
			if (lstFees != null && lstFees.size() > 0) {

				mAct.mFeeinfoSchema = lstFees.get(0);

				for (final FeeItem item : lstFees) {
					switch (item.getFeeType()) {

						case 0:
							mAct.mFinalPrice = mAct.price
									* mAct.Quantity;
							array.add(StringUtils.formatPrice(
									mAct.price, "元"));
							break;
						case 1:
							// 首个计费项为1时无需支付(同横屏)
							if (item == lstFees.get(0))
								mAct.paySucc();
							break;
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 100:
						case 101:
							array.add(item.getFeeTip());
							break;
						default:
							break;
					}
					if (array.size() > feeItemsShown.size())
						feeItemsShown.add(item);
				}
			}
		}

		if (array.size() > 0) {

			if (array.size() > 1) {
				texts = new String[array.size()];
				for (int index = 0; index < array.size(); index++) {
					texts[index] = array.get(index);
				}

				selectFeeItems(0, texts, fee);
				fee.setOnClickListener(new FeeSelectClickListener(this, texts));

			} else {
				fee.setVisibility(View.GONE);
				feeTV.setVisibility(View.VISIBLE);
				feeTV.setText(array.get(0));

				mAct.mFeeinfoSchema = feeItemsShown.get(0);

				EventTracker
						.getInstance(mAct.mActivity)
						.onEvent(1203,
								"" + mAct.mFeeinfoSchema.feeType);

				if (mAct.mFeeinfoSchema.getFeeType() == 1
						|| mAct.mFeeinfoSchema.getFeeType() == 100
						|| mAct.mFeeinfoSchema.getFeeType() == 101
						|| (mAct.mFeeinfoSchema.getFeeType() == 0 && mAct.mFinalPrice == 0)) {
					iPriceTV.setText("0  ");
					iappayPriceTV.setText("0 ");
					createNoPayButton();
				} else {

					if (mAct.mFeeinfoSchema.getFeeType() == 0) {
						iPriceTV.setText(StringUtils.formatPrice(mAct.mFinalPrice, ""));
						iappayPriceTV.setText(mAct.getAibeibi(mAct.mFinalPrice));
					} else {
						iPriceTV.setText(StringUtils.formatPrice(mAct.mFeeinfoSchema.getPrice(), ""));
						iappayPriceTV.setText(mAct.getAibeibi(mAct.mFeeinfoSchema.getPrice()));
					}
					mAct.payTypeList = mAct.filtratePayType();
					createMorePayBtn();
					loadFastPay();

				}

			}
		} else {
			fee.setVisibility(View.GONE);
			feeTV.setVisibility(View.VISIBLE);
			feeTV.setText("本商品暂时免费");
			mAct.mFeeinfoSchema = new FeeItem((byte) 0);
		}
	}

	private void handleAccount() {

		ResourceHelper.getInstance(mAct.mActivity);
		String account = ResourceHelper.getString(
				"pay_account_user", new Object[0]);
		ResourceHelper.getInstance(mAct.mActivity);
		String string = ResourceHelper.getString("pay_now_charge",
				account);
		accountLabelTV.setText(string);

		if (mAct.IFACTIVE) {
			String loginName = "";
			if(!TextUtils.isEmpty(mAct.LOGINNAME)){
				if(mAct.LOGINNAME.contains("#")) {
					String[] splits = mAct.LOGINNAME.split("#");
					loginName = splits[0];
				}
				else {
					loginName = mAct.LOGINNAME;
				}
			}
			accountTV.setText(Html.fromHtml("<a href=\"\">" + loginName
					+ "</a>"));

			accountTV.setClickable(true);

			if (mAct.isSupportWallet) {
				chargeview.setVisibility(View.VISIBLE);
				
			} else {
				chargeview.setVisibility(View.GONE);
			}

			accountTV.setOnClickListener(new AccountClickListener(this));

		} else {
			String login = ResourceIds.getString("pay_login_50");

			accountTV.setText(Html.fromHtml("<a href=\"\">" + login
					+ "</a>"));
			accountTV.setClickable(true);
			chargeview.setVisibility(View.GONE);
			accountTV.setOnClickListener(new LoginClickListener(this));
		}


		displayYingYongDouBalance();
	}

	private void showPayHub(View linearLayout) {

		logoIV = (ImageView) linearLayout
				.findViewById(ResourceIds.getId("pay_logo"));
		logoIV.setOnLongClickListener(new VersionInfoListener(this));
		logoIV.setImageDrawable(ResourceIds.getDrawable("pay_logo"));

		accountLabelTV = (TextView) linearLayout.findViewById(ResourceIds.getId("account_label"));
		accountTV = (TextView) linearLayout.findViewById(ResourceIds.getId("account"));
		balanceTV = (TextView) linearLayout.findViewById(ResourceIds.getId("balance"));
		cpServiceTV = (TextView) linearLayout.findViewById(ResourceIds.getId("cp_phone_label"));
		cpServiceTV.setOnClickListener(new ServiceContactClickListener(this));

		balanceLy = linearLayout.findViewById(ResourceIds.getId("balance_ly"));
		chargepointTV = (TextView) linearLayout.findViewById(ResourceIds.getId("chargepoint_tv"));
		ResourceHelper.getInstance(mAct.mActivity);
		((ImageView) linearLayout
				.findViewById(ResourceHelper.getId("app_icon")))
				.setImageResource(mAct.mActivity
						.getApplication()
						.getApplicationContext()
						.getApplicationInfo().icon);
		priceTV = (TextView) linearLayout.findViewById(ResourceIds.getId("price_tv"));
		aibeibiPriceLy = linearLayout.findViewById(ResourceIds.getId("aibeibi_price_ly"));
		priceAibeibiTV = (TextView) linearLayout.findViewById(ResourceIds.getId("price_aibeibi_tv"));
		TextView priceUnit = (TextView) linearLayout.findViewById(ResourceIds.getId("price_unit"));
		priceUnit.setText(mAct.getUnit());
		payBtn = (Button) linearLayout.findViewById(ResourceIds.getId("pay_btn"));
		firstPayBtnLy = (LinearLayout) linearLayout
				.findViewById(ResourceIds.getId("first_pay_btn_ly"));
		// 快捷支付按钮
		yjzfBtn = linearLayout.findViewById(ResourceIds.getId("apy_yjzf_btn"));
		// 账户信息容器
		msgLayout = (LinearLayout) yjzfBtn.findViewById(
				136);
		// 快捷支付按钮
		nomsgLayout = (LinearLayout) yjzfBtn.findViewById(119);

		centerLayout = (LinearLayout) msgLayout.findViewById(257);
		cardLayout = (LinearLayout) msgLayout.findViewById(259);
		dicoutText = (TextView) cardLayout.findViewById(260);
		morePayTV = (TextView) linearLayout.findViewById(ResourceIds.getId("more_pay"));
		mTVCPPhone = (TextView) linearLayout.findViewById(ResourceIds.getId("cp_phone"));
		cheapIV = (ImageView) linearLayout.findViewById(ResourceIds.getId("cheap"));
		cpTipTV = (AlwaysMarqueeTextView) linearLayout.findViewById(ResourceIds.getId("cp_tip"));
		chargeview = (ImageView) linearLayout.findViewById(ResourceIds.getId("chargeview"));

		StringBuilder cptip = new StringBuilder();

		ArrayList<Notice> notices = mAct.mPricingMessageResponse.getNotices();

		if (notices != null && notices.size() != 0) {

			for (Notice n : notices) {
				cptip.append(n.title);
				cptip.append("    ");
			}
			cpTipTV.setText(cptip.toString());
		}

		ArrayList<PayAccountItem> payList = mAct.mPricingMessageResponse
				.getPayTypes();
		mAct.isSupportWallet = false;
		for (int i = 0; i < payList.size(); i++) {
			if (payList.get(i).getPayAccount() == 7) {
				mAct.isSupportWallet = true;
			}
		}

		if (helpUrl != null && !helpUrl.equals("")) {
			helpSp.setSpan(new URLSpan(helpUrl), 0, 4,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTVCPPhone.setText(helpSp);
		} else {
			mTVCPPhone.setText("");
			handler.postDelayed(runnable, 500);
		}

		handleAccount();
		handleFeeType();

		chargeClickListener = new ChargeClickListener(this);
		chargeClickView = chargeview;
		chargeview.setOnClickListener(chargeClickListener);
	}
	String qq;
	String helpUrl;
	Handler handler;

	public void initData(Context context) {
		helpSp = new SpannableString("用户帮助");
		mHelper = new PrefHelper(context);
		qq = mHelper.getString("CpServiceQQ", "");
		helpUrl = mHelper.getString("CpHelpUrl", "");

		handler = new Handler();
		runnable = new HelpInfoPoller(this);
	}

	private void showPayHubPortrait(View linearLayout) {
		ImageView logo = (ImageView) linearLayout
				.findViewById(ResourceIds.getId("titlebar"))
				.findViewById(ResourceIds.getId("pay_logo"));
		logo.setImageDrawable(ResourceIds.getDrawable("pay_logo"));
		logo.setOnLongClickListener(new PortraitVersionInfoListener(this));

		accountLabelTV = (TextView) linearLayout.findViewById(ResourceIds.getId("account_label"));
		accountTV = (TextView) linearLayout.findViewById(ResourceIds.getId("account"));
		balanceTV = (TextView) linearLayout.findViewById(ResourceIds.getId("balance"));
		balanceLy = linearLayout.findViewById(ResourceIds.getId("balance_ly"));
		accountBgLy = linearLayout.findViewById(Id_List.pay_account_ly);

		productTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_pay_name"));
		appTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_content"));
		cpTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_cpname"));
		cpPhoneTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_cpphone"));
		cpQQTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_cpqq"));
		feeTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_fee"));
		fee = (RelativeLayout) linearLayout.findViewById(ResourceIds.getId("lsp_fee"));
		iPriceTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_price"));
		iappayPriceTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_aibeibi"));
		iUnitTV = (TextView) linearLayout.findViewById(ResourceIds.getId("ltv_unit_name"));
		mainArrowV = linearLayout.findViewById(ResourceIds.getId("lmain_arrow"));
		arrowIV = (ImageView) linearLayout.findViewById(ResourceIds.getId("lcp_arrow"));
		payBtn = (Button) linearLayout.findViewById(ResourceIds.getId("pay_btn"));
		fastPayLy = linearLayout.findViewById(ResourceIds.getId("fast_pay_ly"));
		firstPayBtnLy = (LinearLayout) linearLayout.findViewById(ResourceIds.getId("lfirst_pay_btn_ly"));

		yjzfBtn = linearLayout.findViewById(ResourceIds.getId("apy_yjzf_btn_ly"));
		// 账户信息容器
		msgLayout = (LinearLayout) yjzfBtn.findViewById(
				136);
		// 快捷支付按钮
		nomsgLayout = (LinearLayout) yjzfBtn.findViewById(119);

		centerLayout = (LinearLayout) msgLayout.findViewById(257);
		cardLayout = (LinearLayout) msgLayout.findViewById(259);
		dicoutText = (TextView) cardLayout.findViewById(260);

		morePayTV = (TextView) linearLayout.findViewById(ResourceIds.getId("more_pay"));

		aibeibiPriceLy = linearLayout.findViewById(ResourceIds.getId("lpay_aibeibi_ly"));
		cheapIV = (ImageView) linearLayout.findViewById(ResourceIds.getId("cheap"));
		firstPayTip = linearLayout.findViewById(ResourceIds.getId("first_pay_tip"));

		chargeview = (ImageView) linearLayout.findViewById(ResourceIds.getId("chargeviewL"));

		View flay = linearLayout.findViewById(ResourceIds.getId("lmain_content_ly"));
		View cplay = linearLayout.findViewById(ResourceIds.getId("lmain_cp_ly"));
		View cpplay = linearLayout.findViewById(ResourceIds.getId("lmain_cpphone_ly"));
		View cpqqly = linearLayout.findViewById(ResourceIds.getId("lmain_cpqq_ly"));
		mainArrowV.setOnClickListener(new MainArrowToggleListener(this, flay, cplay, cpplay, cpqqly));
		arrowIV.setOnClickListener(new CpArrowToggleListener(this, flay, cplay, cpplay, cpqqly));

		cpTipTV = (AlwaysMarqueeTextView) linearLayout.findViewById(ResourceIds.getId("cp_tip"));
		StringBuilder cptip = new StringBuilder();
		ArrayList<Notice> notices = mAct.mPricingMessageResponse
				.getNotices();

		if (notices != null && notices.size() != 0) {

			for (Notice n : notices) {
				cptip.append(n.title);
				cptip.append("    ");
			}
			cpTipTV.setText(cptip.toString());
		}

		if (qq != null && !qq.equals("")) {
			isShowQQ = true;
			cpQQTV.setText("      " + qq);
		} else {
			cpQQTV.setText("");
			isShowQQ = false;
		}

		helpUrlTV = (TextView) linearLayout.findViewById(ResourceIds.getId("cp_help_url"));
		if (helpUrl != null && !helpUrl.equals("")) {
			helpSp.setSpan(new URLSpan(helpUrl), 0, 4,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			helpUrlTV.setText(helpSp);
		} else {
			helpUrlTV.setText("");
			handler.postDelayed(runnable, 500);
		}

		ArrayList<PayAccountItem> payList = mAct.mPricingMessageResponse
				.getPayTypes();
		mAct.isSupportWallet = false;
		for (int i = 0; i < payList.size(); i++) {
			if (payList.get(i).getPayAccount() == 7) {
				mAct.isSupportWallet = true;
			}
		}
		handleAccount();
		handleFeetypePortrait();
		chargeClickListener = new PortraitChargeClickListener(this);
		chargeClickView = chargeview;
		chargeview.setOnClickListener(chargeClickListener);
	}

	@Override
	public boolean dispatchOnBack() {
		if (mCurrentViewBean.id == 1301) {
			EventTracker.getInstance(mAct.mActivity)
					.onEvent(1303);
		} else if (mCurrentViewBean.id == 2301) {
			EventTracker.getInstance(mAct.mActivity)
					.onEvent(2303);
		} else if (mCurrentViewBean.id == 1601) {
			EventTracker.getInstance(mAct.mActivity).onEvent(
					1603);
		} else if (mCurrentViewBean.id == 1701) {
			EventTracker.getInstance(mAct.mActivity).onEvent(1703);
		} else if (mCurrentViewBean.id == 2201) {
			EventTracker.getInstance(mAct.mActivity).onEvent(
					2205);
		}
		return super.dispatchOnBack();
	}

	@Override
	public void initRefresh() {
		handleAccount();

		if (!isFreeFeeType()) {
			loadFastPay();
		}
		StringBuilder cptip = new StringBuilder();

		ArrayList<Notice> notices = mAct.mPricingMessageResponse.getNotices();

		if (notices != null && notices.size() != 0) {

			for (Notice n : notices) {
				cptip.append(n.title);
				cptip.append("    ");
			}
			if (cpTipTV != null) {
				cpTipTV.setText(cptip.toString());
			}
		}
	}

	@Override
	public void show() {
		if (mCurrentViewBean == null) {
			if (AppConfig.isTablet) {
				View linearLayout = PayPanelLayout
						.createView(mAct.mActivity);
				mAct.payHubWidth = DensityUtil.dpToPx(480,
						mAct.mActivity);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						mAct.payHubWidth, -1);
				int payhubPadding = DensityUtil.dpToPx(15,
						mAct.mActivity);
				layoutParams.setMargins(0, payhubPadding, 0, payhubPadding);
				layoutParams.addRule(13, -1);
				linearLayout.setLayoutParams(layoutParams);

				mCurrentViewBean = mAct.createViewBean(linearLayout,
						"收银台", this);
				showPayHub(mCurrentViewBean.view);

			} else {
				final Activity activity = mAct.mActivity;
				LinearLayout mainLayout = new LinearLayout(activity);
				mainLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
				mainLayout.setBackgroundDrawable(BackgroundDrawables.getPanelBackground(activity));
				mainLayout.setOrientation(LinearLayout.VERTICAL);

				LinearLayout titlebarLayout = new LinearLayout(activity);
				mainLayout.addView(titlebarLayout);
				titlebarLayout.setId(Id_List.titlebar);
				LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				titlebarLayout.setOrientation(LinearLayout.VERTICAL);

				titlebarLayout.setLayoutParams(params_title);

				titlebarLayout.addView(TitleBarLayout.createTitleBar(activity));


				ScrollView scrollView = new ScrollView(activity);
				scrollView
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				mainLayout.addView(scrollView);

				LinearLayout parent = new LinearLayout(activity);
				parent.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT));
				parent.setOrientation(LinearLayout.VERTICAL);
				scrollView.addView(parent);

				RelativeLayout accountLayout = new RelativeLayout(activity);
				accountLayout.setId(Id_List.pay_account_ly);
				int lpay_account_ly_height = DensityUtil.dpToPx(45,
						activity);
				accountLayout
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								lpay_account_ly_height));
				accountLayout.setBackgroundDrawable(ResourceHelper
						.getInstance(activity).getDrawable(
								"pay_top_line_bg"));
				parent.addView(accountLayout);

				LinearLayout accountLy = new LinearLayout(activity);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = DensityUtil.dpToPx(15,
						activity);
				layoutParams.rightMargin = DensityUtil
						.dpToPx(5, activity);
				accountLy.setPadding(0, 5, 0, 0);
				accountLy.setLayoutParams(layoutParams);
				accountLy.setOrientation(LinearLayout.VERTICAL);
				accountLayout.addView(accountLy);

				LinearLayout lineheaderLayout = new LinearLayout(activity);
				LinearLayout.LayoutParams params_lineheader = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lineheaderLayout.setId(Id_List.account_ly);
				lineheaderLayout.setLayoutParams(params_lineheader);
				lineheaderLayout.setOrientation(LinearLayout.HORIZONTAL);
				accountLy.addView(lineheaderLayout);

				TextView account_labelTextView = new TextView(activity);
				account_labelTextView.setId(Id_List.account_label);
				LinearLayout.LayoutParams params_account_label = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_account_label.rightMargin = DensityUtil.dpToPx(3,
						activity);
				account_labelTextView.setLayoutParams(params_account_label);
				account_labelTextView.setTextSize(16.0F);
				account_labelTextView.setTextColor(Color.parseColor("#a9a9a9"));

				lineheaderLayout.addView(account_labelTextView);

				TextView accountTextView = new TextView(activity);
				accountTextView.setId(Id_List.account);
				LinearLayout.LayoutParams params_account = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				accountTextView.setLayoutParams(params_account);
				accountTextView.setTextSize(16.0F);
				accountTextView.setTextColor(Color.parseColor("#0066cc"));
				accountTextView.setLinkTextColor(Color.parseColor("#0066cc"));
				accountTextView.setSingleLine(true);
				accountTextView.setEllipsize(TextUtils.TruncateAt.END);
				accountTextView.setMaxWidth(DensityUtil.dpToPx((float) 140,
						activity));
				accountTextView.setClickable(true);
				accountTextView.setBackgroundDrawable(ButtonDrawables
						.getTextButtonBackground());
				lineheaderLayout.addView(accountTextView);

				int lpay_chargeIV_width = DensityUtil.dpToPx(65,
						activity);
				int lpay_chargeIV_height = DensityUtil.dpToPx(28,
						activity);
				int lmain_arrow_margin_lr = DensityUtil.dpToPx(5,
						activity);
				int lmain_box_rightPadding = DensityUtil.dpToPx(10,
						activity);
				ImageView chargeIV = new ImageView(activity);
				ResourceHelper.getInstance(activity);
				chargeIV.setId(ResourceHelper.getId("chargeviewL"));
				chargeIV.setImageDrawable(ButtonDrawables.getChargeIcon());
				RelativeLayout.LayoutParams chargeIV_lp = new RelativeLayout.LayoutParams(
						lpay_chargeIV_width, lpay_chargeIV_height);
				chargeIV_lp.setMargins(lmain_arrow_margin_lr, 0,
						lmain_arrow_margin_lr, 0);
				chargeIV_lp.addRule(11, -1);
				chargeIV_lp.addRule(15, -1);
				chargeIV.setLayoutParams(chargeIV_lp);
				accountLayout.addView(chargeIV);

				LinearLayout balanceLayout = new LinearLayout(activity);
				LinearLayout.LayoutParams params_balance = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				balanceLayout.setId(Id_List.balance_ly);
				balanceLayout.setLayoutParams(params_balance);
				balanceLayout.setOrientation(LinearLayout.HORIZONTAL);
				balanceLayout.setVisibility(View.GONE);
				accountLy.addView(balanceLayout);

				TextView balance_labelTextView = new TextView(activity);
				LinearLayout.LayoutParams params_balance_label = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				balance_labelTextView.setLayoutParams(params_balance_label);
				balance_labelTextView.setTextSize(16.0F);
				balance_labelTextView
						.setTextColor(Color.parseColor("#a9a9a9"));
				balance_labelTextView.setText("账户余额: ");

				balanceLayout.addView(balance_labelTextView);

				TextView balanceTextView = new TextView(activity);
				balanceTextView.setId(Id_List.balance);
				LinearLayout.LayoutParams params_balance2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_balance2.rightMargin = DensityUtil.dpToPx(3,
						activity);
				balanceTextView.setLayoutParams(params_balance2);
				balanceTextView.setTextSize(16.0F);
				balanceTextView.setTextColor(Color.parseColor("#ff9933"));

				balanceLayout.addView(balanceTextView);

				TextView refreshBtn = new TextView(activity);
				refreshBtn.setId(Id_List.account_btn);
				refreshBtn.setVisibility(View.GONE);
				LinearLayout.LayoutParams params_balance3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_balance3.leftMargin = DensityUtil.dpToPx(10,
						activity);
				refreshBtn.setLayoutParams(params_balance3);
				refreshBtn.setTextSize(16.0F);
				refreshBtn.setSingleLine(true);
				refreshBtn
						.setBackgroundDrawable(ButtonDrawables
								.getTextButtonBackground());
				refreshBtn.setText("充值");
				refreshBtn.setClickable(true);
				refreshBtn.setTextColor(Color.parseColor("#0066cc"));
				refreshBtn.setLinkTextColor(Color.parseColor("#0066cc"));

				balanceLayout.addView(refreshBtn);

				LinearLayout cpLayout = new LinearLayout(activity);
				cpLayout.setId(Id_List.cp_ly);
				RelativeLayout.LayoutParams params_cp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_cp.addRule(3, Id_List.pay_logo);
				params_cp.addRule(11, -1);
				params_cp.rightMargin = DensityUtil.dpToPx(10,
						activity);
				cpLayout.setLayoutParams(params_cp);
				cpLayout.setOrientation(LinearLayout.HORIZONTAL);
				cpLayout.setVisibility(View.GONE);
				accountLayout.addView(cpLayout);

				TextView cp_service = new TextView(activity);
				cp_service.setId(Id_List.cp_phone_label);
				LinearLayout.LayoutParams params_cp_service1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				cp_service.setLayoutParams(params_cp_service1);
				cp_service.setTextSize(14.0F);
				cp_service.setText("客服: ");
				cp_service.setTextColor(Color.parseColor("#575757"));
				cpLayout.addView(cp_service);

				TextView cp_phone = new TextView(activity);
				cp_phone.setId(Id_List.cp_phone);
				LinearLayout.LayoutParams params_cp_service2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				cp_phone.setLayoutParams(params_cp_service2);
				cp_phone.setTextSize(14.0F);
				cp_phone.setBackgroundDrawable(ButtonDrawables
						.getTextButtonBackground());
				cp_phone.setTextColor(Color.parseColor("#575757"));
				cp_phone.setLinkTextColor(Color.parseColor("#666666"));
				cpLayout.addView(cp_phone);

				LinearLayout mainBoxLinearLayout = new LinearLayout(activity);
				mainBoxLinearLayout.setId(Id_List.lmain_box);
				mainBoxLinearLayout
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				mainBoxLinearLayout.setOrientation(LinearLayout.VERTICAL);
				int lmain_box_padding = DensityUtil.dpToPx(13,
						activity);
				mainBoxLinearLayout.setPadding(lmain_box_padding,
						lmain_box_padding, lmain_box_rightPadding, 0);
				mainBoxLinearLayout.setBackgroundColor(Color
						.parseColor("#f1f1f1"));
				parent.addView(mainBoxLinearLayout);

				// 主体内容
				LinearLayout lmain_arrowlayout = new LinearLayout(activity);
				lmain_arrowlayout.setId(Id_List.lmain_arrow);
				lmain_arrowlayout
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				lmain_arrowlayout.setClickable(true);
				lmain_arrowlayout.setOrientation(LinearLayout.VERTICAL);
				mainBoxLinearLayout.addView(lmain_arrowlayout);

				RelativeLayout lmain_chargepointLayout = new RelativeLayout(
						activity);
				lmain_chargepointLayout.setId(Id_List.lmain_chargepoint_ly);
				LinearLayout.LayoutParams params_lmain_chargepoint = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_lmain_chargepoint.setMargins(lmain_arrow_margin_lr,
						lmain_arrow_margin_lr, 0, lmain_arrow_margin_lr);
				lmain_chargepointLayout
						.setLayoutParams(params_lmain_chargepoint);
				lmain_arrowlayout.addView(lmain_chargepointLayout);

				TextView lpay_pname_textTextView = new TextView(activity);
				lpay_pname_textTextView.setId(Id_List.ltv_pay_name_text);
				RelativeLayout.LayoutParams params_lpay_pname_text = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_pname_text.addRule(9, -1);
				lpay_pname_textTextView.setLayoutParams(params_lpay_pname_text);
				lpay_pname_textTextView.setTextSize(16.0F);
				lpay_pname_textTextView.setTextColor(Color.parseColor("#a9a9a9"));
				lpay_pname_textTextView.setText("商品名称: ");

				lmain_chargepointLayout.addView(lpay_pname_textTextView);

				TextView lpay_pnameTextView = new TextView(activity);
				lpay_pnameTextView.setId(Id_List.ltv_pay_name);
				RelativeLayout.LayoutParams params_lpay_pname = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_pname.addRule(0, Id_List.lcp_arrow);
				params_lpay_pname.addRule(1, Id_List.ltv_pay_name_text);
				lpay_pnameTextView.setLayoutParams(params_lpay_pname);
				lpay_pnameTextView.setTextSize(18.0F);
				lpay_pnameTextView.setTextColor(Color.parseColor("#000000"));

				lmain_chargepointLayout.addView(lpay_pnameTextView);

				ImageView lcp_arrowTextView = new ImageView(activity);
				lcp_arrowTextView.setId(Id_List.lcp_arrow);
				int lcp_arrow_width = DensityUtil.dpToPx(15,
						activity);
				int lcp_arrow_width2 = DensityUtil.dpToPx(13,
						activity);
				int lcp_arrow_height = DensityUtil.dpToPx(11,
						activity);
				RelativeLayout.LayoutParams params_lcp_arrow = new RelativeLayout.LayoutParams(
						lcp_arrow_width2, lcp_arrow_height);

				lcp_arrowTextView.setLayoutParams(params_lcp_arrow);
				lcp_arrowTextView.setClickable(true);
				lcp_arrowTextView.setBackgroundDrawable(ResourceHelper
						.getInstance(activity).getDrawable("lpay_arrow_down"));

				params_lcp_arrow.addRule(11, -1);
				params_lcp_arrow.rightMargin = lmain_arrow_margin_lr;

				lmain_chargepointLayout.addView(lcp_arrowTextView);
				RelativeLayout lmain_content_RelativeLayout = new RelativeLayout(
						activity);
				lmain_content_RelativeLayout.setId(Id_List.lmain_content_ly);
				LinearLayout.LayoutParams params_lmain_content = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_lmain_content.setMargins(lmain_arrow_margin_lr,
						lmain_arrow_margin_lr, 0, lmain_arrow_margin_lr);
				lmain_content_RelativeLayout
						.setLayoutParams(params_lmain_content);
				lmain_content_RelativeLayout.setVisibility(View.GONE);
				lmain_arrowlayout.addView(lmain_content_RelativeLayout);

				TextView lpay_content_textTextView = new TextView(activity);
				lpay_content_textTextView.setId(Id_List.ltv_content_text);
				RelativeLayout.LayoutParams params_lpay_content_text = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_content_text.addRule(9, -1);
				lpay_content_textTextView
						.setLayoutParams(params_lpay_content_text);
				lpay_content_textTextView.setTextSize(16.0F);
				lpay_content_textTextView.setTextColor(Color.parseColor("#a9a9a9"));
				lpay_content_textTextView.setText("应用名称: ");

				lmain_content_RelativeLayout.addView(lpay_content_textTextView);

				TextView lpay_contentTextView = new TextView(activity);
				lpay_contentTextView.setId(Id_List.ltv_content);
				int lpay_details_maxWidth = DensityUtil.dpToPx(170,
						activity);
				RelativeLayout.LayoutParams params_lpay_content = new RelativeLayout.LayoutParams(
						lpay_details_maxWidth,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_content
						.addRule(1, Id_List.ltv_content_text);
				lpay_contentTextView.setLayoutParams(params_lpay_content);
				lpay_contentTextView.setTextSize(17.0F);
				lpay_contentTextView.setTextColor(Color.parseColor("#575757"));
				lmain_content_RelativeLayout.addView(lpay_contentTextView);

				RelativeLayout lmain_cp_RelativeLayout = new RelativeLayout(
						activity);
				lmain_cp_RelativeLayout.setId(Id_List.lmain_cp_ly);
				LinearLayout.LayoutParams params_lmain_cp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_lmain_cp.setMargins(lmain_arrow_margin_lr,
						lmain_arrow_margin_lr, 0, lmain_arrow_margin_lr);
				lmain_cp_RelativeLayout.setLayoutParams(params_lmain_cp);
				lmain_cp_RelativeLayout.setVisibility(View.GONE);

				lmain_arrowlayout.addView(lmain_cp_RelativeLayout);

				TextView lpay_cpname_textTextView = new TextView(activity);
				lpay_cpname_textTextView.setId(Id_List.ltv_cpname_text);
				RelativeLayout.LayoutParams params_lpay_cpname_text = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_cpname_text.addRule(9, -1);
				lpay_cpname_textTextView
						.setLayoutParams(params_lpay_cpname_text);
				lpay_cpname_textTextView.setTextSize(16.0F);
				lpay_cpname_textTextView
						.setTextColor(Color.parseColor("#a9a9a9"));
				lpay_cpname_textTextView.setText("商户名称: ");

				lmain_cp_RelativeLayout.addView(lpay_cpname_textTextView);

				TextView lpay_cpnameTextView = new TextView(activity);
				lpay_cpnameTextView.setId(Id_List.ltv_cpname);
				RelativeLayout.LayoutParams params_lpay_cpname = new RelativeLayout.LayoutParams(
						lpay_details_maxWidth,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_cpname.addRule(1, Id_List.ltv_cpname_text);
				lpay_cpnameTextView.setLayoutParams(params_lpay_cpname);
				lpay_cpnameTextView.setTextSize(17.0F);
				lpay_cpnameTextView.setTextColor(Color.parseColor("#575757"));

				lmain_cp_RelativeLayout.addView(lpay_cpnameTextView);

				RelativeLayout lmain_cpphone_RelativeLayout = new RelativeLayout(
						activity);
				lmain_cpphone_RelativeLayout.setId(Id_List.lmain_cpphone_ly);
				LinearLayout.LayoutParams params_lmain_cpphone = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_lmain_cpphone.setMargins(lmain_arrow_margin_lr,
						lmain_arrow_margin_lr, 0, lmain_arrow_margin_lr);
				lmain_cpphone_RelativeLayout
						.setLayoutParams(params_lmain_cpphone);
				lmain_cpphone_RelativeLayout.setVisibility(View.GONE);

				lmain_arrowlayout.addView(lmain_cpphone_RelativeLayout);

				TextView lpay_cpphone_textTextView = new TextView(activity);
				lpay_cpphone_textTextView.setId(Id_List.ltv_cpphone_text);
				RelativeLayout.LayoutParams params_lpay_cpphone_text = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_cpphone_text.addRule(9, -1);
				lpay_cpphone_textTextView
						.setLayoutParams(params_lpay_cpphone_text);
				lpay_cpphone_textTextView.setTextSize(16.0F);
				lpay_cpphone_textTextView
						.setTextColor(Color.parseColor("#a9a9a9"));
				lpay_cpphone_textTextView.setText("客服电话: ");

				lmain_cpphone_RelativeLayout.addView(lpay_cpphone_textTextView);

				TextView lpay_cpphoneTextView = new TextView(activity);
				lpay_cpphoneTextView.setId(Id_List.ltv_cpphone);
				RelativeLayout.LayoutParams params_lpay_cpphone = new RelativeLayout.LayoutParams(
						lpay_details_maxWidth,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_cpphone.addRule(1, Id_List.ltv_cpphone_text);
				lpay_cpphoneTextView.setLayoutParams(params_lpay_cpphone);
				lpay_cpphoneTextView.setTextSize(17.0F);
				lpay_cpphoneTextView.setAutoLinkMask(4);
				lpay_cpphoneTextView.setTextColor(Color.parseColor("#575757"));

				lmain_cpphone_RelativeLayout.addView(lpay_cpphoneTextView);

				RelativeLayout lmain_cpqq_RelativeLayout = new RelativeLayout(
						activity);
				lmain_cpqq_RelativeLayout.setId(Id_List.lmain_cpqq_ly);
				LinearLayout.LayoutParams params_lmain_cpqq = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_lmain_cpqq.setMargins(lmain_arrow_margin_lr,
						lmain_arrow_margin_lr, 0, lmain_arrow_margin_lr);
				lmain_cpqq_RelativeLayout.setLayoutParams(params_lmain_cpqq);
				lmain_cpqq_RelativeLayout.setVisibility(View.GONE);

				lmain_arrowlayout.addView(lmain_cpqq_RelativeLayout);

				TextView lpay_cpqq_textTextView = new TextView(activity);
				lpay_cpqq_textTextView.setId(Id_List.ltv_cpqq_text);
				RelativeLayout.LayoutParams params_lpay_cpqq_text = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_cpqq_text.addRule(9, -1);
				lpay_cpqq_textTextView.setLayoutParams(params_lpay_cpqq_text);
				lpay_cpqq_textTextView.setTextSize(16.0F);
				lpay_cpqq_textTextView.setTextColor(Color.parseColor("#a9a9a9"));
				lpay_cpqq_textTextView.setText("QQ群: ");

				lmain_cpqq_RelativeLayout.addView(lpay_cpqq_textTextView);

				TextView lpay_cpqqTextView = new TextView(activity);
				lpay_cpqqTextView.setId(Id_List.ltv_cpqq);
				RelativeLayout.LayoutParams params_lpay_cpqq = new RelativeLayout.LayoutParams(
						lpay_details_maxWidth,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_cpqq.addRule(1, Id_List.ltv_cpqq_text);
				lpay_cpqqTextView.setLayoutParams(params_lpay_cpqq);
				lpay_cpqqTextView.setTextSize(17.0F);
				lpay_cpqqTextView.setTextColor(Color.parseColor("#575757"));

				lmain_cpqq_RelativeLayout.addView(lpay_cpqqTextView);

				RelativeLayout lmain_fee_RelativeLayout = new RelativeLayout(
						activity);
				lmain_fee_RelativeLayout.setId(Id_List.lmain_fee_ly);
				LinearLayout.LayoutParams params_lmain_fee = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_lmain_fee.setMargins(lmain_arrow_margin_lr,
						lmain_arrow_margin_lr, lmain_arrow_margin_lr,
						lmain_arrow_margin_lr);
				lmain_fee_RelativeLayout.setLayoutParams(params_lmain_fee);

				mainBoxLinearLayout.addView(lmain_fee_RelativeLayout);

				TextView lpay_fee_textTextView = new TextView(activity);
				lpay_fee_textTextView.setId(Id_List.lpay_fee_text);
				RelativeLayout.LayoutParams params_lpay_fee_text = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_fee_text.addRule(9, -1);
				params_lpay_fee_text.addRule(10, -1);
				params_lpay_fee_text.addRule(15, -1);
				lpay_fee_textTextView.setLayoutParams(params_lpay_fee_text);
				lpay_fee_textTextView.setTextSize(16.0F);
				lpay_fee_textTextView.setTextColor(Color.parseColor("#a9a9a9"));
				lpay_fee_textTextView.setText("资        费: ");

				lmain_fee_RelativeLayout.addView(lpay_fee_textTextView);

				RelativeLayout fee = new RelativeLayout(activity);
				lmain_fee_RelativeLayout.addView(fee);
				fee.setClickable(true);
				ResourceHelper.getInstance(activity);
				fee.setId(ResourceHelper.getId("lsp_fee"));
				RelativeLayout.LayoutParams params_fee = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_fee.addRule(10, -1);
				params_fee.addRule(15, -1);
				params_fee.addRule(1, Id_List.lpay_fee_text);
				fee.setLayoutParams(params_fee);
				fee.setBackgroundResource(android.R.color.transparent);

				TextView fee_text = new TextView(activity);
				RelativeLayout.LayoutParams params_fee_text = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_fee_text.addRule(9, -1);
				params_fee_text.addRule(0, android.R.id.icon1);
				params_fee_text.addRule(15, -1);
				params_fee_text.setMargins(0, 0, lmain_arrow_margin_lr, 0);
				fee_text.setLayoutParams(params_fee_text);
				fee_text.setId(android.R.id.text1);
				fee_text.setGravity(Gravity.LEFT);
				fee_text.setSingleLine(true);
				fee_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				fee_text.setTextColor(Color.parseColor("#0c5798"));
				fee_text.setTextSize(17.0F);
				fee.addView(fee_text);

				ImageView iv = new ImageView(activity);
				iv.setDuplicateParentStateEnabled(true);
				fee.addView(iv);
				iv.setId(android.R.id.icon1);

				int lpay_arrow_width = DensityUtil.dpToPx(17,
						activity);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lpay_arrow_width,
						lpay_arrow_width);
				iv.setLayoutParams(params);
				params.setMargins(0, 0, lmain_arrow_margin_lr, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				params.addRule(15, -1);
				iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				iv.setBackgroundDrawable(ButtonDrawables.getArrowIcon(activity));

				TextView lpay_fee_detailsTextView = new TextView(activity);
				lpay_fee_detailsTextView.setId(Id_List.ltv_fee);
				RelativeLayout.LayoutParams params_lpay_fee_details = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params_lpay_fee_details.addRule(1, Id_List.lpay_fee_text);
				params_lpay_fee_details.addRule(10, -1);
				params_lpay_fee_details.addRule(15, -1);
				lpay_fee_detailsTextView
						.setLayoutParams(params_lpay_fee_details);
				lpay_fee_detailsTextView.setTextSize(17.0F);
				lpay_fee_detailsTextView.setVisibility(View.GONE);
				lpay_fee_detailsTextView.setTextColor(Color.parseColor("#0c5798"));
				lmain_fee_RelativeLayout.addView(lpay_fee_detailsTextView);

				View lmain_line1_View = new View(activity);
				LinearLayout.LayoutParams params_lmain_line1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				params_lmain_line1.setMargins(lmain_arrow_margin_lr, 0,
						lmain_arrow_margin_lr, 0);
				lmain_line1_View.setLayoutParams(params_lmain_line1);
				lmain_line1_View.setBackgroundColor(Color.parseColor("#c2c2c2"));
				mainBoxLinearLayout.addView(lmain_line1_View);

				View lmain_line2_View = new View(activity);
				LinearLayout.LayoutParams params_lmain_line2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				params_lmain_line2.setMargins(lmain_arrow_margin_lr, 0,
						lmain_arrow_margin_lr, 0);
				lmain_line2_View.setLayoutParams(params_lmain_line2);
				lmain_line2_View.setBackgroundColor(Color.parseColor("#ffffff"));
				mainBoxLinearLayout.addView(lmain_line2_View);

				LinearLayout lmoney_ly_linearLayout = new LinearLayout(activity);
				lmoney_ly_linearLayout.setId(Id_List.lmoney_ly);
				LinearLayout.LayoutParams params_lmoney_ly = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_lmoney_ly.setMargins(lmain_arrow_margin_lr, 0,
						lmain_arrow_margin_lr, lmain_arrow_margin_lr);
				lmoney_ly_linearLayout.setLayoutParams(params_lmoney_ly);
				lmoney_ly_linearLayout
						.setOrientation(LinearLayout.HORIZONTAL);

				mainBoxLinearLayout.addView(lmoney_ly_linearLayout);

				TextView tv_pname_textView = new TextView(activity);
				tv_pname_textView.setId(Id_List.tv_pname);
				tv_pname_textView
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				tv_pname_textView.setTextSize(16.0F);
				tv_pname_textView.setTextColor(Color.parseColor("#a9a9a9"));
				tv_pname_textView.setText("应付金额: ");

				lmoney_ly_linearLayout.addView(tv_pname_textView);

				TextView price = new TextView(activity);
				price.setId(Id_List.ltv_price);
				price.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

				price.setTextSize(24.0F);
				price.setTextColor(Color.parseColor("#ff7800"));

				lmoney_ly_linearLayout.addView(price);

				TextView tv_unit_name = new TextView(activity);
				tv_unit_name
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				tv_unit_name.setTextSize(17.0F);
				tv_unit_name.setText("元");
				tv_unit_name.setSingleLine(true);
				tv_unit_name.setTextColor(Color.parseColor("#ff7800"));
				lmoney_ly_linearLayout.addView(tv_unit_name);

				LinearLayout lpay_aibeibi_ly_linearLayout = new LinearLayout(activity);
				lpay_aibeibi_ly_linearLayout.setId(Id_List.lpay_aibeibi_ly);
				lpay_aibeibi_ly_linearLayout
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				lpay_aibeibi_ly_linearLayout.setVisibility(View.GONE);
				lpay_aibeibi_ly_linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				lmoney_ly_linearLayout.addView(lpay_aibeibi_ly_linearLayout);

				TextView price_or_textView = new TextView(activity);

				price_or_textView
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				price_or_textView.setTextSize(17.0F);
				price_or_textView.setText("或");
				price_or_textView.setSingleLine(true);
				price_or_textView.setTextColor(Color.parseColor("#575757"));
				lpay_aibeibi_ly_linearLayout.addView(price_or_textView);

				TextView aibeibi = new TextView(activity);
				aibeibi.setId(Id_List.ltv_aibeibi);
				aibeibi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				aibeibi.setTextSize(24.0F);
				aibeibi.setTextColor(Color.parseColor("#ff7800"));
				lpay_aibeibi_ly_linearLayout.addView(aibeibi);

				TextView aibeibi_unit_name = new TextView(activity);
				aibeibi_unit_name.setId(Id_List.ltv_unit_name);
				aibeibi_unit_name
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				aibeibi_unit_name.setTextSize(17.0F);
				aibeibi_unit_name.setSingleLine(true);
				aibeibi_unit_name.setTextColor(Color.parseColor("#ff7800"));
				lpay_aibeibi_ly_linearLayout.addView(aibeibi_unit_name);

				ImageView iv3 = new ImageView(activity);
				LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				iv3.setLayoutParams(params10);
				iv3.setImageDrawable(ResourceHelper.getInstance(activity)
						.getDrawable("apay_hub_divid"));
				iv3.setScaleType(ImageView.ScaleType.CENTER_CROP);
				params10.rightMargin = 4;
				params10.leftMargin = 4;
				parent.addView(iv3);

				RelativeLayout lpay_box_ly_ly = new RelativeLayout(
						activity);
				lpay_box_ly_ly.setId(Id_List.fast_pay_ly);
				LinearLayout.LayoutParams lpay_box_ly_ly_lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dpToPx(80, activity));

				lpay_box_ly_ly_lp.bottomMargin = lmain_arrow_margin_lr;
				lpay_box_ly_ly.setLayoutParams(lpay_box_ly_ly_lp);
				parent.addView(lpay_box_ly_ly);

				Button paybtn = new Button(activity);
				ResourceHelper.getInstance(activity);
				paybtn.setId(ResourceHelper.getId("pay_btn"));
				paybtn.setTextSize(20.0F);
				paybtn.setGravity(17);
				paybtn.setTextColor(Color.parseColor("#cc6600"));
				paybtn.setBackgroundDrawable(ButtonDrawables.getPayButtonBackground(activity));
				int paybtn_height = DensityUtil.dpToPx(60,
						activity);
				RelativeLayout.LayoutParams params_paybtn = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, paybtn_height);
				int temp = DensityUtil.dpToPx(20,
						activity);
				params_paybtn.setMargins(temp, temp, lcp_arrow_width, 0);
				params_paybtn.addRule(9, -1);
				params_paybtn.addRule(0, Id_List.more_pay);
				params_paybtn.addRule(3, Id_List.fee_ly);

				lpay_box_ly_ly.addView(paybtn, params_paybtn);
				// 快捷支付按钮
				LinearLayout yjzf_btn_ly = (LinearLayout) PayFastLayout.createPayView(activity);
				yjzf_btn_ly.setId(ResourceIds.getId("apy_yjzf_btn_ly"));
				RelativeLayout.LayoutParams yjzf_btn_lp = new RelativeLayout.LayoutParams(
						DensityUtil.dpToPx(300,  activity),
						DensityUtil.dpToPx(60,  activity));

				yjzf_btn_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
				yjzf_btn_lp.addRule(RelativeLayout.BELOW, Id_List.fee_ly);
				yjzf_btn_lp.addRule(RelativeLayout.LEFT_OF, Id_List.more_pay);
				yjzf_btn_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				yjzf_btn_lp.leftMargin = DensityUtil.dpToPx(5,  activity);
				yjzf_btn_lp.rightMargin = DensityUtil.dpToPx(5,  activity);


				yjzf_btn_ly.setLayoutParams(yjzf_btn_lp);
				yjzf_btn_ly.setVisibility(View.GONE);
				lpay_box_ly_ly.addView(yjzf_btn_ly);

				Button morebTextView = new Button(activity);
				morebTextView.setId(Id_List.more_pay);
				morebTextView.setTextSize(14.0F);
				morebTextView.setTextColor(Color.parseColor("#0066cc"));
				morebTextView.setText("更多\n支付");
				morebTextView.setPadding(0, 0, 0, 0);
				morebTextView.setGravity(17);
				int more_pay_width = DensityUtil.dpToPx(50,
						activity);
				RelativeLayout.LayoutParams params_more = new RelativeLayout.LayoutParams(
						more_pay_width, more_pay_width);
				params_more.setMargins(0, 0, temp, lmain_arrow_margin_lr);

				morebTextView.setBackgroundDrawable(ButtonDrawables
						.getMoreButtonBackground(activity));

				params_more.addRule(11, -1);
				params_more.addRule(12, -1);
				params_more.addRule(0, Id_List.more_pay);
				params_more.addRule(3, Id_List.fee_ly);

				lpay_box_ly_ly.addView(morebTextView, params_more);

				ImageView cheapImageView = new ImageView(activity);
				cheapImageView.setId(Id_List.cheap);
				cheapImageView.setVisibility(View.GONE);
				int lpay_arrow_width2 = DensityUtil.dpToPx(25,
						activity);
				RelativeLayout.LayoutParams params_cheap = new RelativeLayout.LayoutParams(
						lpay_arrow_width2, lpay_arrow_width2);
				cheapImageView.setImageDrawable(ResourceHelper.getInstance(activity)
						.getDrawable("apay_cheap"));

				params_cheap.addRule(2, Id_List.more_pay);
				params_cheap.addRule(7, Id_List.more_pay);

				lpay_box_ly_ly.addView(cheapImageView, params_cheap);

				TextView firstpaytipTextView = new TextView(activity);
				firstpaytipTextView.setId(Id_List.first_pay_tip);
				firstpaytipTextView.setVisibility(View.GONE);
				LinearLayout.LayoutParams params_paytip = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_paytip.leftMargin = temp;
				params_paytip.topMargin = lmain_box_rightPadding;
				firstpaytipTextView.setLayoutParams(params_paytip);
				firstpaytipTextView.setTextSize(15.0F);
				firstpaytipTextView.setSingleLine(true);
				firstpaytipTextView.setTextColor(Color.parseColor("#666666"));
				firstpaytipTextView.setText("请选择支付方式:");

				parent.addView(firstpaytipTextView);

				LinearLayout lfirst_pay_btn_ly_linearlayout = new LinearLayout(
						activity);
				lfirst_pay_btn_ly_linearlayout.setId(Id_List.lfirst_pay_btn_ly);
				LinearLayout.LayoutParams params_lfirst_pay_btn = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lfirst_pay_btn_ly_linearlayout.setLayoutParams(params_lfirst_pay_btn);
				params_lfirst_pay_btn.leftMargin = temp;
				params_lfirst_pay_btn.rightMargin = temp;

				lfirst_pay_btn_ly_linearlayout.setVisibility(View.GONE);

				lfirst_pay_btn_ly_linearlayout.setOrientation(LinearLayout.VERTICAL);
				parent.addView(lfirst_pay_btn_ly_linearlayout);

				LinearLayout ikaTextImageView_linearlayout = new LinearLayout(
						activity);
				ikaTextImageView_linearlayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				ikaTextImageView_linearlayout.setOrientation(LinearLayout.HORIZONTAL);

				parent.addView(ikaTextImageView_linearlayout);
				ImageView catIv2 = new ImageView(activity);

				LinearLayout.LayoutParams params_cat2 = new LinearLayout.LayoutParams(
						temp, temp);
				params_cat2.leftMargin = lpay_arrow_width2;
				catIv2.setImageDrawable(ResourceHelper.getInstance(activity).getDrawable(
						"pay_tips"));
				ikaTextImageView_linearlayout.addView(catIv2, params_cat2);

				AlwaysMarqueeTextView cpTipTextView = new AlwaysMarqueeTextView(
						activity);
				cpTipTextView.setId(Id_List.cp_tip);
				LinearLayout.LayoutParams params_cp_tip = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_cp_tip.leftMargin = lmain_arrow_margin_lr;
				cpTipTextView.setTextSize(14.0F);
				cpTipTextView.setTextColor(Color.parseColor("#783e0f"));
				cpTipTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				cpTipTextView.setSingleLine(true);
				cpTipTextView.setText("没有最新公告");

				ikaTextImageView_linearlayout.addView(cpTipTextView);

				TextView helpurlTextView = new TextView(activity);
				helpurlTextView.setId(Id_List.cp_help_url);
				LinearLayout.LayoutParams params_helpurl = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params_helpurl.rightMargin = temp;
				params_helpurl.topMargin = lmain_box_rightPadding;
				params_helpurl.gravity = Gravity.RIGHT;
				helpurlTextView.setLayoutParams(params_helpurl);
				helpurlTextView.setTextSize(15.0F);
				helpurlTextView.setSingleLine(true);
				helpurlTextView.setTextColor(Color.parseColor("#666666"));
				helpurlTextView.setMovementMethod(LinkMovementMethod.getInstance());


				parent.addView(helpurlTextView);

				View ika_empty_view_View = new View(activity);
				ika_empty_view_View.setLayoutParams(new LinearLayout.LayoutParams(
						0, lmain_box_rightPadding));
				parent.addView(ika_empty_view_View);

				RelativeLayout.LayoutParams params_main = new RelativeLayout.LayoutParams(
						-1, -1);
				int lmain_margin = DensityUtil.dpToPx(10, mAct.mActivity);
				params_main.setMargins(lmain_margin,
						lmain_margin,
						lmain_margin,
						lmain_margin);
				params_main.addRule(13, -1);
				mainLayout.setLayoutParams(params_main);

				mCurrentViewBean = mAct.createViewBean(mainLayout, "收银台",
						this);
				((TextView) mainLayout.findViewById(
						Id_List.titlebar).findViewById(
						Id_List.t_title))
						.setText(mCurrentViewBean.title);
				showPayHubPortrait(mCurrentViewBean.view);
			}

		} else {
			mCurrentViewBean.iFresh.initRefresh();
		}
		mRootView.removeAllViews();
		mRootView.addView(mCurrentViewBean.view);
	}

	public void displayYingYongDouBalance() {

		String balance = mAct.getAibeibi(mAct.mBalance);
		balanceTV.setText(Html.fromHtml("<Font color=\"#ff9933\">" + balance
				+ "</Font>" + mAct.getUnit()));

	}

}
