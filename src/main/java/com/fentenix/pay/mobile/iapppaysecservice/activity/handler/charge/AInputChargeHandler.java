/*
 * Shows a charge page where the user either picks a preset amount from a grid or types a custom
 * one, and keeps the chosen amount in cents. createLayout builds the whole view tree in code and
 * assigns the ids that initView later looks up, so the two must stay in step. Grid clicks and
 * focus on the custom field take turns owning the highlight through selectPos, and each change
 * calls displayGetAibeiBi to refresh the tip text. That method also stores finalPrice, which the
 * charge tasks add to the activity's balance after a successful charge. tempAliAmount holds the
 * cents amount set by a grid click, by the first preset at startup, or by isAliAmountLegal.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.adapter.PayTypeAdapter;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.BackgroundDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.AccountRowView;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtil;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;

public class AInputChargeHandler extends BaseHandler
{
  /**
   * Codes for methodType. This class only tests methodType against 3, the YINLIAN_CHARGE value,
   * which swaps in the charge_yinlian_deno_array list and hides the custom-amount row.
   */
  public static final int ALIPAY_CHARGE = 1;
  public static final int MO9_CHARGE = 6;
  public static final int NOW_CHARGE = 7;
  public static final int PAYFAST_CHARGE = 4;
  public static final int TENPAY_CHARGE = 2;
  public static final int UMPAY_CHARGE = 5;
  public static final int YINLIAN_CHARGE = 3;
  private Button chargePayBtn;
  private View denoLy;
  private PayTypeAdapter gridAdapter;
  MyGridView gridView;
  EditText inputET;
  private TextView paytipTV;
  /**
   * Result of AUserChargeHandler.getChargeFinalPrice for the last nonzero amount passed to
   * displayGetAibeiBi; a zero amount leaves it unchanged. The charge tasks read it when crediting
   * mBalance.
   */
  int finalPrice = 0;
  /**
   * Amount in cents to charge. The text watcher on the custom field only refreshes the tip and
   * does not change this value.
   */
  int tempAliAmount = 0;
  /**
   * Index of the highlighted grid child. It starts at 0 to match the first item that is
   * highlighted on startup, and is -1 while the custom field has focus, so that no item is reset
   * twice.
   */
  int selectPos = 0;
  /**
   * One grid label per config entry, each with the 元 suffix, given to PayTypeAdapter.
   */
  private ArrayList denoArrayString = new ArrayList();
  /**
   * Preset amounts as parsed integers in whole units; callers multiply them by 100 to get cents.
   */
  ArrayList denoArray = new ArrayList();
  /**
   * True while the custom field holds focus, and false again after a grid click.
   */
  boolean isInputDeno = false;
  int methodType;

  public AInputChargeHandler(BaseTab tab, String handlerId, int methodType)
  {
    // The view tree is built before super runs, so createLayout has to be static and can use only
    // the activity.
    super(tab, handlerId, createLayout(tab.mAct.mActivity));
    this.methodType = methodType;
  }

  // Builds the page in code: title bar, scrollable amount grid with custom amount row, and the pay button.
  private static RelativeLayout createLayout(Activity activity)
  {
    RelativeLayout rootLayout = new RelativeLayout(activity);
    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    rootLayout.setBackgroundDrawable(BackgroundDrawables.getPageBackground(activity));
    FrameLayout titleBarContainer = new FrameLayout(activity);
    titleBarContainer.setId(Id_List.common_titlebar);
    titleBarContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    rootLayout.addView(titleBarContainer);
    FrameLayout titleBarFrame = new FrameLayout(activity);
    ResourceHelper.init(activity);
    titleBarFrame.setId(ResourceHelper.getId("titlebar"));
    titleBarFrame.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    titleBarFrame.addView(TitleBarLayout.createTitleBar(activity));
    titleBarContainer.addView(titleBarFrame);
    ScrollView scrollView = new ScrollView(activity);
    RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -2);
    ResourceHelper.init(activity);
    // Rule 2 is ABOVE and rule 3 is BELOW, so the scroll area sits between the title bar and the
    // pay button.
    scrollParams.addRule(2, ResourceHelper.getId("pay_charge_btn"));
    ResourceHelper.init(activity);
    scrollParams.addRule(3, ResourceHelper.getId("common_titlebar"));
    // Without a title bar, the scroll area aligns to the parent top (rule 10) and uses a 45dp top
    // margin instead.
    if (!AppConfig.showTitleBar)
    {
      scrollParams.addRule(10, -1);
      scrollParams.setMargins(0, DensityUtil.dipToPx(45.0F, activity), 0, 0);
    }
    scrollView.setLayoutParams(scrollParams);
    scrollView.setScrollbarFadingEnabled(false);
    rootLayout.addView(scrollView);
    LinearLayout scrollContent = new LinearLayout(activity);
    scrollContent.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    scrollContent.setOrientation(1);
    scrollView.addView(scrollContent);
    LinearLayout contentLayout = new LinearLayout(activity);
    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -2);
    contentLayout.setOrientation(1);
    int dp10 = DensityUtil.dipToPx(10.0F, activity);
    int dp5 = DensityUtil.dipToPx(5.0F, activity);
    contentLayout.setPadding(dp10, dp5, dp10, 0);
    contentLayout.setLayoutParams(contentParams);
    scrollContent.addView(contentLayout);
    RelativeLayout tipLayout = new RelativeLayout(activity);
    tipLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
    contentLayout.addView(tipLayout);
    TextView warnText = new TextView(activity);
    ResourceHelper.init(activity);
    warnText.setId(ResourceHelper.getId("warn"));
    RelativeLayout.LayoutParams warnParams = new RelativeLayout.LayoutParams(-2, -2);
    warnParams.addRule(9, -1);
    // Rule 9 aligns the text left, and rule 3 places the warning below the tip line that
    // displayGetAibeiBi fills in.
    warnParams.addRule(3, Id_List.pay_charge_tip);
    int dp3 = DensityUtil.dipToPx(3.0F, activity);
    warnParams.setMargins(dp3, 0, 0, 0);
    warnText.setLayoutParams(warnParams);
    warnText.setTextSize(15.0F);
    warnText.setTextColor(Color.parseColor("#575757"));
    tipLayout.addView(warnText);
    TextView tipText = new TextView(activity);
    RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(-2, -2);
    tipText.setLayoutParams(tipParams);
    tipText.setTextSize(15.0F);
    tipParams.addRule(9, -1);
    tipParams.setMargins(dp3, 0, 0, 0);
    tipText.setId(Id_List.pay_charge_tip);
    tipText.setTextColor(Color.parseColor("#333333"));
    tipLayout.addView(tipText);
    MyGridView denoGrid = new MyGridView(activity);
    ResourceHelper.init(activity);
    denoGrid.setId(ResourceHelper.getId("grid"));
    int dp85 = DensityUtil.dipToPx(85.0F, activity);
    int dp2 = DensityUtil.dipToPx(2.0F, activity);
    denoGrid.setColumnWidth(dp85);
    denoGrid.setHorizontalSpacing(dp2);
    denoGrid.setVerticalSpacing(dp5);
    // -1 is AUTO_FIT, so the column count follows the available width, with 85dp columns and 2dp
    // gaps.
    denoGrid.setNumColumns(-1);
    denoGrid.setSelector(BackgroundDrawables.getGridSelector());
    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(-1, -2);
    gridParams.setMargins(dp10, 0, 0, 0);
    denoGrid.setLayoutParams(gridParams);
    contentLayout.addView(denoGrid);
    FrameLayout denoLayout = new FrameLayout(activity);
    ResourceHelper.init(activity);
    // initView finds the label ("tv") and the input field ("et") inside this container by id, and
    // hides the container for methodType 3.
    denoLayout.setId(ResourceHelper.getId("deno"));
    int dp13 = DensityUtil.dipToPx(13.0F, activity);
    denoLayout.setPadding(dp5, 0, 0, 0);
    denoLayout.setBackgroundDrawable(BackgroundDrawables.getDenoBackground());
    LinearLayout.LayoutParams denoParams = new LinearLayout.LayoutParams(-2, -2);
    denoParams.setMargins(dp13, dp3, 0, 0);
    denoLayout.addView(AccountRowView.createView(activity));
    contentLayout.addView(denoLayout, denoParams);
    Button payButton = new Button(activity);
    ResourceHelper.init(activity);
    payButton.setId(ResourceHelper.getId("pay_charge_btn"));
    payButton.setTextSize(20.0F);
    payButton.setText("支付");
    payButton.setTextColor(Color.parseColor("#cc6600"));
    int dp7 = DensityUtil.dipToPx(7.0F, activity);
    payButton.setPadding(dp7, dp7, dp7, dp7);
    payButton.setBackgroundDrawable(ButtonDrawables.getPayButtonBackground(activity));
    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-1, -2);
    buttonParams.setMargins(dp10, 0, dp10, dp10);
    // Rule 12 pins the pay button to the bottom of the page, and the scroll area is laid out above
    // it.
    buttonParams.addRule(12, -1);
    rootLayout.addView(payButton, buttonParams);
    return rootLayout;
  }

  /**
   * Takes an amount in cents and renders the tip as HTML, with the numbers in Font tags. For zero
   * it shows 0 and skips the fee math. Otherwise it computes finalPrice and the fee with FEE_RATE
   * and shows getAibeibi(finalPrice). The fee sentence is added only when both the amount and
   * FEE_RATE are positive, so a negative amount shows a converted value with no fee.
   */
  final void displayGetAibeiBi(int amount)
  {
    String tip;
    int feeAmount;
    if (amount == 0)
    {
      ResourceHelper.init(getActivity().mActivity);
      tip = ResourceHelper.getString("pay_back_aibeibi_text") + "<Font color=\"#ff6600\">" + amount + "</Font>" + getActivity().getUnit();
      feeAmount = 0;
    }
    else
    {
      this.finalPrice = AUserChargeHandler.getChargeFinalPrice(amount, AUserChargeHandler.FEE_RATE);
      feeAmount = AUserChargeHandler.getChargeRatePrice(amount, AUserChargeHandler.FEE_RATE);
      String aibeibi = getActivity().getAibeibi(this.finalPrice);
      ResourceHelper.init(getActivity().mActivity);
      tip = ResourceHelper.getString("pay_back_aibeibi_text") + "<Font color=\"#ff6600\">" + aibeibi + "</Font>" + getActivity().getUnit();
    }
    if ((amount > 0) && (AUserChargeHandler.FEE_RATE > 0.0F))
    {
      ResourceHelper.init(getActivity().mActivity);
      tip = tip + "," + ResourceHelper.getString("fee_rate_4_charge", new Object[] { "<Font color=\"#ff6600\">" + StringUtils.formatAmount(feeAmount, "") + "</Font>" });
    }
    this.paytipTV.setText(Html.fromHtml(tip));
  }

  /**
   * Reads the field as a decimal amount in whole units. Empty text gives a toast. Unparsable text
   * is caught and reported as a format error. An amount that truncates to 0 cents, e.g. "0.004" →
   * 0.4 → 0, is too small. Anything above 1000 is too big, and exactly 1000 is accepted. Each
   * rejection except the empty case clears the field before the toast. On success it stores cents,
   * e.g. "12.5" → 1250, and returns true.
   */
  final boolean isAliAmountLegal(EditText editText)
  {
    String input = editText.getText().toString();
    String error;
    try
    {
      if (TextUtils.isEmpty(input))
      {
        Toast.makeText(getActivity().mActivity, "输入的金额不能为空,请重新输入!", Toast.LENGTH_SHORT).show();
        return false;
      }
      float amount = Float.parseFloat(input);
      if (TextUtils.isEmpty(input))
      {
        ResourceHelper.init(getActivity().mActivity);
        error = ResourceHelper.getString("pay_input_amount_null_error");
      }
      else if ((int)(amount * 100.0F) <= 0)
      {
        ResourceHelper.init(getActivity().mActivity);
        error = ResourceHelper.getString("pay_input_amount_small_error");
      }
      else
      {
        // The comparison is negated so that 1000 itself passes and only larger values fall through
        // to the error.
        if (!(amount > 1000.0F))
        {
          // amount is kept in cents
          this.tempAliAmount = ((int)(Float.parseFloat(input) * 100.0F));
          return true;
        }
        ResourceHelper.init(getActivity().mActivity);
        error = ResourceHelper.getString("pay_input_amount_big_error");
      }
    }
    catch (Exception exception)
    {
      ResourceHelper.init(getActivity().mActivity);
      String formatError = ResourceHelper.getString("pay_input_amount_format_error");
      editText.setText("");
      Toast.makeText(getActivity().mActivity, formatError, Toast.LENGTH_SHORT).show();
      return false;
    }
    editText.setText("");
    Toast.makeText(getActivity().mActivity, error, Toast.LENGTH_SHORT).show();
    return false;
  }

  /**
   * Limits the field to 5 characters (e.g. "999.9" or "1000") on a single line; AmountKeyListener
   * decides which keys are accepted.
   */
  private void setEditTextNumStyle(EditText editText)
  {
    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
    editText.setSingleLine(true);
    editText.setKeyListener(new AmountKeyListener(this));
  }

  @Override
  public void initRefresh()
  {
  }

  @Override
  protected void initView(View view)
  {
    // These views come from createLayout; pay_charge_tip is the tip line that displayGetAibeiBi
    // rewrites.
    this.paytipTV = ((TextView)view.findViewById(Id_List.pay_charge_tip));
    TextView warnText = (TextView)view.findViewById(ResourceIds.getId("warn"));
    ResourceHelper.init(getActivity().mActivity);
    warnText.setText(ResourceHelper.getString("pay_charge_input_tip"));
    this.denoLy = view.findViewById(ResourceIds.getId("deno"));
    TextView otherDenoText = (TextView)this.denoLy.findViewById(ResourceIds.getId("tv"));
    this.gridView = ((MyGridView)view.findViewById(ResourceIds.getId("grid")));
    // The config holds colon-separated amounts: "10:30:50" gives the labels 10元, 30元 and 50元 and
    // the values 10, 30 and 50. With an empty config, the grid setup, the listeners and the
    // inputET lookup are all skipped.
    String denoConfig = getActivity().mHelper.getString("charge_input_deno_array", "");
    if (this.methodType == 3)
    {
      // 8 is GONE, so the custom-amount row takes no space for this method type.
      this.denoLy.setVisibility(8);
      denoConfig = getActivity().mHelper.getString("charge_yinlian_deno_array", "");
    }
    if (!TextUtils.isEmpty(denoConfig))
    {
      for (String deno : denoConfig.split(":"))
      {
        // The label is added before parsing, so an entry that is not an integer still gets a label
        // but no value. The two lists stay index-aligned only when every entry parses.
        this.denoArrayString.add(deno + "元");
        try
        {
          this.denoArray.add(Integer.valueOf(Integer.parseInt(deno)));
        }
        catch (Exception exception)
        {
          Logger.logError("input charge deno " + exception.toString());
        }
      }
      this.gridAdapter = new PayTypeAdapter(getActivity(), this.denoArrayString);
      this.gridView.setAdapter(this.gridAdapter);
      // Posted so that it runs after the grid has laid out its children, which getChildAt(0)
      // needs. It highlights the first item to match selectPos 0.
      new Handler().post(new Runnable()
      {
        @Override
        public void run()
        {
          View firstItem = AInputChargeHandler.this.gridView.getChildAt(0);
          View itemButton = firstItem.findViewById(ResourceIds.getId("btn"));
          TextView itemText = (TextView)firstItem.findViewById(ResourceIds.getId("text"));
          itemButton.setBackgroundColor(Color.parseColor("#fec10a"));
          itemText.setTextColor(Color.parseColor("#ffffff"));
        }
      });
      this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
        {
          // Order matters here. Focus first moves to the grid, and clearing the field then fires
          // the text watcher's displayGetAibeiBi(0). The call below then overwrites that tip with
          // the grid amount.
          AInputChargeHandler.this.isInputDeno = false;
          AInputChargeHandler.this.gridView.requestFocus();
          // inputET is assigned only when methodType is not 3, so it is not touched for that type.
          if (AInputChargeHandler.this.methodType != 3)
            AInputChargeHandler.this.inputET.setText("");
          if (AInputChargeHandler.this.selectPos != -1)
          {
            // The previous highlight is reset before the clicked item is painted and selectPos is
            // moved.
            View oldItem = AInputChargeHandler.this.gridView.getChildAt(AInputChargeHandler.this.selectPos);
            View oldButton = oldItem.findViewById(ResourceIds.getId("btn"));
            TextView oldText = (TextView)oldItem.findViewById(ResourceIds.getId("text"));
            Activity activity = AInputChargeHandler.this.getActivity().mActivity;
            oldButton.setBackgroundDrawable(BackgroundDrawables.getNormalBackground());
            oldText.setTextColor(Color.parseColor("#535353"));
          }
          View newItem = AInputChargeHandler.this.gridView.getChildAt(position);
          View newButton = newItem.findViewById(ResourceIds.getId("btn"));
          TextView newText = (TextView)newItem.findViewById(ResourceIds.getId("text"));
          newButton.setBackgroundColor(Color.parseColor("#fec10a"));
          newText.setTextColor(Color.parseColor("#ffffff"));
          AInputChargeHandler.this.selectPos = position;
          // The preset value in whole units times 100 gives cents: 30 → 3000.
          float amount = 100 * ((Integer)AInputChargeHandler.this.denoArray.get(position)).intValue();
          AInputChargeHandler.this.displayGetAibeiBi((int)amount);
          AInputChargeHandler.this.tempAliAmount = ((int)amount);
        }
      });
      if (this.methodType != 3)
      {
        this.inputET = ((EditText)view.findViewById(ResourceIds.getId("deno")).findViewById(ResourceIds.getId("et")));
        this.inputET.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
          @Override
          public void onFocusChange(View focusView, boolean hasFocus)
          {
            // Only gaining focus has an effect; losing focus keeps the current amount and
            // selection.
            if (hasFocus)
            {
              AInputChargeHandler.this.isInputDeno = true;
              AInputChargeHandler.this.displayGetAibeiBi(0);
              if (AInputChargeHandler.this.selectPos != -1)
              {
                View oldItem = AInputChargeHandler.this.gridView.getChildAt(AInputChargeHandler.this.selectPos);
                View oldButton = oldItem.findViewById(ResourceIds.getId("btn"));
                TextView oldText = (TextView)oldItem.findViewById(ResourceIds.getId("text"));
                Activity activity = AInputChargeHandler.this.getActivity().mActivity;
                oldButton.setBackgroundDrawable(BackgroundDrawables.getNormalBackground());
                oldText.setTextColor(Color.parseColor("#535353"));
              }
              // -1 tells the grid click and this listener that there is no item to reset.
              AInputChargeHandler.this.selectPos = -1;
            }
          }
        });
        setEditTextNumStyle(this.inputET);
      }
    }
    // Runs even when the config is empty, because otherDenoText was found before that check.
    otherDenoText.setText(ResourceIds.getString("pay_other_deno"));
    this.chargePayBtn = ((Button)view.findViewById(ResourceIds.getId("pay_charge_btn")));
    this.chargePayBtn = ((Button)view.findViewById(ResourceIds.getId("pay_charge_btn")));
    Button payButton = this.chargePayBtn;
    ResourceHelper.init(getActivity().mActivity);
    // The button label is a formatted resource string filled with the pay_v_name arguments.
    payButton.setText(ResourceHelper.getString("pay_charge_btn_text", ResourceIds.getArgs("pay_v_name")));
    // 未配置面额时: 默认金额为0, inputET也未取得
    float amount = this.denoArray.isEmpty() ? 0 : 100 * ((Integer)this.denoArray.get(0)).intValue();
    // The first preset in cents (e.g. 10 → 1000) matches the item that the posted runnable
    // highlights.
    displayGetAibeiBi((int)amount);
    this.tempAliAmount = ((int)amount);
    // inputET exists only when the config was non-empty and methodType is not 3.
    if (this.methodType != 3 && this.inputET != null)
      this.inputET.addTextChangedListener(new TextWatcher()
      {
        @Override
        public void afterTextChanged(Editable editable)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count)
        {
          try
          {
            // Treats the text as whole units, so "2.5" shows 250 cents. Empty text, or text that
            // fails to parse such as ".", shows 0.
            if (!TextUtils.isEmpty(AInputChargeHandler.this.inputET.getText()))
            {
              float inputAmount = 100.0F * Float.parseFloat(AInputChargeHandler.this.inputET.getText().toString().trim());
              AInputChargeHandler.this.displayGetAibeiBi((int)inputAmount);
              return;
            }
            AInputChargeHandler.this.displayGetAibeiBi(0);
            return;
          }
          catch (Exception exception)
          {
            AInputChargeHandler.this.displayGetAibeiBi(0);
          }
        }
      });
    // The charge tasks reach this handler through the listener's handler field to read finalPrice
    // and mBaseTab.
    this.chargePayBtn.setOnClickListener(new ChargeButtonListener(this));
  }
}
