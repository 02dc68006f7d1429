/*
 * Builds the screen where the user picks a payment method. The activity's payment-type list is
 * filtered to supported types, and each entry becomes a button, laid out two per row inside the
 * pay_type_grid container. AppConfig.isLandscape chooses between two builders. Both follow the
 * same flow: a discount badge, content for the type, and a click listener that passes the owning
 * tab and the chosen PayAccountItem to APayButtonClickListener. Type 7 shows a price and a
 * balance. Type 21 with non-empty account info shows the first stored bank channel and writes that
 * channel's id into the tab activity's fastpay_bindID. Every other type gets an icon-and-text
 * button.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.activity.APayButtonClickListener;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayButtonLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayFastLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayFastLayout4Portrait;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.PayTypeLayout;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.PayButtonCenterIcon;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout2.PayButtonLeftIcon;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.model.ChannelEntry;
import com.fentenix.pay.mobile.model.PayAccountItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付方式
 */
public class APayTypeHandler extends BaseHandler {
	/**
	 * Warning and tip labels are looked up in initView, which sets the warning text and clears the
	 * tip to empty text.
	 */
	TextView payTypeWarnTV;
	TextView payTypeTipsTV;
	/**
	 * Holds the supported entries from the activity's payTypeList, in their original order. Both
	 * builders render exactly this list, so it must be filled before either one runs.
	 */
	ArrayList<PayAccountItem> paytypeSchemaList = new ArrayList<PayAccountItem>();
	/**
	 * Vertical container taken from the page layout; each builder appends one horizontal row to it
	 * for every two buttons.
	 */
	LinearLayout payTypeGrid;

	/**
	 * Passes the base handler a title resolved from the resource key pay_pay_type, plus the page
	 * root that PayTypeLayout builds from the tab's activity; initView searches this root.
	 */
	public APayTypeHandler(BaseTab actTab) {
		super(actTab, ResourceIds.getTitle("pay_pay_type"), PayTypeLayout.createPayTypePage(actTab.mAct.mActivity));
	}

	@Override
	protected void initView(View root) {
		// Looked up first because both builders add their rows to it.
		payTypeGrid = (LinearLayout) root.findViewById(ResourceIds.getId("pay_type_grid"));
		// A null or empty list leaves paytypeSchemaList empty, so the builders add no rows and no
		// filler view.
		if (getActivity().payTypeList != null && !getActivity().payTypeList.isEmpty()) {
			// Entries whose pay account value fails isSupportedType are dropped here and never get
			// a button. Kept entries are appended to the field rather than replacing what it
			// already holds.
			for (PayAccountItem entry : (ArrayList<PayAccountItem>) getActivity().payTypeList) {
				if (PayAccountItem.isSupportedType(entry.getPayAccount())) {
					paytypeSchemaList.add(entry);
				}
			}
		}

		payTypeWarnTV = (TextView) root.findViewById(ResourceIds.getId("pay_type_warn"));
		payTypeWarnTV.setText(ResourceIds.getString("pay_type_warn1"));
		payTypeTipsTV = (TextView) root.findViewById(ResourceIds.getId("pay_type_tip"));
		payTypeTipsTV.setText("");
		// The orientation flag picks the builder. The two differ mainly in which button layouts
		// they use and in the fixed child ids of the fast-pay view.
		if (AppConfig.isLandscape)
			createPayTypeItem();
		else
			createPayTypeItem4Portrait();
	}

