/*
 * Builds and drives a phone-bill top-up screen: a title bar, a scrollable area with a tip text and
 * a grid of denominations, and a pay button pinned to the bottom. The static createLayout builds
 * the view tree and tags each view with an id before the superclass constructor receives it.
 * initView later finds those views by the same ids, fills them and wires them up. The account code
 * in chargeType picks which config list supplies the denominations. A grid position indexes both
 * the shown strings and that list, so selectPos ties the highlighted cell, the estimate text and
 * the pay action together.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentenix.pay.mobile.model.PayAccountItem;
import com.fentenix.pay.mobile.iapppaysecservice.adapter.PayTypeAdapter;
import com.fentenix.pay.mobile.iapppaysecservice.activity.ICallBack;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.paycallback.CardChargeManager;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.huajian.HuajianChargeTask;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the selection and the loaded config list for one chargeType; initView must run before
 * displayGetAibeiBi, because paytipTV is only assigned there.
 */
public class APhoneChargeHandler extends BaseHandler{

	//选择哪个面额的话费
		int selectPos = 0;
		private PayTypeAdapter gridAdapter;
		MyGridView gridView;
		private Button chargePayBtn;
	 	/**
	 	 * Fee-adjusted amount from the last displayGetAibeiBi call; this, not the raw
	 	 * denomination, is what the estimate text converts.
	 	 */
	 	private int finalPrice = 0;
		PayAccountItem chargeType;
		/**
		 * initView loads only one of these three lists, chosen by chargeType.payAccount, and the
		 * other two stay null, so code that reads one of them first branches on the account code.
		 */
		List huaJianList;
		List wiPayConfigList;
		List billPayConfigList;
		private BaseTab baseTab;
		//付费帮助信息
		private TextView paytipTV;
		/**
		 * The view tree must exist before super runs, so the static createLayout builds it from
		 * the tab's activity; it cannot touch any instance field.
		 */
		public APhoneChargeHandler(BaseTab tab, String funcName,PayAccountItem chargeType) {
			super(tab, funcName, createLayout(tab.mAct.mActivity));
			this.chargeType = chargeType;
			this.baseTab = tab;
		}
	
	/**
	 * Placement relies on ids: the scroll area sits above the pay button and below the title bar,
	 * and the "warn" label sits below the tip text. initView looks these same views up by id, so
	 * the ids set here and the lookups there must stay in step.
	 */
	private static RelativeLayout createLayout(Activity mActivity)
	{
		RelativeLayout  rlayout = new RelativeLayout(mActivity);
		Drawable background = BackgroundDrawables.createPageBackground(mActivity);
		rlayout.setBackgroundDrawable(background);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rlayout.setLayoutParams(layoutParams);
		//title 
		FrameLayout titleFrame = new FrameLayout(mActivity);
		titleFrame.setId(Id_List.common_titlebar);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleFrame.setLayoutParams(params);
		rlayout.addView(titleFrame);
		FrameLayout frameLayout = new FrameLayout(mActivity);
		ResourceHelper.init(mActivity);
		frameLayout.setId(ResourceHelper.getId("titlebar"));
		frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		frameLayout.addView(TitleBarLayout.createTitleBar(mActivity));
		titleFrame.addView(frameLayout);

		
		final ScrollView sv = new ScrollView(mActivity);
		sv.setScrollbarFadingEnabled(false);
		RelativeLayout.LayoutParams llayout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ResourceHelper.init(mActivity);
		// These rules name views that are added later; RelativeLayout resolves sibling ids when it
		// measures, so the order of the addView calls does not matter.
		llayout.addRule(RelativeLayout.ABOVE, ResourceHelper.getId("pay_charge_btn"));
		ResourceHelper.init(mActivity);
		llayout.addRule(RelativeLayout.BELOW, ResourceHelper.getId("common_titlebar"));
		rlayout.addView(sv, llayout);
		
		final LinearLayout baseLayout = new LinearLayout(mActivity);
		baseLayout.setOrientation(LinearLayout.VERTICAL);
		sv.addView(baseLayout, new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));	
		
