package com.fentenix.pay.mobile.iapppaysecservice.res2jar;

/**
 * 布局中直接引用的控件id; ResourceHelper.getId(名称)返回同一个值
 */
public final class Id_List {
	public static final int account = 0x10000001;
	public static final int account_btn = 0x10000002;
	public static final int account_label = 0x10000003;
	public static final int account_ly = 0x10000004;
	public static final int balance = 0x10000005;
	public static final int balance_ly = 0x10000006;
	public static final int card_deno = 0x10000007;
	public static final int card_num = 0x10000008;
	public static final int card_pwd = 0x10000009;
	public static final int card_type = 0x1000000a;
	public static final int cheap = 0x1000000b;
	public static final int common_titlebar = 0x1000000c;
	public static final int cp_help_url = 0x1000000d;
	public static final int cp_ly = 0x1000000e;
	public static final int cp_phone = 0x1000000f;
	public static final int cp_phone_label = 0x10000010;
	public static final int cp_tip = 0x10000011;
	public static final int fast_pay_ly = 0x10000012;
	public static final int fee_ly = 0x10000013;
	public static final int first_pay_tip = 0x10000014;
	public static final int gamecard_card_deno = 0x10000015;
	public static final int gamecard_charge_amount = 0x10000016;
	public static final int gamecard_pay_amount = 0x10000017;
	public static final int lcp_arrow = 0x10000018;
	public static final int lfirst_pay_btn_ly = 0x10000019;
	public static final int lmain_arrow = 0x1000001a;
	public static final int lmain_box = 0x1000001b;
	public static final int lmain_chargepoint_ly = 0x1000001c;
	public static final int lmain_content_ly = 0x1000001d;
	public static final int lmain_cp_ly = 0x1000001e;
	public static final int lmain_cpphone_ly = 0x1000001f;
	public static final int lmain_cpqq_ly = 0x10000020;
	public static final int lmain_fee_ly = 0x10000021;
	public static final int lmoney_ly = 0x10000022;
	public static final int lpay_aibeibi_ly = 0x10000023;
	public static final int lpay_fee_text = 0x10000024;
	public static final int ltv_aibeibi = 0x10000025;
	public static final int ltv_content = 0x10000026;
	public static final int ltv_content_text = 0x10000027;
	public static final int ltv_cpname = 0x10000028;
	public static final int ltv_cpname_text = 0x10000029;
	public static final int ltv_cpphone = 0x1000002a;
	public static final int ltv_cpphone_text = 0x1000002b;
	public static final int ltv_cpqq = 0x1000002c;
	public static final int ltv_cpqq_text = 0x1000002d;
	public static final int ltv_fee = 0x1000002e;
	public static final int ltv_pay_name = 0x1000002f;
	public static final int ltv_pay_name_text = 0x10000030;
	public static final int ltv_price = 0x10000031;
	public static final int ltv_unit_name = 0x10000032;
	public static final int more_pay = 0x10000033;
	public static final int pay_account_ly = 0x10000034;
	public static final int pay_btn = 0x10000035;
	public static final int pay_charge_tip = 0x10000036;
	public static final int pay_logo = 0x10000037;
	public static final int pay_tip = 0x10000038;
	public static final int pay_tip_ly = 0x10000039;
	public static final int scroll = 0x1000003a;
	public static final int t_title = 0x1000003b;
	public static final int titlebar = 0x1000003c;
	public static final int tv_pname = 0x1000003d;
	public static final int warn = 0x1000003e;
}
