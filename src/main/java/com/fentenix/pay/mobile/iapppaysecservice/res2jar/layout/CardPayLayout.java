package com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;

public final class CardPayLayout {

//当单独充值卡支付的时候生成样式，包含ScrollView控件和GridView控件。
public static View createCardPayPage(Activity activity){

//ScrollView用于容纳面额的GridView和卡号、密码输入框
RelativeLayout layout = new RelativeLayout(activity);
layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
int margin_long = DensityUtil.dp2px(10, activity);
int margin_normal = DensityUtil.dp2px(3, activity);
//上方---------------------------------
ScrollView scrollLayout = new ScrollView(activity);
//为了在下方留下支付按钮的位置，所以这里使用相对布局
ResourceHelper.getInstance(activity);
scrollLayout.setId(ResourceHelper.getId("scroll"));
scrollLayout.setScrollbarFadingEnabled(false);
RelativeLayout.LayoutParams upParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
//置于父view的顶部
upParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
//在pay_btn的上方
ResourceHelper.getInstance(activity);
upParams.addRule(RelativeLayout.ABOVE, ResourceHelper.getId("pay_btn"));
layout.addView(scrollLayout, upParams);

LinearLayout middleLayout = new LinearLayout(activity);
middleLayout.setOrientation(LinearLayout.VERTICAL);
scrollLayout.addView(middleLayout, new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


RelativeLayout pay_rel = new RelativeLayout(activity);
middleLayout.addView(pay_rel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

//面额标签，位于面额提示下方
TextView va_left_textView = new TextView(activity);
ResourceHelper.getInstance(activity);
va_left_textView.setText(ResourceHelper.getString("pay_card_deno_label", new Object[0]));
ResourceHelper.getInstance(activity);
va_left_textView.setId(ResourceHelper.getId("szf_deno_tip"));
va_left_textView.setTextColor(Color.parseColor("#666666"));
va_left_textView.setTextSize(14);
RelativeLayout.LayoutParams va_left_text_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
va_left_text_Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
ResourceHelper.getInstance(activity);
va_left_text_Params.addRule(RelativeLayout.BELOW, ResourceHelper.getId("pay_tip"));
va_left_text_Params.setMargins(margin_long, margin_normal, margin_long, 0);
pay_rel.addView(va_left_textView, va_left_text_Params);

//面额提示
TextView va_textView = new TextView(activity);
ResourceHelper.getInstance(activity);
va_textView.setId(ResourceHelper.getId("pay_tip"));
va_textView.setTextColor(Color.parseColor("#333333"));
va_textView.setTextSize(15);
RelativeLayout.LayoutParams va_text_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
va_text_Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
va_text_Params.setMargins(margin_long, margin_normal, margin_long, 0);
va_text_Params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
pay_rel.addView(va_textView, va_text_Params);

MyGridView denoGrid = new MyGridView(activity);

ResourceHelper.getInstance(activity);
denoGrid.setId(ResourceHelper.getId("deno_grid"));
int column_width = DensityUtil.dp2px(85, activity);
int horizontal_spacing = DensityUtil.dp2px(2, activity);
int vertical_spacing   = DensityUtil.dp2px(3, activity);
denoGrid.setColumnWidth(column_width);
denoGrid.setHorizontalSpacing(horizontal_spacing);
denoGrid.setVerticalSpacing(vertical_spacing);
denoGrid.setNumColumns(GridView.AUTO_FIT);
denoGrid.setSelector(BackgroundDrawables.createGridSelector());

LinearLayout.LayoutParams gvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
gvParams.setMargins(margin_long, 0, margin_long, 0);
middleLayout.addView(denoGrid, gvParams);

//中间--------------------------------------
LinearLayout vv_linearLayout = new LinearLayout(activity);
vv_linearLayout.setOrientation(LinearLayout.VERTICAL);

//卡号和密码共用一个框
vv_linearLayout.setBackgroundDrawable(BackgroundDrawables.createCardInputBackground(activity));

LinearLayout.LayoutParams vv_Params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
vv_Params.setMargins(margin_long, margin_normal, margin_long, 0);
middleLayout.addView(vv_linearLayout, vv_Params);



//添加卡号输入框。
FrameLayout cardForm = new FrameLayout(activity);
ResourceHelper.getInstance(activity);
cardForm.setId(ResourceHelper.getId("card_num"));
//设置左侧内边距
cardForm.setPadding(margin_normal, 0, 0, 0);
LinearLayout.LayoutParams cardFormParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
cardForm.addView(AccountRowView.createView(activity));
vv_linearLayout.addView(cardForm,cardFormParam);



View line = new View(activity);
line.setBackgroundColor(Color.parseColor("#b0b0b0"));
vv_linearLayout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

//加入密码输入框
FrameLayout pwdForm = new FrameLayout(activity);
ResourceHelper.getInstance(activity);
pwdForm.setId(ResourceHelper.getId("card_pwd"));
pwdForm.setPadding(margin_normal, 0, 0, 0);
LinearLayout.LayoutParams pwdFormParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
pwdForm.addView(AccountRowView.createView(activity));
vv_linearLayout.addView(pwdForm, pwdFormParam);



//警告textview
TextView warnView = new TextView(activity);
ResourceHelper.getInstance(activity);
warnView.setId(ResourceHelper.getId("warn"));
warnView.setTextSize(14);
warnView.setTextColor(Color.parseColor("#666666"));
LinearLayout.LayoutParams warnViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
warnViewParams.setMargins(margin_long, 0, margin_long,0);
middleLayout.addView(warnView, warnViewParams);

//下方--------------------------------------------
//开始支付按钮
Button button = new Button(activity);
ResourceHelper.getInstance(activity);
button.setId(ResourceHelper.getId("pay_btn"));
button.setTextSize(20);
button.setText("支付");
button.setTextColor(Color.parseColor("#cc6600"));
int padding_logo = DensityUtil.dp2px(7, activity);
int pay_margin_bottom = DensityUtil.dp2px(5, activity);
button.setPadding(padding_logo, padding_logo, padding_logo, padding_logo);
button.setBackgroundDrawable(ButtonDrawables.createCardPayButtonBackground(activity));

RelativeLayout.LayoutParams payParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
payParams.setMargins(margin_long, 0, margin_long,pay_margin_bottom);
payParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
layout.addView(button, payParams);

return layout;
}
}