		//手机充值方式布局
		LinearLayout phoneWrapper = new LinearLayout(mActivity);
		phoneWrapper.setOrientation(LinearLayout.VERTICAL);
		// Five dp is the shared small gap, used for top margins, grid spacing, grid padding and
		// the button's bottom margin; ten dp is the side margin of the tip block and the button.
		int phoneWrapperV = DensityUtil.dip2px(5, mActivity);
		final int branchmargin = DensityUtil.dip2px(10, mActivity);
		LinearLayout.LayoutParams pmargin = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pmargin.setMargins(branchmargin, phoneWrapperV,
				branchmargin, 0);
		baseLayout.addView(phoneWrapper, pmargin);
		
		RelativeLayout paytipLayout = new RelativeLayout(mActivity);
		phoneWrapper.addView(paytipLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		//付费标题
		TextView titleTV = new TextView(mActivity);
		titleTV.setTextColor(Color.parseColor("#575757"));
		titleTV.setTextSize(15);
		ResourceHelper.init(mActivity);
		titleTV.setId(ResourceHelper.getId("warn"));
		RelativeLayout.LayoutParams titleparams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ResourceHelper.init(mActivity);
		titleparams.addRule(RelativeLayout.BELOW, ResourceHelper.getId("pay_charge_tip"));
		paytipLayout.addView(titleTV, titleparams);
		
		//付费帮助信息
		RelativeLayout.LayoutParams phtipV = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// This local TextView shadows the field of the same name; the field is set only in
		// initView, by looking up Id_List.pay_charge_tip.
		TextView paytipTV = new TextView(mActivity);
		paytipTV.setId(Id_List.pay_charge_tip);
		paytipTV.setTextColor(Color.parseColor("#333333"));
		paytipTV.setTextSize(15);	
		ResourceHelper.init(mActivity);
		// Starts with the bare prefix text; displayGetAibeiBi replaces it with the full estimate
		// once initView runs.
		paytipTV.setText(ResourceHelper.getString("pay_back_aibeibi_text"));
		// -1 is RelativeLayout.TRUE, the value that boolean rules such as ALIGN_PARENT_LEFT and
		// ALIGN_PARENT_BOTTOM expect.
		phtipV.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		paytipLayout.addView(paytipTV, phtipV);
		
		//GRIDVIEW
		MyGridView gridView = new MyGridView(mActivity);
		ResourceHelper.init(mActivity);
		gridView.setId(ResourceHelper.getId("grid"));
		int columnWidthHor = DensityUtil.dip2px(85, mActivity);
		int gridview_horSpace = DensityUtil.dip2px(2, mActivity);
		gridView.setColumnWidth(columnWidthHor);
		gridView.setHorizontalSpacing(gridview_horSpace);
		gridView.setVerticalSpacing(phoneWrapperV);
		// -1 is GridView.AUTO_FIT, so the grid fits as many 85 dp columns as its width allows.
		gridView.setNumColumns(-1);
		gridView.setPadding(phoneWrapperV, 0, phoneWrapperV, 0);
		gridView.setSelector(BackgroundDrawables.createGridSelector());
		
		LinearLayout.LayoutParams gridViewLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		gridViewLayoutParams.setMargins(phoneWrapperV, phoneWrapperV,
				0, 0);
		baseLayout.addView(gridView, gridViewLayoutParams);
		
		Button mPayButton= new Button(mActivity);
		ResourceHelper.init(mActivity);
		 mPayButton.setId(ResourceHelper.getId("pay_charge_btn"));
		mPayButton.setTextSize(20);

		mPayButton.setText("支付");
		mPayButton.setTextColor(Color.parseColor("#cc6600"));
		int b2pading = DensityUtil.dip2px(7, mActivity);
		mPayButton.setPadding(b2pading, b2pading, b2pading, b2pading);
		Drawable btndrawable =ButtonDrawables.createPayButtonBackground(mActivity);
		mPayButton.setBackgroundDrawable(btndrawable);
		RelativeLayout.LayoutParams branchlayout = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		branchlayout.setMargins(branchmargin, 0, branchmargin,
				phoneWrapperV);
		branchlayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		rlayout.addView(mPayButton, branchlayout);
		return rlayout;
	}
	