	/**
	 * 屏幕横屏方式 创建界面
	 */
	private void createPayTypeItem() {
		// Walks paytypeSchemaList once, with container as the item index. An even index starts a
		// new horizontal row, so items 0 and 1 share the first row, items 2 and 3 the second, and
		// so on. linearLayout always points at the current row.
		Activity context = getActivity().mActivity;
		int margin = 0;
		int marginDptopx = 0;
		LinearLayout linearLayout = null;

		// One dp converted to pixels, used as each button's margin on the side facing its row
		// neighbour.
		margin = DensityUtil.dp2px(1, context);
		int container = 0;
		for (final PayAccountItem paytypeSchema : paytypeSchemaList) {
			if (container % 2 == 0) {
				linearLayout = createPayTypeItemLy();
				payTypeGrid.addView(linearLayout);

			}
			// The discount drives the badge. Values from 1 to 99 are shown, 0 and 100 hide it, and
			// values above 100 also hide it, though some branches then ask the activity for a
			// charge rate.
			int discount = paytypeSchema.getDiscount();
			String mContent = paytypeSchema.getPayAccountDesc();
			View payButton = null;

			// Pay account 7 gets a button assembled in code: a 56dp RelativeLayout with the button
			// background, holding a left icon, a text block and a right arrow. Each child gets an
			// id from ResourceHelper so the RelativeLayout rules and the findViewById calls below
			// can refer to it.
			if (paytypeSchema.getPayAccount() == 7) {
				LinearLayout payButtonLayout = new LinearLayout(context);
				payButtonLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				RelativeLayout payLayout = new RelativeLayout(context);

				payLayout.setId(ResourceHelper.getInstance(context).getId("pay_btn"));
				LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(56, context));
				payLayout.setClickable(true);
				// Puts a 1dp margin on all four sides of the clickable area.
				marginDptopx = DensityUtil.dp2px(1, context);
				btnLayoutParams.setMargins(marginDptopx, marginDptopx, marginDptopx, marginDptopx);
				payLayout.setBackgroundDrawable(ButtonDrawables.getButtonBackground(context));
				payLayout.setLayoutParams(btnLayoutParams);

				payButtonLayout.addView(payLayout);
				// 生成图像
				ImageView ivImage = new ImageView(context);
				ivImage.setId(ResourceHelper.getInstance(context).getId("pay_btn_img"));
				// The icon is 75 by 38 dp, aligned to the parent's left, vertically centred, with
				// 7dp on each side.
				int iconWidth = DensityUtil.dp2px(75, context);
				int iconHeight = DensityUtil.dp2px(38, context);
				int marginLeft = DensityUtil.dp2px(7, context);

				RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
				ivParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				ivParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				ivImage.setLayoutParams(ivParams);
				ivImage.setScaleType(ImageView.ScaleType.FIT_START);

				// The margins go onto the params object that is already attached to the icon, so
				// they still take effect at layout.
				ivParams.setMargins(marginLeft, 0, marginLeft, 0);

				payLayout.addView(ivImage);

				// The text block sits right of the icon and left of the arrow, vertically centred.
				// Its LEFT_OF rule names the arrow id before the arrow is added; RelativeLayout
				// resolves sibling ids when it lays out.
				RelativeLayout pay_ll = new RelativeLayout(context);
				payLayout.addView(pay_ll);

				RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				pay_ll.setLayoutParams(layout);
				pay_ll.setId(ResourceHelper.getInstance(context).getId("pay_text_ly"));
				layout.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getInstance(context).getId("pay_btn_arrow"));
				layout.addRule(RelativeLayout.RIGHT_OF, ResourceHelper.getInstance(context).getId("pay_btn_img"));
				layout.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

				// 生成支付文字
				TextView pay_tv = new TextView(context);
				pay_tv.setId(ResourceHelper.getInstance(context).getId("pay_btn_text"));

				RelativeLayout.LayoutParams text_layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The label sits at the block's top-left and stops left of the discount badge.
				text_layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				text_layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				text_layout.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getInstance(context).getId("pay_btn_discount"));
				pay_tv.setLayoutParams(text_layout);
				pay_tv.setTextSize(13.0f);
				pay_tv.setTextColor(Color.parseColor("#666666"));
				pay_ll.addView(pay_tv);

