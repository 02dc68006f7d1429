/*
 * Builds the charge page that lists the payment methods the server returned, lays them out as a
 * two-column grid of buttons, and opens the matching charge handler when one is tapped. initView
 * first copies the server's account list into paytypeSchemaList, dropping unsupported types and
 * phone-billing types the device's SIM or operator cannot use, then builds the grid from that list
 * in landscape or portrait form. For type 21 with account info, the plain button is swapped for a
 * card view showing the first bound card, and its bind id is written to the activity's
 * fastpay_bindID. chargeButtonClick records the fee rate in FEE_RATE, pushes the current view onto
 * the tab's UI stack and starts the next handler, while the static helpers turn a percentage rate
 * into a fee and a net price.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.model.ChannelEntry;
import com.fentenix.pay.mobile.model.PayAccountDetail;
import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayFastLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.CardTypePageLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayFastLayout4Portrait;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayButtonLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayTypeLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.GameCardPayPage;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.PayButtonCenterIcon;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.CardPayPage;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AUserChargeHandler extends BaseHandler {
	/**
	 * Filled by getChargeTypeList with PayAccountItem entries and read by both grid builders; it
	 * is only appended to here and never cleared.
	 */
	ArrayList paytypeSchemaList = new ArrayList();
	LinearLayout payTypeGrid;
	TextView payTypeWarnTV;
	TextView payTypeTipsTV;
	TextView payChargeOptionTV;
	/**
	 * Percentage fee of the last item passed to chargeButtonClick; static, so every instance
	 * shares the most recent value.
	 */
	public static float FEE_RATE = 0f;

	/**
	 * Passes the page title and a page view built by PayTypeLayout to BaseHandler; that view is
	 * the one later handed to initView, where pay_type_grid and the text views are looked up.
	 */
	public AUserChargeHandler(BaseTab baseTab) {
		super(baseTab, "充值应用豆",PayTypeLayout
				.createPayTypePage(baseTab.mAct.mActivity));
	}

	@Override
	protected void initView(View view) {
		// The order below matters: the filtered list must be built before either grid builder
		// runs, because both only iterate paytypeSchemaList.
		EventTracker.getInstance(getActivity().mActivity).onEvent(2301);

		payTypeGrid = (LinearLayout) view.findViewById(ResourceIds.getId("pay_type_grid"));

		getChargeTypeList();

		if (AppConfig.isLandscape)
			createPayTypeItem();
		else
			createPayTypeItem4Portrait();

		payTypeWarnTV = (TextView) view.findViewById(ResourceIds.getId("pay_type_warn"));
		payTypeWarnTV.setText(ResourceIds.getText("pay_charge_warn"));

		payTypeTipsTV = (TextView) view.findViewById(ResourceIds.getId("pay_type_tip"));
		// The tips text is an HTML prefix followed by a resource string formatted with the
		// pay_v_name string, so Html.fromHtml renders the whole thing as styled text.
		String temp = StringUtils.wrapHtml("温馨提示: ");
		ResourceHelper.init(getActivity().mActivity);
		temp += ResourceHelper.getString("pay_charge_tips", ResourceIds.getString("pay_v_name"));
		payTypeTipsTV.setText(Html.fromHtml(temp));

		payChargeOptionTV = (TextView) view.findViewById(ResourceIds.getId("pay_charge_option"));
		ResourceHelper.init(getActivity().mActivity);
		temp = ResourceHelper.getString("pay_charge_option", ResourceIds.getString("pay_v_name"));
		// The empty anchor only makes the text look like a link; the tap is handled by the click
		// listener, which shows a dialog the user cannot dismiss with back or an outside tap.
		payChargeOptionTV.setText(Html.fromHtml("※ <a href=\"\">" + temp + "</a>"));
		payChargeOptionTV.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View view) {
				MessageDialogBuilder messagedialogbuilder = new MessageDialogBuilder(getActivity().mActivity);
				ResourceHelper.init(getActivity().mActivity);
				messagedialogbuilder.setMessage(ResourceHelper.getString("pay_charge_tip")).setNotCancelable().show();
			}
		});

	}

	/**
	 * Returns true for every type except 4, 5, 19 and 20, which need a SIM and a matching
	 * operator. 19 also needs isWiyunEnabled and China Mobile, 20 needs isSmsPayEnabled and China
	 * Mobile, 5 needs China Telecom, and 4 is the only type left in the outer branch, so it needs
	 * China Unicom. For example, type 5 on a device with no SIM returns false, and type 1 returns
	 * true without any device check.
	 */
	private boolean filterPhoneCharge(int payType) {
		boolean isOk = false;

		if (payType == 5 || payType == 4 || payType == 19 || payType == 20) {
			if (payType == 19) {
				if (!DeviceUtils.isWiyunEnabled()) {
					isOk = false;
				} else if (!DeviceUtils.hasSimCard(mBaseTab.mAct.mActivity)|| !DeviceUtils.isChinaMobile(DeviceUtils.getOperator(mBaseTab.mAct.mActivity))) {
					isOk = false;
				} else {
					isOk = true;
				}
			} else if (payType == 20) {
				if (!DeviceUtils.isSmsPayEnabled()) {
					isOk = false;
				} else if (!DeviceUtils.hasSimCard(mBaseTab.mAct.mActivity)) {
					isOk = false;
				} else if (!DeviceUtils.isChinaMobile(DeviceUtils.getOperator(mBaseTab.mAct.mActivity))) {
					isOk = false;
				} else {
					isOk = true;
				}
			} else if (payType == 5) {
				if (!DeviceUtils.hasSimCard(mBaseTab.mAct.mActivity)) {
					isOk = false;
				} else if (!DeviceUtils.isChinaTelecom(DeviceUtils.getOperator(mBaseTab.mAct.mActivity))) {
					isOk = false;
				} else {
					isOk = true;
				}
			} else if (!DeviceUtils.hasSimCard(mBaseTab.mAct.mActivity)) {
				isOk = false;
			} else if (!DeviceUtils.isChinaUnicom(DeviceUtils.getOperator(mBaseTab.mAct.mActivity))) {
				isOk = false;
			} else {
				isOk = true;
			}
		} else {
			isOk = true;
		}

		return isOk;
	}

	/**
	 * Does nothing when there is no response or payAccountCount is zero or less, which leaves
	 * paytypeSchemaList empty and the grid with no rows.
	 */
	private void getChargeTypeList() {

		if (getActivity().mGetChargeListMsgResponse == null || getActivity().mGetChargeListMsgResponse.payAccountCount <= 0) {
			return;
		}

		ArrayList payAccountDetalList = getActivity().mGetChargeListMsgResponse.payAccountList;
		for (Iterator iterator = payAccountDetalList.iterator(); iterator.hasNext();) {
			PayAccountDetail detail = (PayAccountDetail) iterator.next();
			// The try is inside the loop, so a bad entry is logged and skipped while the rest are
			// still processed. Float.parseFloat throws on a null or non-numeric feeRate before the
			// item is added, so such an entry never reaches the list.
			try {
				int payType = detail.payAccount;
				if (PayAccountItem.isSupportedTypeAlt(payType)
						&& filterPhoneCharge(payType)) {

					String desc = detail.payAccountDesc;

					PayAccountItem payAccountItem = new PayAccountItem();
					payAccountItem.payAccount = payType;
					payAccountItem.feeRatio = Float.parseFloat(detail.feeRate);
					// The shown label is the server description with a fixed suffix appended;
					// chargeButtonClick later passes this label to the next handler as its title.
					payAccountItem.payAccountDesc = desc + "充值";
					payAccountItem.payAccountInfo = detail.payAccountInfo;

					paytypeSchemaList.add(payAccountItem);

					Logger.debug("UserChargeHelper", "getChargeTypeList()", "support charge type = " + desc);
				}
			} catch (Exception e) {
				Logger.error(e.toString());
			}

		}

	}

	/**
	 * Places items two per row: an even index starts a new horizontal row and adds it to the grid,
	 * and an odd index joins that row. With three items the rows are [0, 1] and [2, filler].
	 */
	private void createPayTypeItem4Portrait() {
		int iCount = 0;
		LinearLayout layout = null;
		int itemMagin = DensityUtil.dip2px(1.0f, getActivity().mActivity);
		for (Iterator i$ = paytypeSchemaList.iterator(); i$.hasNext(); ++iCount) {
			final PayAccountItem item = (PayAccountItem) i$.next();
			if (iCount % 2 == 0) {
				layout = createPayTypeItemLy4Portrait();
				payTypeGrid.addView(layout);
			}

			final int feeRatio = (int) item.feeRatio;
			final String description = item.getPayAccountDesc();

			View payButton =  PayButtonCenterIcon.buildPayButton(getActivity().mActivity);
			final ImageView img = (ImageView) payButton.findViewById(ResourceIds.getId("pay_btn_img"));
			final TextView text = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_text"));
			final TextView discount_text = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_discount"));
			final View okButton = payButton.findViewById(ResourceIds.getId("pay_btn"));

			text.setText(description);
			Drawable iconDrawable = ResourceIds.getDrawable("pay_type_" + item.getPayAccount());
			img.setImageDrawable(iconDrawable);

			if (feeRatio > 0 && feeRatio < 100) {
				float preFee = item.feeRatio;
			}
			
			// The discount label is hidden for every item, whatever its fee ratio.
			discount_text.setVisibility(View.GONE);
			
			// Type 21 with non-empty account info decrypts it with the activity's RANDOM_KEY and
			// parses it into channel entries. Only the first entry is shown: its payChannelType
			// follows the masked prefix, its name and description fill the other text views, and
			// its payChannelId becomes the bind id.
			if (item.payAccount == 21) {
				if (!TextUtils.isEmpty(item.payAccountInfo)) {
					final View payBtn = PayFastLayout4Portrait.createPayView(getActivity().mActivity);

					// These children of the PayFastLayout4Portrait view are found by fixed numeric
					// ids, so they must match the ids that layout assigns.
					LinearLayout cardsLayout = (LinearLayout) payBtn.findViewById(2184);
					LinearLayout addcardLayout = (LinearLayout) payBtn.findViewById(1911);
					addcardLayout.setVisibility(View.GONE);
					LinearLayout currentCardLayout = (LinearLayout) cardsLayout.findViewById(257);
					TextView cardTypeName = (TextView) payBtn.findViewById(546);
					TextView cardName = (TextView) currentCardLayout.findViewById(1092);
					cardName.setTextColor(Color.parseColor("#5E5E5E"));
					cardName.setTextSize(11);
					TextView cardDetail = (TextView) cardsLayout.findViewById(1638);
					cardDetail.setTextColor(Color.parseColor("#5E5E5E"));
					cardDetail.setTextSize(11);

					String bindID = "";

					String info = DesProxy.decrypt(item.payAccountInfo, mBaseTab.mAct.RANDOM_KEY);

					List<ChannelEntry> channels = PayAccountItem.parseChannelEntries(info);
					if (channels != null && channels.size() > 0) {
						String cardNo = channels.get(0).payChannelType;
						bindID = channels.get(0).payChannelId;
						String cardType = channels.get(0).payChannelName;
						String cardConst = channels.get(0).payChannelDesc;

						cardDetail.setText(cardConst);
						cardTypeName.setText(cardType);
						cardName.setText("**** **** **** " + cardNo);
					} else {
						cardName.setText("**** **** **** " + "****");
					}

					// This writes shared activity state, so when several type-21 items exist, the
					// last one processed decides the bind id. With no parsed entries it is set to
					// the empty string.
					mBaseTab.mAct.fastpay_bindID = bindID;


					payBtn.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							chargeButtonClick(item);
						}
					});

					// the bound card is shown in place of the plain pay button
					payButton = payBtn;
				}else{
					// In portrait mode, type 21 without account info clears any earlier bind id.
					// The landscape builder leaves it as it was in that case.
					mBaseTab.mAct.fastpay_bindID = ("");
				}
			}

			// okButton still belongs to the plain button, so once payButton has been replaced by
			// the card view, taps go through the card view's listener instead. For type 21 the
			// plain button first sends an inactive user to login and only charges once IFACTIVE is
			// set.
			okButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(item.payAccount == 21 && !mBaseTab.mAct.IFACTIVE){
						mBaseTab.mAct.payActivityLogin();
						return;
					}
					chargeButtonClick(item);
					
				}
			});
			
			

			// A width of 0 with weight 1 splits each row equally between its two cells. Each cell
			// adds a 1dp margin on its inner side, so neighbours are 2dp apart and the outer edges
			// stay flush.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;

			if (iCount % 2 == 0) {
				layoutParams.setMargins(0, 0, itemMagin, 0);
			} else {
				layoutParams.setMargins(itemMagin, 0, 0, 0);
			}

			payButton.setLayoutParams(layoutParams);

			layout.addView(payButton);
		}

		// After the loop iCount equals the item count. An odd count leaves the last row with one
		// button, so an empty weighted view fills the right half and keeps that button half-width.
		// An empty list gives a count of 0, which skips this and never touches the null layout.
		if (iCount % 2 != 0) {
			View view = new View(getActivity().mActivity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1.0f;
			params.setMargins(itemMagin, 0, 0, 0);
			view.setLayoutParams(params);
			layout.addView(view);
		}
	}

	/**
	 * Landscape version of the grid builder, using the same two-per-row rule and margins as the
	 * portrait one. The type-21 card view here comes from PayFastLayout with a card background,
	 * its icon is made visible, and its children are found by a different set of fixed ids.
	 */
	private void createPayTypeItem() {
		int iCount = 0;
		LinearLayout layout = null;
		int itemMagin = DensityUtil.dip2px(1.0f, getActivity().mActivity);
		for (Iterator i$ = paytypeSchemaList.iterator(); i$.hasNext(); ++iCount) {
			final PayAccountItem item = (PayAccountItem) i$.next();
			if (iCount % 2 == 0) {
				layout = createPayTypeItemLy();
				payTypeGrid.addView(layout);
			}

			final int feeRatio = (int) item.feeRatio;
			final String description = item.getPayAccountDesc();
			View payButton = PayButtonLayout.createPayButton(getActivity().mActivity);
			final ImageView img = (ImageView) payButton
					.findViewById(ResourceIds.getId("pay_btn_img"));

			final TextView text = (TextView) payButton
					.findViewById(ResourceIds.getId("pay_btn_text"));
			final TextView discount_text = (TextView) payButton
					.findViewById(ResourceIds.getId("pay_btn_discount"));
			final View okButton = payButton.findViewById(ResourceIds
					.getId("pay_btn"));

			text.setText(description);
			Drawable iconDrawable = ResourceIds.getDrawable("pay_type_"
					+ item.getPayAccount());
			img.setImageDrawable(iconDrawable);

			if (feeRatio > 0 && feeRatio < 100) {
				float preFee = item.feeRatio;
			}
			
			discount_text.setVisibility(View.GONE);
			// Unlike the portrait builder, this neither checks IFACTIVE before charging nor clears
			// fastpay_bindID when the account info is empty.
			if (item.payAccount == 21) {
				if (!TextUtils.isEmpty(item.payAccountInfo)) {
					final View payBtn = PayFastLayout.createPayView(getActivity().mActivity);
					payBtn.setBackgroundDrawable(ButtonDrawables.getCardBackground(getActivity().mActivity));

					LinearLayout cardsLayout = (LinearLayout) payBtn.findViewById(136);
					LinearLayout addcardLayout = (LinearLayout) payBtn.findViewById(119);
					addcardLayout.setVisibility(View.GONE);
					LinearLayout currentCardLayout = (LinearLayout) cardsLayout.findViewById(257);
					ImageView cardIcon = (ImageView) currentCardLayout.findViewById(256);
					cardIcon.setVisibility(View.VISIBLE);
					TextView cardTypeName = (TextView) payBtn.findViewById(34);
					TextView cardName = (TextView) currentCardLayout.findViewById(68);
					cardName.setTextColor(Color.parseColor("#5E5E5E"));
					cardName.setTextSize(11);
					TextView cardDetail = (TextView) cardsLayout.findViewById(102);
					cardDetail.setTextColor(Color.parseColor("#5E5E5E"));
					cardDetail.setTextSize(11);

					String bindID = "";

					String info = DesProxy.decrypt(item.payAccountInfo, mBaseTab.mAct.RANDOM_KEY);

					List<ChannelEntry> channels = PayAccountItem.parseChannelEntries(info);
					if (channels != null && channels.size() > 0) {
						String cardNo = channels.get(0).payChannelType;
						bindID = channels.get(0).payChannelId;
						String cardType = channels.get(0).payChannelName;
						String cardConst = channels.get(0).payChannelDesc;

						cardDetail.setText(cardConst);
						cardTypeName.setText(cardType);
						cardName.setText("**** **** **** " + cardNo);
					} else {
						cardName.setText("**** **** **** " + "****");
					}

					mBaseTab.mAct.fastpay_bindID = bindID;

					payBtn.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							chargeButtonClick(item);
						}
					});

					// the bound card is shown in place of the plain pay button
					payButton = payBtn;
				}
			}

			okButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					chargeButtonClick(item);
				}
			});

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;

			if (iCount % 2 == 0) {
				layoutParams.setMargins(0, 0, itemMagin, 0);
			} else {
				layoutParams.setMargins(itemMagin, 0, 0, 0);
			}

			payButton.setLayoutParams(layoutParams);

			layout.addView(payButton);
		}

		if (iCount % 2 != 0) {
			View view = new View(getActivity().mActivity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1.0f;
			params.setMargins(itemMagin, 0, 0, 0);
			view.setLayoutParams(params);
			layout.addView(view);
		}
	}

	/**
	 * Builds one full-width horizontal row with a 1dp top and bottom margin. The portrait variant
	 * below builds the same row.
	 */
	private LinearLayout createPayTypeItemLy() {

		int margin = DensityUtil.dip2px(1.0f, getActivity().mActivity);
		LinearLayout ly = new LinearLayout(getActivity().mActivity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, margin, 0, margin);
		ly.setLayoutParams(params);
		ly.setOrientation(LinearLayout.HORIZONTAL);
		return ly;
	}

	private LinearLayout createPayTypeItemLy4Portrait() {

		int margin = DensityUtil.dip2px(1.0f, getActivity().mActivity);
		LinearLayout ly = new LinearLayout(getActivity().mActivity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, margin, 0, margin);
		ly.setLayoutParams(params);
		ly.setOrientation(LinearLayout.HORIZONTAL);
		return ly;
	}

	/**
	 * Logs the tap with the pay type, pushes the current view onto mUiStack, then stores the
	 * item's rate in FEE_RATE. A rate of 100 or more shows an error dialog and opens no handler.
	 * Any other rate picks a handler by pay type, and a type with no case, such as 20, leaves
	 * baseHandler null.
	 */
	public void chargeButtonClick(PayAccountItem item) {
		int payType = item.payAccount;
		EventTracker
				.getInstance(mBaseTab.mAct.mActivity)
				.onEventWithValue(2302, payType + "");
		String description = item.payAccountDesc;
		// The push comes before the rate check and the switch, so it also happens when no handler
		// is opened.
		mBaseTab.mUiStack.push(mViewBean);
		BaseHandler baseHandler = null;
		float rate = item.feeRatio;
		FEE_RATE = rate;
		if (rate >= 100) {
			new MessageDialogBuilder(getActivity().mActivity)
					.setMessage("充值异常.").show();

		} else {
			switch (payType) {
			case 1:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry alipay charge");
				// The last argument to AInputChargeHandler selects its mode: 1 for type 1, 2 for
				// 9, 3 for 13, 4 for 14 and 21, 5 for 16, 6 for 25 and 7 for 26.
				baseHandler = new AInputChargeHandler(mBaseTab, description, 1);
				break;

			case 2:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry shenzhoufu charge");

				// Types 2, 8 and 18 give their handler a page built for the current orientation:
				// CardTypePageLayout in landscape, and in portrait CardPayPage or, for type 8,
				// GameCardPayPage.
				if (AppConfig.isLandscape)
					baseHandler = new ASZFChargeHandler(mBaseTab, description,
							CardTypePageLayout.createView(mBaseTab.mAct.mActivity));
				else
					baseHandler = new ASZFChargeHandler(mBaseTab, description,
							CardPayPage.buildPayPage(mBaseTab.mAct.mActivity));

				break;

			case 4:
			case 5:
				if (payType == 4) {
					Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
							"Entry huajian unicom sms charge");
				} else if (payType == 5) {
					Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
							"Entry huajian telecom sms charge");
				}
				baseHandler = new APhoneChargeHandler(mBaseTab, description, item);
				break;

			case 8:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry yeepay GameCard charge");
				if (AppConfig.isLandscape)
					baseHandler = new AGameCardChargeHandler(mBaseTab,
							description,
							CardTypePageLayout.createView(getActivity().mActivity));
				else
					baseHandler = new AGameCardChargeHandler(mBaseTab,
							description,
							GameCardPayPage.buildPayPage(getActivity().mActivity));
				break;

			case 9:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry TenPay charge");
				baseHandler = new AInputChargeHandler(mBaseTab, description, 2);
				break;

			case 13:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry Hanxin charge");
				baseHandler = new AInputChargeHandler(mBaseTab, description, 3);
				break;

			case 25:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry mo9 charge");
				baseHandler = new AInputChargeHandler(mBaseTab, description, 6);
				break;
			case 26:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry now charge");
				baseHandler = new AInputChargeHandler(mBaseTab, description, 7);
				break;

			case 19:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry wiyun charge");
				baseHandler = new APhoneChargeHandler(mBaseTab, description, item);
				break;

			case 14:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry wiyun charge");
				baseHandler = new APhoneChargeHandler(mBaseTab, description, item);
				// no break: continues into the fastpay case below

			case 21:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry fastpay charge");
				baseHandler = new AInputChargeHandler(mBaseTab, description, 4);
				break;

			case 16:
				baseHandler = new AInputChargeHandler(mBaseTab, description, 5);
				break;

			case 18:
				Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
						"Entry shenzhoufu charge");
				if (AppConfig.isLandscape)
					baseHandler = new AGaoYangChargeHandler(mBaseTab,
							description,
							CardTypePageLayout.createView(getActivity().mActivity));
				else
					baseHandler = new AGaoYangChargeHandler(mBaseTab,
							description,
							CardPayPage.buildPayPage(getActivity().mActivity));
				break;

			default:
				break;

			}
			
			// init runs only after a handler has been chosen; the tab then tracks that handler's
			// view as its current one.
			if(baseHandler != null){
				baseHandler.init();
				mBaseTab.mCurrentViewBean = baseHandler.mViewBean;
			}

		}

	}

	/**
	 * Left empty: the grid is built once in initView and nothing here rebuilds it.
	 */
	@Override
	public void initRefresh() {

	}

	/**
	 * Returns the fee as rate percent of price, truncated toward zero, and 0 when rate is exactly
	 * 0. A positive rate whose truncated fee is 0 is raised to 1: price 50 at rate 1.5 gives 0.75,
	 * then 0, then 1, while price 1000 at rate 3 gives 30. A negative rate skips the minimum and
	 * returns the truncated value itself: price 100 at rate -2 gives -2.
	 */
	public static int getChargeRatePrice(int price, float rate) {
		if (rate == 0) {
			return 0;
		} else {
			int ratePrice = (int) (rate * price / 100f);
			int fee = ratePrice;
			if (ratePrice <= 0.0F && rate > 0.0D) {
				fee = 1;
			}
			return fee;
		}
	}

	/**
	 * Net amount after subtracting the fee from getChargeRatePrice: price 1000 at rate 3 gives
	 * 970, and price 50 at rate 1.5 gives 49.
	 */
	public static int getChargeFinalPrice(int price, float rate) {
		return price - getChargeRatePrice(price, rate);
	}
}