	/**
	 * Passes price through AUserChargeHandler's FEE_RATE helpers; finalPrice feeds the currency
	 * estimate, and the second value is appended as the fee part only when FEE_RATE is positive.
	 * The string is HTML, so Html.fromHtml renders both amounts in orange. It writes to the
	 * paytipTV field, which is null until initView assigns it.
	 */
	final void displayGetAibeiBi(int price){
		finalPrice = AUserChargeHandler.getChargeFinalPrice(price, AUserChargeHandler.FEE_RATE);
		int getaibeibi_no_ratefee = AUserChargeHandler.getChargeRatePrice(price,AUserChargeHandler.FEE_RATE);
		
		//获得爱贝币面板改变
		//预计获得爱贝币为：
			String getAibeiStr = getActivity().getAibeibi(finalPrice);
			ResourceHelper.init(getActivity().mActivity);
			String aibeiDisplayStr = ResourceHelper.getString("pay_back_aibeibi_text")+"<Font color=\"#ff6600\">"
									+getAibeiStr+"</Font>"+getActivity().getUnit();
			
			if(AUserChargeHandler.FEE_RATE>0){
				ResourceHelper.init(getActivity().mActivity);
				String formatPrice = StringUtils.formatPrice(getaibeibi_no_ratefee, "");
				aibeiDisplayStr+=","+ ResourceHelper.getString("fee_rate_4_charge", "<Font color=\"#ff6600\">"+formatPrice+"</Font>");
			}
			
			paytipTV.setText(Html.fromHtml(aibeiDisplayStr));
	}
	
	  /**
	   * Both fail options read a message and an address from the config with an empty string as
	   * the default and wrap them in a FailInfo; they differ only in the key prefix.
	   */
	  final FailInfo getSmsOpt4HuajianTelecom() {
		 
	        String failMsg = getActivity().mHelper.getConfigValue("huajian_telecom_fail_msg", "");
	        String sendMsgNum = getActivity().mHelper.getConfigValue("huajian_telecom_fail_addr", "");
	        FailInfo opt = new FailInfo(getActivity().mActivity, failMsg, sendMsgNum);

	        return opt;
	    
	}
	
	  final FailInfo getSmsOpt4HuajianUnicom() {
		  	 
	        String failMsg = getActivity().mHelper.getConfigValue("huajian_unicom_fail_msg", "");
	        String sendMsgNum = getActivity().mHelper.getConfigValue("huajian_unicom_fail_addr", "");
	        FailInfo opt = new FailInfo(getActivity().mActivity, failMsg, sendMsgNum);

	        return opt;
	    
	}

	@Override
	public void initRefresh() {
		
	}