				// 生成折扣
				TextView dis_tv = new TextView(context);
				dis_tv.setId(ResourceHelper.getInstance(context).getId("pay_btn_discount"));
				RelativeLayout.LayoutParams dis_layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				int paddingLeft = DensityUtil.dp2px(5, context);
				marginDptopx = DensityUtil.dp2px(2, context);
				dis_layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				dis_layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				// The badge sits at the block's top-right, 2dp from the top and right edges.
				// marginLeft still holds 7dp here and becomes its left margin. It has 5dp of
				// horizontal padding and white text on the item background.
				dis_layout.setMargins(marginLeft, marginDptopx, marginDptopx, 0);
				dis_tv.setPadding(paddingLeft, 0, paddingLeft, 0);
				dis_tv.setLayoutParams(dis_layout);
				dis_tv.setTextSize(13.0f);
				dis_tv.setBackgroundDrawable(BackgroundDrawables.getItemBackground(context));
				dis_tv.setTextColor(Color.parseColor("#ffffff"));
				pay_ll.addView(dis_tv);

				// 显示账户余额
				TextView accountBalance_tv = new TextView(context);
				accountBalance_tv.setId(ResourceHelper.getInstance(context).getId("account"));
				RelativeLayout.LayoutParams tv_pay_content_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				int margins = DensityUtil.dp2px(15, context);
				// The balance line sits below the label, on one line that ends in an ellipsis when
				// it is too long, with a 15dp right margin.
				accountBalance_tv.setSingleLine(true);
				tv_pay_content_params.setMargins(0, 0, margins, 0);
				accountBalance_tv.setEllipsize(TextUtils.TruncateAt.END);
				tv_pay_content_params.addRule(RelativeLayout.BELOW, ResourceHelper.getInstance(context).getId("pay_btn_text"));
				accountBalance_tv.setLayoutParams(tv_pay_content_params);

				accountBalance_tv.setTextSize(13.0f);
				accountBalance_tv.setTextColor(Color.parseColor("#666666"));
				pay_ll.addView(accountBalance_tv);
				ImageView arr_iv = new ImageView(context);
				arr_iv.setId(ResourceHelper.getInstance(context).getId("pay_btn_arrow"));

				// The arrow is 12 by 12 dp, at the right edge and vertically centred.
				int ivWidth = DensityUtil.dp2px(12, context);

