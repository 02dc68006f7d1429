/*
 * Reads payment settings stored as delimited strings through PrefHelper and turns them into lists,
 * lookups and maxima for the pay plugins. Most list settings put '#' between entries and ':'
 * between fields. Each parser splits the raw string again on every call, and nothing is cached
 * beyond the PrefHelper held in config. The has, getMax and find methods are built on these
 * parsers, so changing one parser's format changes the answers of every method that depends on it.
 * Callers obtain a helper from getInstance(Context) before reading anything.
 */
package com.fentenix.pay.mobile.iapppaysecservice.payplugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.FailInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PayConfigHelper 
{
	/**
	 * Holds only the most recently created helper, because getInstance replaces it on every call.
	 */
	private static PayConfigHelper instance = null;
	/**
	 * Backing store for every setting read here. Only the Context constructor sets it.
	 */
	private PrefHelper config;
	
	private PayConfigHelper() 
	{
	}
	
	private PayConfigHelper(Context context) 
	{
		this.config = new PrefHelper(context);
	}
	
	/**
	 * Each call builds a new helper around a new PrefHelper for the given Context and returns it.
	 * The synchronized keyword only serialises the assignment to the static field.
	 */
	public static synchronized PayConfigHelper getInstance(Context context) 
	{
		instance = new PayConfigHelper(context);
		return instance;
	}
	
	public final String getAliPayCallback() // 获取支付宝客户端回调地址
	{
		// The key is read twice, once for the log line and once for the return. An absent key
		// yields an empty string.
		Logger.debug("PayConfigHelper", "getAliPayCallBack()", "AliPay callback = " + config.getString("ali_alipay_callback", ""));
		
		return config.getString("ali_alipay_callback", "");
	}

	public final boolean hasBillPriceAtLeast(int needPrice) // 是否有不低于某金额的计费点价格
	{
		try
		{
			// Returns true at the first entry whose price is at least needPrice. A null list gives
			// false. A price that fails to parse jumps to the catch and also gives false, even
			// when a later entry would have matched.
			List list = getBillPriceList();
			if (list != null && list.size() > 0)
			  {
			    Iterator localIterator = list.iterator();
			    while (localIterator.hasNext())
			    {
			      int price = Integer.parseInt(((PayConfigHelper.BillPriceItem)localIterator.next()).price);
			      if (price>=needPrice)
			    	  return true;
			    }
			}
		}
		catch (Exception localException)
		{
			Logger.log(localException.toString());
		}
		return false;
	}
	
	public final List getBillPriceList() // 获取计费点支持的金额
	{
		List list = new ArrayList();
		String bill_price_list = config.getString("key_bill_price_feeid", "");
		if (bill_price_list != null && !"".equals(bill_price_list)) {
			// Entries have the form feeId:price and are joined by '#'. For example,
			// "f1:200#f2:500" gives items (f1,200) and (f2,500). An entry without ':' throws
			// ArrayIndexOutOfBoundsException, which this method does not catch.
			for (String bill_price_info : bill_price_list.split("#")) {
				String feeid = bill_price_info.split(":")[0];
				String price = bill_price_info.split(":")[1];
				BillPriceItem item = new BillPriceItem();
				item.feeId = feeid;
				item.price = price;
				list.add(item);
			}
		} else {
			// An empty or missing setting yields null rather than an empty list, so callers must
			// check for null.
			list = null;
		}
		
		return list;
	}
	
	/**
	 * Returns the largest parsed price, or 0 when the list is null or empty. With "f1:200#f2:500"
	 * it returns 500. Unlike hasBillPriceAtLeast, a non-numeric price here passes
	 * NumberFormatException to the caller.
	 */
	public final int getMaxBillPrice()
	{
		List list = getBillPriceList();
		int max = 0;
		if (list != null && !list.isEmpty()) 
		{
			for (Iterator iterator = list.iterator(); iterator.hasNext();) 
			{
				BillPriceItem item = (BillPriceItem) iterator.next();
				int price = Integer.parseInt(item.price);
				if (price > max) 
				{
					max = price;
				}
			}
		}
		return max;
	}
	
	/**
	 * This is an inner, non-static class, so each item keeps a reference to the helper that
	 * created it. Both fields hold the raw strings from the setting.
	 */
	public final class BillPriceItem 
	{
		public String feeId;
		public String price;
		public BillPriceItem() 
		{
		}
	}
	
	/**
	 * Returns the stored SMS number, or a fixed built-in number when the setting is empty or
	 * missing.
	 */
	public final String getSendSMSNumber()
	{
		Logger.debug("PayConfigHelper", "getSendSMSNumber()", "getSendSMSNumber = " + config.getString("send_sms_num", ""));
		if ( TextUtils.isEmpty( ( config.getString("send_sms_num", "") ) ) )
		{
			return "10086";
		}
		return config.getString("send_sms_num", "");
	}
	
	public final String getChannelFlag()	
	{
		Logger.debug("PayConfigHelper", "getChannelFlag()", "getChannelFlag = " + config.getString("sms_channel_flag", ""));
		if ( TextUtils.isEmpty( ( config.getString("sms_channel_flag", "") ) ) )
		{
			return config.getString("sms_channel_flag", "");
		}
		return config.getString("sms_channel_flag", "");
	}
	
	/**
	 * The id is written to the log only through Logger.mask. An absent setting yields an empty
	 * string.
	 */
	public final String getTenPayBargainorId()
	{
		final String BARGAINOR_ID = config.getString("bargainor_id", "");
		Logger.debug("PayConfigHelper", "getTenPayBargainorId()", "TENPAY_BARGAINOR_ID = " + Logger.mask(BARGAINOR_ID));
		
		return BARGAINOR_ID;
	}
	
	public final String getPhoneValue()
	{
		return config.getString("key_phone_value", "");
	}
	
	public final String getEmailValue()
	{
		return config.getString("key_email_value", "");
	}
	
	public final boolean hasChannelType(Context context, int needType) // 某种通道是否可用
	{
		try {
			List list = getChannelList(context);
			if (list != null && list.size() > 0) {
				Iterator<ChannelInfo> it = list.iterator();
				while (it.hasNext()) {
					ChannelInfo info = it.next();
					// A channel matches only when its parsed type code equals needType exactly. A
					// code that fails to parse is caught, and the result becomes false.
					int channelType = Integer.parseInt(info.typeCode);
					if (channelType == needType) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e.toString());
		}
		
		return false;
	}
	
	/**
	 * True when any channel for the current operator has a type code of at least needType. For
	 * example, codes 2 and 5 with needType 3 match on 5.
	 */
	public final boolean hasChannelAtLeast(Context context, int needType)
	{
		try {
			List list = getChannelList(context);
			if (list != null && list.size() > 0) {
				Iterator<ChannelInfo> it = list.iterator();
				while (it.hasNext()) {
					ChannelInfo info = it.next();
					int channelType = Integer.parseInt(info.typeCode);
					if (channelType >= needType) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e.toString());
		}
		
		return false;
	}
	
	public final List getChannelList(Context context) // 获取当前运营商支持的渠道列表
	{
		String channel_list = null;
		List list = new ArrayList();
		// The list is chosen by the device operator, and unicom and telecom each have their own
		// key. Any other operator leaves channel_list null, and the result is an empty list, not
		// null as in getBillPriceList.
		if (DeviceUtils.isUnicom(DeviceUtils.getOperator(context))) 
		{
			channel_list = config.getString("huajian_unicom_pay", "");
		}
		else if (DeviceUtils.isTelecom(DeviceUtils.getOperator(context))) 
		{
			channel_list = config.getString("huajian_telecom_pay", "");
		}
		
		if (channel_list != null && !"".equals(channel_list)) {
			// Each '#' entry needs four ':' fields, name:priceList:typeCode:extra. Fewer fields
			// throw ArrayIndexOutOfBoundsException, so a ':' inside priceList would shift every
			// later field.
			for (String channel_info : channel_list.split("#")) {
				String channel_name = channel_info.split(":")[0];
				String channel_price_list = channel_info.split(":")[1];
				String channel_type_code = channel_info.split(":")[2];
				String channel_val = channel_info.split(":")[3];
				ChannelInfo info = new ChannelInfo();
				info.channelName = channel_name;
				info.priceList = channel_price_list;
				info.typeCode = channel_type_code;
				info.extra = channel_val;
				list.add(info);
			}
		}
		
		return list;
	}
	
	/**
	 * Parses the same format as getChannelList, but the carrier argument picks the list instead of
	 * the device. Carrier 4 reads huajian_unicom_pay, 5 reads huajian_telecom_pay, and any other
	 * value gives null. Returns the first entry whose type code text equals channelType, so 3
	 * matches "3" but not "03". Returns null when nothing matches.
	 */
	public final ChannelInfo findChannel(int channelType, int carrier) 
	{
		String channel_list = null;
		if(4 == carrier) {
			channel_list = config.getString("huajian_unicom_pay", "");
		} else if(5 == carrier) {
			channel_list = config.getString("huajian_telecom_pay", "");
		}
		if (channel_list != null && !"".equals(channel_list)) {
			for (String channel_info : channel_list.split("#")) {
				String channel_name = channel_info.split(":")[0];
				String channel_price_list = channel_info.split(":")[1];
				String channel_type_code = channel_info.split(":")[2];
				String channel_val = channel_info.split(":")[3];
				if (channel_type_code != null && channel_type_code.equals(channelType + "")) {
					ChannelInfo info = new ChannelInfo();
					info.channelName = channel_name;
					info.priceList = channel_price_list;
					info.typeCode = channel_type_code;
					info.extra = channel_val;
					return info;
				}
			}
		}
		return null;
	}
	
	public final int getMaxChannelType(Context context) // 获取可用渠道中的最大编号
	{
		List list = getChannelList(context);
		int max = 0;
		if (list != null && !list.isEmpty()) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				ChannelInfo info = (ChannelInfo) iterator.next();
				// An operator with no list gives 0. A non-numeric type code throws to the caller,
				// because there is no catch here.
				int type = Integer.parseInt(info.typeCode);
				if (type > max) {
					max = type;
				}
			}
		}
		return max;
	}
	
	public final boolean hasWiPayChannelAtLeast(int value) // 互联卡是否有不低于某金额的充值卡面值
	{
		try {
			List list = getWiPayChannelList();
			if (list != null && list.size() > 0) {
				Iterator<WiPayChannel> it = list.iterator();
				while (it.hasNext()) {
					WiPayChannel info = it.next();
					int price = Integer.parseInt(info.amount);
					if (price >= value) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e.toString());
		}
		return false;
	}
	
	/**
	 * Exact-amount form of hasWiPayChannelAtLeast. Like that method, it returns false for a null
	 * list or for an amount that fails to parse.
	 */
	public final boolean hasWiPayChannel(int value) 
	{
		try {
			List list = getWiPayChannelList();
			if (list != null && list.size() > 0) {
				Iterator<WiPayChannel> it = list.iterator();
				while (it.hasNext()) {
					WiPayChannel info = it.next();
					int price = Integer.parseInt(info.amount);
					if (price == value) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e.toString());
		}
		return false;
	}
	
	/**
	 * Returns the largest amount, or 0 when the setting is missing. Amounts that fail to parse are
	 * not caught here.
	 */
	public final int getMaxWiPayPrice()
	{
		List list = getWiPayChannelList();
		int max = 0;
		if (list != null && !list.isEmpty()) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				WiPayChannel info = (WiPayChannel) iterator.next();
				int price = Integer.parseInt(info.amount);
				if (price > max) {
					max = price;
				}
			}
		}
		return max;
	}
	
	public final List getWiPayChannelList() // 获取互联卡的面值列表
	{
		List list = new ArrayList();
		String channel_list = config.getString("wipay_channel_list", "");
		
		if (channel_list != null && !"".equals(channel_list)) {
			// Entries have the form name:amount and are joined by '#'. For example, "a:10#b:50"
			// gives (a,10) and (b,50). An empty setting returns null.
			for (String channel_info : channel_list.split("#")) {
				String channel_name = channel_info.split(":")[0];
				String channel_amount = channel_info.split(":")[1];
				WiPayChannel info = new WiPayChannel();
				info.name = channel_name;
				info.amount = channel_amount;
				list.add(info);
			}
		} else {
			list = null;
		}
		
		return list;
	}
	
	/**
	 * Builds a FailInfo from the telecom message and return-address keys. A missing key passes an
	 * empty string.
	 */
	public final FailInfo getTelecomFailInfo(Activity context) 
	{
		String msg = config.getString("huajian_telecom_fail_msg", "");
		String backpage = config.getString("huajian_telecom_fail_addr", "");
		return new FailInfo(context, msg, backpage);
	}
	
	/**
	 * Same as getTelecomFailInfo, but reads the unicom keys.
	 */
	public final FailInfo getUnicomFailInfo(Activity context)  
	{
		String msg = config.getString("huajian_unicom_fail_msg", "");
		String backpage = config.getString("huajian_unicom_fail_addr", "");
		return new FailInfo(context, msg, backpage);
	}
	
	public final ArrayList getDenominationYuanList()
	{//获取高阳支持的面值类型
		ArrayList result = new ArrayList();
		String list = config.getString("gaoyang_denomination", "");
		if(list != null && !"".equals(list))
			for(String val : list.split(":")) {
				if(val != null) {
					try{
						// Values are in cents and separated only by ':'. Integer division drops
						// any remainder, so "1000:5050" gives "10元" and "50元". If any value fails
						// to parse, the partial list is discarded and null is returned.
						int yuan = (Integer.parseInt(val))/100;
						result.add(yuan+"元");
					}catch(Exception e){
						return null;
					}
				}
					
			}
		else
			result = null;
		return result;
	}
	
	public final ArrayList getDenominationList() 
	{//获取高阳支持的面值列表
		ArrayList result = new ArrayList();
		String list = config.getString("gaoyang_denomination", "");
		// Keeps the raw cent strings in their original order, and an empty setting returns null.
		// When every value parses, the result lines up index for index with
		// getDenominationYuanList.
		if(list != null && !"".equals(list))
			for(String val : list.split(":")) {
				if(val != null) {
					try{
						result.add(val);
					}catch(Exception e){
						return null;
					}
				}
			}
		else
			result = null;
		return result;
	}
	
	/**
	 * Reads the same ':'-separated cents as the two list methods. Unlike them, it skips values
	 * that fail to parse and returns 0 when nothing parses.
	 */
	public final int getMaxGaoyangDenomination() 
	{
		String denomination = config.getString("gaoyang_denomination", "");
		int max = 0;
		if(denomination == null || "".equals(denomination))
			return max;
		for(String price : denomination.split(":")) {
			if(price != null) {
				try {
					int amount = Integer.parseInt(price);
					if(max < amount)
						max = amount;
				}catch(Exception e) {
					
				}
			}
		}
		return max;
	}
	
	public final ArrayList getGameCardTypes()
	{//获取游戏点卡类型: gamecard_cardtype_<i> = "卡类型:描述"
		ArrayList result = new ArrayList();
		// The count defaults to "0", so a missing count gives an empty list, while a non-numeric
		// count throws. Indices start at 1, missing or empty entries are skipped, and each kept
		// entry is stored as its split String array.
		int num = Integer.parseInt(config.getString("gamecard_cardnum", "0"));
		for (int i = 1; i <= num; i++) {
			String card = config.getString("gamecard_cardtype_" + i, "");
			if (!TextUtils.isEmpty(card))
				result.add(card.split(":"));
		}
		return result;
	}
	
	public final ArrayList getGameCardDenominationYuanList()
	{//获取游戏点卡支持的面值 (分, ":"分隔)
		ArrayList result = new ArrayList();
		// Empty pieces are skipped, so a missing setting gives an empty list rather than null. For
		// example, "500:1000" gives "5元" and "10元". Unlike getDenominationYuanList, a value that
		// fails to parse throws.
		for (String val : config.getString("gamecard_denomination", "").split(":"))
			if (!TextUtils.isEmpty(val))
				result.add(Integer.parseInt(val) / 100 + "元");
		return result;
	}
	
	public final ArrayList getShenZhouFuPayList(String support_price)	// 获取神州付支持的面值
	{
		// support_price is itself the preference key. Entries are separated by '#' and kept as raw
		// strings, and an empty setting returns null.
		String spportPriceList = config.getString(support_price, "");
		Logger.debug("PayConfigHelper", "getShenZhouFuPayList()", "shenzhoufu support card type = " + support_price + " spport price " + spportPriceList);
		if (spportPriceList != null && !"".equals(spportPriceList)) 
		{
			ArrayList result = new ArrayList();
			for (String info : spportPriceList.split("#")) 
			{
				result.add(info);
			}
		    return result;
		} 
		return null;	
	}
	
	/**
	 * Parses each '#' piece of the named setting as an int and keeps the largest. Pieces that fail
	 * to parse are skipped, so "x#30#20" gives 30. An empty setting gives 0.
	 */
	private int getMaxPrice(String supporttype) 
	{
		int max = 0;
		String card_price_list_Val = config.getString(supporttype, "");
		if (card_price_list_Val != null && !"".equals(card_price_list_Val)) {
			for (String s : card_price_list_Val.split("#")) {
				try {
					int value = Integer.parseInt(s);
					if (value > max) {
						max = value;
					}
				} catch (Exception e) {
					
				}
			}
		}
		return max;
	}
	
	/**
	 * Returns the highest value across the three card-type settings, each found through
	 * getMaxPrice. The result is 0 when none of them has a value that parses.
	 */
	public final int getMaxShenZhouFuPrice()
	{
		int max = getMaxPrice("shenzhoufu_pay_szx");
		int max1 = getMaxPrice("shenzhoufu_pay_unicom");
		if (max1 > max) 
		{
			max = max1;
		}
		int max2 = getMaxPrice("shenzhoufu_pay_telecom");
		if (max2 > max) 
		{
			max = max2;
		}
		return max;
	}
	
	public final int getFastPayMinFee() 
	{ //获取一键支付最小费用
		String fastpayMinFee = config.getString("fastpay_min_fee", "");
		// Falls back to 20 when the setting is absent or not a number, because parsing the empty
		// default throws and leaves this initial value.
		int result = 20;
		try {
			result = Integer.parseInt(fastpayMinFee);
		} catch (Exception e) {
			Logger.log("Get FastPay Min Fee ERROR" + e.toString());
		}
		return result;
	}

	/**
	 * One '#' entry of wipay_channel_list. The amount stays a string, and each caller parses it.
	 */
	public final class WiPayChannel 
	{
		public String name;
		public String amount;
		public WiPayChannel() 
		{
		}
	}

	/**
	 * One parsed channel entry. The has and max methods parse typeCode as an int, while
	 * findChannel compares it as text.
	 */
	public final class ChannelInfo 
	{
		public String channelName;
		public String priceList;
		public String typeCode;
		public String extra;
		public ChannelInfo() 
		{
		}
	}
	
	/**
	 * Holder filled by getAliPayConfig. Keys that are absent leave the matching fields as empty
	 * strings.
	 */
	public final class AliPayConfig
	{
		public String partner;
		public String seller;
		public String rsaPrivateKey;
		public String alipayPublicKey;
		public AliPayConfig()
		{
			
		}
	}
	
	public final AliPayConfig getAliPayConfig()
	{
		AliPayConfig cfg = new AliPayConfig();
		
		cfg.partner = config.getString("ali_partner", "");
		cfg.seller = config.getString("ali_seller", "");
		cfg.rsaPrivateKey = config.getString("ali_rsa_private", "");
		cfg.alipayPublicKey = config.getString("ali_alipay_public", "");

		Logger.debug("PayConfigHelper", "getAliPay()", "AliPay aliPartner = "
				+ Logger.mask(cfg.partner));
		Logger.debug("PayConfigHelper", "getAliPay()", "AliPay aliSeller = "
				+ Logger.mask(cfg.seller));
		Logger.debug("PayConfigHelper", "getAliPay()", "AliPay aliRSAPrivate = "
				+ Logger.mask(cfg.rsaPrivateKey));
		Logger.debug("PayConfigHelper", "getAliPay()", "AliPay aliAliPayPublic = "
				+ Logger.mask(cfg.alipayPublicKey));
		
		return cfg;
	}
}