	@Override
	protected void initView(View parent) {
		// Sets the field that displayGetAibeiBi writes to, so it must stay ahead of the
		// displayGetAibeiBi call further down.
		paytipTV = (TextView) parent.findViewById(Id_List.pay_charge_tip);
		//提示
		TextView warn =  (TextView) parent.findViewById(ResourceIds.getId("warn"));
		String type = "";
		// Codes 19 and 20 share one label, while 4 and 5 each get their own; any other code leaves
		// type empty, and the label is then formatted with an empty string.
		if(chargeType.payAccount == 19 || chargeType.payAccount == 20)
		{
			type = StringUtils.highlight("移动话费");
		}
		else if(chargeType.payAccount == 4){
			
			type = StringUtils.highlight("联通话费");
		}
		else if(chargeType.payAccount == 5){
			
			type = StringUtils.highlight("电信话费");
		}
		ResourceHelper.init(getActivity().mActivity);
		warn.setText(Html.fromHtml(ResourceHelper.getString("pay_card_deno_label",type)));
		
		 gridView = (MyGridView) parent.findViewById(ResourceIds.getId("grid"));
		 // moneyList is filled in the same order as the chosen config list, so a grid position is
		 // also an index into that list.
		 List moneyList = new ArrayList();
		 if(chargeType.payAccount == 19)
		 {
			 wiPayConfigList = PayConfigHelper.getInstance(getActivity().mActivity).getWiPayChannelList();
			 for(PayConfigHelper.WiPayChannel w : (List<PayConfigHelper.WiPayChannel>)wiPayConfigList)
			 {
				 // Each amount must be a numeric string, or parseInt throws NumberFormatException
				 // and aborts initView; for example "500" becomes 500, which formatPrice then
				 // renders with the 元 suffix.
				 moneyList.add(StringUtils.formatPrice(Integer.parseInt(w.amount), "元"));
			 }
		 }
		 else if(chargeType.payAccount == 20)
		 {
			 billPayConfigList = PayConfigHelper.getInstance(getActivity().mActivity).getBillPriceList();
			 for(PayConfigHelper.BillPriceItem w : (List<PayConfigHelper.BillPriceItem>)billPayConfigList)
			 {
				 moneyList.add(StringUtils.formatPrice(Integer.parseInt(w.price), "元"));
				 
			 }
		 }
		 else if(chargeType.payAccount == 4 || chargeType.payAccount == 5)
		 {
			 huaJianList = PayConfigHelper.getInstance(getActivity().mActivity).getChannelList(getActivity().mActivity);
			 for(PayConfigHelper.ChannelInfo w : (List<PayConfigHelper.ChannelInfo>)huaJianList)
			 {
				 moneyList.add(StringUtils.formatPrice(Integer.parseInt(w.typeCode), "元"));
			 }
		 }
		 // With no denominations the grid gets neither an adapter nor a click listener.
		 if(!moneyList.isEmpty())
		 {
			 gridAdapter = new PayTypeAdapter(getActivity(),moneyList);
			 gridView.setAdapter(gridAdapter);
			 Handler mHandler = new Handler();
			 // The first-cell highlight is deferred through a Handler so it runs on a later pass
			 // of the main looper, after the grid has had a chance to create its child views; it
			 // matches the initial selectPos of 0.
			 mHandler.post(new Runnable() {
				@Override
				public void run() {
					View convertView = gridView.getChildAt(0);
		    			View btn = convertView.findViewById(ResourceIds.getId("btn"));
							TextView text = (TextView) convertView.findViewById(ResourceIds.getId("text"));
							btn.setBackgroundColor(Color.parseColor("#fec10a"));
							text.setTextColor(Color.parseColor("#ffffff"));
					
				}
			});
			 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		       @Override
		       public void onItemClick(AdapterView<?> parent, View view,
		               int position, long id) {
		     
		           // Restores the default look of the previously selected cell before highlighting
		           // the new one; getChildAt counts only among the grid's current child views.
		           if (selectPos != -1) {
		              View convertView = gridView.getChildAt(selectPos);
		    			View btn = convertView.findViewById(ResourceIds.getId("btn"));
							TextView text = (TextView) convertView.findViewById(ResourceIds.getId("text"));
							Activity mActivity = getActivity().mActivity;
							btn.setBackgroundDrawable(BackgroundDrawables.createItemBackground());
							text.setTextColor(Color.parseColor("#535353"));
		           }
		           View convertView = gridView.getChildAt(position);
	    			View btn = convertView.findViewById(ResourceIds.getId("btn"));
						TextView text = (TextView) convertView.findViewById(ResourceIds.getId("text"));
						btn.setBackgroundColor(Color.parseColor("#fec10a"));
						text.setTextColor(Color.parseColor("#ffffff"));
		         
		            selectPos = position;
		            int price = 0;
		             // Any code other than 19 and 20 falls through to huaJianList, matching how
		             // the list was chosen above. For example, a typeCode of "1000" gives price
		             // 1000, which is then passed to displayGetAibeiBi.
		             if(chargeType.payAccount == 19)
		    		 {
		    		price = Integer.parseInt(((PayConfigHelper.WiPayChannel) wiPayConfigList.get(position)).amount);
		    		 }
		    		 else if(chargeType.payAccount == 20)
		    		 {
		    			 price = Integer.parseInt(((PayConfigHelper.BillPriceItem) billPayConfigList.get(position)).price);

		    		 }
		    		 else
		    		 {
		    			 price = Integer.parseInt(((PayConfigHelper.ChannelInfo) huaJianList.get(position)).typeCode);

		    		 }
				displayGetAibeiBi(price);
		       }
		  });
			 
		 }
		// Seeds the estimate with the first denomination, matching selectPos 0 and the cell
		// highlighted by the posted Runnable; with no denominations price stays 0 and the estimate
		// is still shown.
		int price = 0;
		 if(moneyList.isEmpty())
		 {
			 // 未配置面额: 无默认面额
		 }
		 else if(chargeType.payAccount == 19)
		 {
		 price = Integer.parseInt(((PayConfigHelper.WiPayChannel) wiPayConfigList.get(0)).amount);
		 }
		 else if(chargeType.payAccount == 20)
		 {
			 price = Integer.parseInt(((PayConfigHelper.BillPriceItem) billPayConfigList.get(0)).price);

		 }
		 else
		 {
			 price = Integer.parseInt(((PayConfigHelper.ChannelInfo) huaJianList.get(0)).typeCode);

		 }
		displayGetAibeiBi(price);

		 //充值按钮
		 chargePayBtn = (Button) parent.findViewById(ResourceIds.getId("pay_charge_btn"));
		   chargePayBtn = (Button) parent.findViewById(ResourceIds.getId("pay_charge_btn"));
		ResourceHelper.init(getActivity().mActivity);
		// The button label is a format string filled with the pay_v_name string.
		chargePayBtn.setText(ResourceHelper.getString("pay_charge_btn_text",ResourceIds.getString("pay_v_name")));
		chargePayBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A charge starts here only for codes other than 19 and 20, and only when
				// huaJianList has entries; for 19 and 20 this click does nothing. The amount is
				// the typeCode at selectPos, the same entry the grid shows as selected.
				if(chargeType.payAccount != 19 && chargeType.payAccount != 20 && !huaJianList.isEmpty())
				{
					// The task receives the activity, the amount and the account code; handler()
					// is called on it below, and the overridden onAfterHandler receives the order
					// number and a message.
					new  HuajianChargeTask(getActivity(), null, null, Integer.parseInt(((PayConfigHelper.ChannelInfo) huaJianList.get(selectPos)).typeCode),chargeType.payAccount, null)
					{

						@Override
						public void onAfterHandler(String orderNo, String msg) {
							 Logger.log("UserChargeHelper", "loadPhoneCharge()", "huajian charge finish and start query chargeResult");
							 Logger.debug("charge type: " + chargeType.payAccount);

				                //发送支付结果验证请求
				                FailInfo smsOption = null;

				                // Code 4 takes the fail option built from the huajian_unicom keys
				                // and code 5 the one from the huajian_telecom keys; any other code
				                // passes a null option.
				                if (4 == chargeType.payAccount) {
				                    smsOption = getSmsOpt4HuajianUnicom();
				                } else if (5 == chargeType.payAccount) {
				                    smsOption = getSmsOpt4HuajianTelecom();
				                }
				                
				                // Hands the task's order number to CardChargeManager to query the
				                // charge result; when that finishes, the callback returns the tab
				                // to its top level through back2Top.
				                new  CardChargeManager(getActivity())
								.startCharge(chargeType.payAccount, orderNo, smsOption, new ICallBack() {

									@Override
									public void onCallBack() {
										mBaseTab.back2Top();
									}
								});
						}
					}.handler();
				}
			}
		});
	 }
}