				int ivHheight = DensityUtil.dp2px(12, context);
				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ivWidth, ivHheight);
				layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

				arr_iv.setLayoutParams(layoutParams2);
				arr_iv.setScaleType(ImageView.ScaleType.FIT_START);
				Drawable mBackDrawable = ResourceHelper.getInstance(context).getDrawable("pay_right_arrow");
				arr_iv.setImageDrawable(mBackDrawable);
				// marginLeft is reused to carry the 15dp value, which becomes the arrow's right
				// margin.
				marginLeft = margins;
				layoutParams2.setMargins(0, 0, marginLeft, 0);

				payLayout.addView(arr_iv);

				payButton = payButtonLayout;

				// The children built above are found again through ResourceIds.getId. This works
				// only when that call resolves the same ids that ResourceHelper assigned.
				View payBtn = payButtonLayout.findViewById(ResourceIds.getId("pay_btn"));
				ImageView payImg = (ImageView) payButtonLayout.findViewById(ResourceIds.getId("pay_btn_img"));
				TextView payText = (TextView) payButtonLayout.findViewById(ResourceIds.getId("pay_btn_text"));
				// The text is the pay_type_aibeiLabel string, then the price from
				// getFinalPricePay4Aipay inside an orange font tag, then the unit; Html.fromHtml
				// applies the colour.
				payText.setText(Html.fromHtml(ResourceHelper.getInstance(getActivity().mActivity).getString("pay_type_aibeiLabel")
						+ "<Font color=\"#ff9933\">" + getActivity().getFinalPricePay4Aipay(paytypeSchema) + "</Font>" + getActivity().getUnit()));

				TextView payDis = (TextView) payButtonLayout.findViewById(ResourceIds.getId("pay_btn_discount"));
				TextView payAccount = (TextView) payButtonLayout.findViewById(ResourceIds.getId("account"));
				// The drawable key is pay_type_ plus the account number plus new, so type 7 loads
				// pay_type_7new.
				payImg.setImageDrawable(ResourceIds.getDrawable("pay_type_" + paytypeSchema.getPayAccount() + "new"));
				// An 80 ends in 0, so integer division prints 8折. An 85 prints 8.5折, and a 5
				// prints 0.5折 through %2.1f. Values of 0, 100 and above hide the badge; this
				// branch makes no charge-rate call for values above 100.
				if (discount > 0 && discount < 100) {
					if ((discount + "").endsWith("0")) {
						payDis.setText(String.format("%d折", discount / 10));
					} else {
						payDis.setText(String.format("%2.1f折", discount / 10.0));
					}
				} else {
					payDis.setVisibility(View.GONE);
				}
				// The balance line is the pay_type_account label, then the activity's mBalance
				// passed through getAibeibi in orange, then the unit.
				payAccount.setText(Html.fromHtml(ResourceHelper.getInstance(getActivity().mActivity).getString("pay_type_account") + "<Font color=\"#ff9933\">"
						+ getActivity().getAibeibi(getActivity().mBalance) + "</Font>" + getActivity().getUnit() + ""));
				// The listener goes on the inner pay_btn layout, not on the outer wrapper.
				payBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Every branch forwards the tab, this captured entry and null to the
						// shared click handler, so the entry used is the one behind the tapped
						// button.
						APayButtonClickListener.onClick(mBaseTab, paytypeSchema, null);
					}
				});
			} else if (paytypeSchema.getPayAccount() == 21 && !TextUtils.isEmpty(paytypeSchema.payAccountInfo)) {
				Logger.info("一键支付");
				View payFastItem = PayFastLayout.createPayView(getActivity().mActivity);
				payFastItem.setBackgroundDrawable(ButtonDrawables.getButtonBackground(getActivity().mActivity));

				payButton = payFastItem;

				// 快捷支付布局中的控件使用固定 id
				LinearLayout fastpay_layout_right = (LinearLayout) payButton.findViewById(119);

				LinearLayout fastpay_layout_center = (LinearLayout) payButton.findViewById(136);

				// The right-hand part is hidden; the centre part shows the bank icon, the card
				// text and the description.
				fastpay_layout_right.setVisibility(View.GONE);

				LinearLayout fastpay_layout_center_left = (LinearLayout) fastpay_layout_center.findViewById(257);

				ImageView fastpay_bank_icon = (ImageView) fastpay_layout_center_left.findViewById(256);
				fastpay_bank_icon.setVisibility(View.VISIBLE);

				TextView fastpay_bank_name = (TextView) payButton.findViewById(34);
				TextView fastpay_card_numbers = (TextView) fastpay_layout_center_left.findViewById(68);
				fastpay_card_numbers.setTextColor(Color.parseColor("#5E5E5E"));
				fastpay_card_numbers.setTextSize(11);

				TextView fastpay_bank_times = (TextView) fastpay_layout_center.findViewById(102);
				fastpay_bank_times.setTextColor(Color.parseColor("#5E5E5E"));
				fastpay_bank_times.setTextSize(11);

				TextView payDiscount = (TextView) payButton.findViewById(258);
				// The badge is forced visible first, then hidden again by the rules below when it
				// has nothing to show.
				payDiscount.setVisibility(View.VISIBLE);
				if (discount > 0 && discount < 100) {
					if ((discount + "").endsWith("0")) {
						payDiscount.setText(String.format("%d折", discount / 10));
					} else {
						payDiscount.setText(String.format("%2.1f折", discount / 10.0));
					}
				} else if (discount > 100) {
					payDiscount.setVisibility(View.GONE);
					getActivity().getPayChargeRate4Aipay(paytypeSchema);
				} else {
					payDiscount.setVisibility(View.GONE);
				}

				String bindId = "";
				// payAccountInfo is decrypted with the tab activity's RANDOM_KEY and parsed into
				// channel entries. Only the first entry is displayed.
				List<ChannelEntry> list = PayAccountItem.parseChannelEntries(DesProxy.decrypt(paytypeSchema.payAccountInfo, mBaseTab.mAct.RANDOM_KEY));

				if (null != list && list.size() > 0) {
					// payChannelType is shown after three masked groups, so a value of 1234 gives
					// **** **** **** 1234.
					String cardNum = list.get(0).payChannelType;
					bindId = list.get(0).payChannelId;
					String arg0 = list.get(0).payChannelName;
					fastpay_bank_times.setText(list.get(0).payChannelDesc);
					fastpay_bank_name.setText(arg0);
					fastpay_card_numbers.setText("**** **** **** " + cardNum);
				} else {
					bindId = "";
					fastpay_card_numbers.setText("**** **** **** ****");
				}
				// Writes the bind id into shared activity state. If several type-21 items are
				// built, the last one wins; an empty string means no channel was found.
				mBaseTab.mAct.fastpay_bindID = bindId;

				// The whole fast-pay view takes the listener, whereas the other branches attach it
				// to an inner pay_btn child.
				payFastItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						APayButtonClickListener.onClick(mBaseTab, paytypeSchema, null);
					}
				});
			} else {
				// Any other type uses the prebuilt PayButtonLayout with the description text and
				// an icon named pay_type_ plus the account number, for example pay_type_3.
				payButton = PayButtonLayout.createPayButton(getActivity().mActivity);
				ImageView payImg = (ImageView) payButton.findViewById(ResourceIds.getId("pay_btn_img"));
				TextView payText = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_text"));
				TextView payDis = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_discount"));
				View payBtn = payButton.findViewById(ResourceIds.getId("pay_btn"));

				payText.setText(mContent);
				payImg.setImageDrawable(ResourceIds.getDrawable("pay_type_" + paytypeSchema.getPayAccount()));

				if (discount > 0 && discount < 100) {
					if ((discount + "").endsWith("0")) {
						payDis.setText(String.format("%d折", discount / 10));
					} else {
						payDis.setText(String.format("%2.1f折", discount / 10.0));
					}
				} else if (discount > 100) {
					payDis.setVisibility(View.GONE);
					getActivity().getPayChargeRate(paytypeSchema);
				} else {
					payDis.setVisibility(View.GONE);
				}

				payBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						APayButtonClickListener.onClick(mBaseTab, paytypeSchema, null);
					}
				});

			}
			// Width 0 with weight 1 splits the row equally between its two buttons. The left
			// button gets a 1dp right margin and the right one a 1dp left margin, leaving a 2dp
			// gap between them.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;
			if (container % 2 == 0)
				layoutParams.setMargins(0, 0, margin, 0);
			else
				layoutParams.setMargins(margin, 0, 0, 0);
			payButton.setLayoutParams(layoutParams);
			linearLayout.addView(payButton);
			container++;

		}
		// An odd count leaves the last row with one button. A weighted empty view fills the second
		// half so that button keeps half the width; with 3 items, the second row holds item 2 and
		// this filler.
		if (container % 2 != 0) {

			View emptyContianer = new View(getActivity().mActivity);
			LinearLayout.LayoutParams emptyLayouts = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			emptyLayouts.weight = 1.0f;
			emptyLayouts.setMargins(margin, 0, 0, 0);
			emptyContianer.setLayoutParams(emptyLayouts);
			linearLayout.addView(emptyContianer);
		}
	}

	/**
	 * 竖屏方式 创建界面
	 */
	private void createPayTypeItem4Portrait() {
		// Walks the same two-per-row grid as the landscape builder. Its buttons come from the
		// PayButtonLeftIcon, PayFastLayout4Portrait and PayButtonCenterIcon layouts instead of
		// being assembled here.
		Activity context = getActivity().mActivity;

		int margin = 0;
		LinearLayout linearLayout = null;

		margin = DensityUtil.dp2px(1, context);
		int container = 0;
		for (final PayAccountItem paytypeSchema : paytypeSchemaList) {
			if (container % 2 == 0) {
				linearLayout = createPayTypeItemLy4Portrait();
				payTypeGrid.addView(linearLayout);

			}
			int discount = paytypeSchema.getDiscount();
			String mContent = paytypeSchema.getPayAccountDesc();
			View payButton = null;

			if (paytypeSchema.getPayAccount() == 7) {

				// Type 7 uses the left-icon layout and is filled the way the landscape version is:
				// the pay_type_7new icon, the price label, the discount badge and the balance
				// line.
				payButton = PayButtonLeftIcon.buildPayButton(context);

				View zhyImg = payButton.findViewById(ResourceIds.getId("pay_btn"));
				ImageView payImg = (ImageView) payButton.findViewById(ResourceIds.getId("pay_btn_img"));
				TextView payDis = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_discount"));
				TextView tv_zhb = (TextView) payButton.findViewById(ResourceIds.getId("account"));

				payImg.setImageDrawable(ResourceIds.getDrawable("pay_type_" + paytypeSchema.getPayAccount() + "new"));

				TextView payText = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_text"));
				payText.setText(Html.fromHtml(ResourceHelper.getInstance(getActivity().mActivity).getString("pay_type_aibeiLabel")
						+ "<Font color=\"#ff9933\">" + getActivity().getFinalPricePay4Aipay(paytypeSchema) + "</Font>" + getActivity().getUnit()));

				if (discount > 0 && discount < 100) {
					if ((discount + "").endsWith("0")) {
						payDis.setText(String.format("%d折", discount / 10));
					} else {
						payDis.setText(String.format("%2.1f折", discount / 10.0));
					}
				} else if (discount > 100) {
					payDis.setVisibility(View.GONE);
					getActivity().getPayChargeRate4Aipay(paytypeSchema);
				} else {
					payDis.setVisibility(View.GONE);
				}

				tv_zhb.setText(Html.fromHtml(ResourceHelper.getInstance(getActivity().mActivity).getString("pay_type_account") + "<Font color=\"#ff9933\">"
						+ getActivity().getAibeibi(getActivity().mBalance) + "</Font>" + getActivity().getUnit()));

				// The listener goes on the pay_btn child, which is held in zhyImg.
				zhyImg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						APayButtonClickListener.onClick(mBaseTab, paytypeSchema, null);
					}
				});
			} else if (paytypeSchema.getPayAccount() == 21 && !TextUtils.isEmpty(paytypeSchema.payAccountInfo)) {
				Logger.info("一键支付");
				View payFastItem = PayFastLayout4Portrait.createPayView(getActivity().mActivity);

				payButton = payFastItem;

				// 快捷支付布局中的控件使用固定 id
				LinearLayout fastpay_layout_right = (LinearLayout) payButton.findViewById(1911);

				LinearLayout fastpay_layout_center = (LinearLayout) payButton.findViewById(2184);

				fastpay_layout_right.setVisibility(View.GONE);

				LinearLayout fastpay_layout_center_left = (LinearLayout) fastpay_layout_center.findViewById(257);

				TextView fastpay_bank_name = (TextView) payButton.findViewById(546);
				TextView fastpay_card_numbers = (TextView) fastpay_layout_center_left.findViewById(1092);
				fastpay_card_numbers.setTextColor(Color.parseColor("#5E5E5E"));
				fastpay_card_numbers.setTextSize(11);

				TextView fastpay_bank_times = (TextView) fastpay_layout_center.findViewById(1638);
				fastpay_bank_times.setTextColor(Color.parseColor("#5E5E5E"));
				fastpay_bank_times.setTextSize(11);

				// Here the badge is found by its resource id rather than by a fixed number.
				TextView payDiscount = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_discount"));
				payDiscount.setVisibility(View.VISIBLE);
				if (discount > 0 && discount < 100) {
					if ((discount + "").endsWith("0")) {
						payDiscount.setText(String.format("%d折", discount / 10));
					} else {
						payDiscount.setText(String.format("%2.1f折", discount / 10.0));
					}
				} else if (discount > 100) {
					payDiscount.setVisibility(View.GONE);
					getActivity().getPayChargeRate4Aipay(paytypeSchema);
				} else {
					payDiscount.setVisibility(View.GONE);
				}

				String bindId = "";
				// Same decrypt-and-parse step as in landscape; only the first channel entry fills
				// the card line, bank name and description.
				List<ChannelEntry> list = PayAccountItem.parseChannelEntries(DesProxy.decrypt(paytypeSchema.payAccountInfo, mBaseTab.mAct.RANDOM_KEY));

				if (null != list && list.size() > 0) {
					String cardNum = list.get(0).payChannelType;
					bindId = list.get(0).payChannelId;
					String arg0 = list.get(0).payChannelName;
					fastpay_bank_times.setText(list.get(0).payChannelDesc);
					fastpay_bank_name.setText(arg0);
					fastpay_card_numbers.setText("**** **** **** " + cardNum);
				} else {
					bindId = "";
					fastpay_card_numbers.setText("**** **** **** ****");
				}
				// Same shared bind-id write as in landscape, with the last type-21 item built
				// taking effect.
				mBaseTab.mAct.fastpay_bindID = bindId;

				payFastItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						APayButtonClickListener.onClick(mBaseTab, paytypeSchema, null);
					}
				});
			} else {

				// Other types use the centre-icon layout. Above 100, getPayChargeRate runs and the
				// badge is hidden, the same result as the landscape branch, written here as one
				// else block.
				payButton = PayButtonCenterIcon.buildPayButton(context);
				ImageView payImg = (ImageView) payButton.findViewById(ResourceIds.getId("pay_btn_img"));
				TextView payText = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_text"));
				TextView payDis = (TextView) payButton.findViewById(ResourceIds.getId("pay_btn_discount"));
				View payBtn = payButton.findViewById(ResourceIds.getId("pay_btn"));

				payText.setText(mContent);
				payImg.setImageDrawable(ResourceIds.getDrawable("pay_type_" + paytypeSchema.getPayAccount()));

				if (discount > 0 && discount < 100) {
					if ((discount + "").endsWith("0")) {
						payDis.setText(String.format("%d折", discount / 10));
					} else {
						payDis.setText(String.format("%2.1f折", discount / 10.0));
					}
				} else {
					if (discount > 100) {
						getActivity().getPayChargeRate(paytypeSchema);
					}
					payDis.setVisibility(View.GONE);
				}

				payBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						APayButtonClickListener.onClick(mBaseTab, paytypeSchema, null);
					}
				});

			}
			// Same equal-weight split and 1dp inner margins as in landscape.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;
			if (container % 2 == 0)
				layoutParams.setMargins(0, 0, margin, 0);
			else
				layoutParams.setMargins(margin, 0, 0, 0);
			payButton.setLayoutParams(layoutParams);
			linearLayout.addView(payButton);
			container++;

		}
		// The filler view keeps a lone last button at half width, as in landscape.
		if (container % 2 != 0) {

			View emptyContianer = new View(getActivity().mActivity);
			LinearLayout.LayoutParams emptyLayouts = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			emptyLayouts.weight = 1.0f;
			emptyLayouts.setMargins(margin, 0, 0, 0);
			emptyContianer.setLayoutParams(emptyLayouts);
			linearLayout.addView(emptyContianer);
		}
	}

	/**
	 * Builds one grid row: full width, height wrapping its buttons, horizontal, with 1dp above and
	 * below, so neighbouring rows end up 2dp apart.
	 */
	private LinearLayout createPayTypeItemLy() {
		int margin = DensityUtil.dp2px(1, getActivity().mActivity);
		LinearLayout linearLayout = new LinearLayout(getActivity().mActivity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, margin, 0, margin);
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		return linearLayout;
	}

	/**
	 * Identical to createPayTypeItemLy but called only by the portrait builder, so rows can be
	 * restyled for one orientation by changing just this method.
	 */
	private LinearLayout createPayTypeItemLy4Portrait() {
		int margin = DensityUtil.dp2px(1, getActivity().mActivity);
		LinearLayout linearLayout = new LinearLayout(getActivity().mActivity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, margin, 0, margin);
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		return linearLayout;
	}

	/**
	 * Left empty, so a refresh call changes nothing on this page.
	 */
	@Override
	public void initRefresh() {
	}

}
