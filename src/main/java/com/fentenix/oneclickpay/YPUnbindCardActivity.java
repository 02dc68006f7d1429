/*
 * Shows a one-click card payment form whose visible input rows depend on which payment parameters
 * are required. It checks those inputs and sends them to a PayController as key/value PayParam
 * entries. onCreate reads the card number and two server responses from the launching Intent into
 * the controller. It then fills the amount, bank and masked card views, shows only the rows named
 * in requiredParams, and attaches listeners that each receive this activity. updatePayButtonState
 * and checkInput judge only rows that are VISIBLE, and submitPay collects values from those same
 * rows, so row visibility is the state all three share.
 */
package com.fentenix.oneclickpay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.fastpay.keyboard.SafeKeyboard;
import com.fentenix.fastpay.protocol.request.PayParam;
import com.fentenix.fastpay.response.GetItemsMessageResponse;
import com.fentenix.fastpay.response.GetOrderMessageResponse;
import com.fentenix.fastpay.resource.ResourceHelper;
import com.fentenix.fastpay.task.bankcard.parser.BankCardParser;
import com.fentenix.fastpay.trace.TraceUtil;
import com.fentenix.fastpay.util.StringUtil;

import java.util.ArrayList;

/**
 * Static helpers take the activity as an argument and reach its package-private fields directly,
 * which is why most view fields are not private.
 */
public class YPUnbindCardActivity extends Activity {
	// 账单金额
	private TextView payAmountView;

	// 银行名称
	private TextView bankNameView;

	// 银行卡卡号
	private TextView cardNoView;

	/**
	 * Clickable expiry text; a ValidateTextWatcher and a ValidateClickListener are attached to it
	 * in onCreate.
	 */
	TextView validateView;

	/**
	 * Security-code field; it is made non-focusable, typed through the SafeKeyboard bound to it,
	 * and shown as password dots.
	 */
	TextView cvv2View;

	EditText phoneEdit;

	EditText smsCodeEdit;

	CheckBox protocolCheckBox;

	private Button payButton;

	/**
	 * Built with the cvv2View hint text and bound to cvv2View in onCreate.
	 */
	SafeKeyboard keyboard;

	private String bankName;
	private String maskedCardNo;

	View creditCardInfoRow;

	View cardHolderNameRow;

	EditText ownerNameEdit;

	private View cardPasswordRow;

	View phoneRow;

	View smsValidRow;

	View identifyRow;

	EditText identifyNumberEdit;

	private Spinner identifyTypeSpinner;

	/**
	 * Only read in this class: checkInput needs it non-empty while the credit-card row is visible,
	 * and submitPay keeps only the characters from index 2 onward.
	 */
	String expireYear;

	String expireMonth;

	// 证件种类
	String[] identityTypes;
	// 选择的证件类型
	String selectedIdentifyType;

	/**
	 * Handed to PayController in onCreate.
	 */
	private Handler handler = new UiHandler(this);

	/**
	 * Holds the card number, both responses, the parsed card info and the required parameter names
	 * set in onCreate, and receives the collected parameters in submitPay.
	 */
	PayController controller;

	// 待提交的支付参数
	ArrayList paramList = new ArrayList();

	/**
	 * @param text
	 * @Description: 显示吐司的提示信息
	 */
	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * @param enable
	 * @Description: 设置是否激活支付按钮
	 */
	private void setPayButtonEnabled(boolean enable) {
		payButton.setEnabled(enable);
	}

	/**
	 * @param activity
	 * @Description: 根据可见输入框的内容决定支付按钮是否可用
	 */
	static void updatePayButtonState(YPUnbindCardActivity activity) {
		// The first visible, empty field in this order disables the button: name, identity number,
		// security code, phone, SMS code, then an unchecked protocol box. The expiry strings are
		// not checked here.
		if (activity.cardHolderNameRow.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.ownerNameEdit.getText().toString())) {
			activity.setPayButtonEnabled(false);
		} else if (activity.identifyRow.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.identifyNumberEdit.getText().toString())) {
			activity.setPayButtonEnabled(false);
		} else if (activity.creditCardInfoRow.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.cvv2View.getText().toString())) {
			activity.setPayButtonEnabled(false);
		} else {
			// A visible phone row needs exactly 11 digits starting with 1, for example
			// 13800138000. "23800138000" fails the first-digit test, and "1380013800" fails the
			// length test.
			if (activity.phoneRow.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
					activity.setPayButtonEnabled(false);
					return;
				}
				// substring(0, 1) is safe because the empty case returned just above.
				if (!activity.phoneEdit.getText().toString().substring(0, 1).equalsIgnoreCase("1")) {
					activity.setPayButtonEnabled(false);
					return;
				}
				if (activity.phoneEdit.getText().toString().length() != 11) {
					activity.setPayButtonEnabled(false);
					return;
				}
			}
			if (activity.smsValidRow.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(activity.smsCodeEdit.getText().toString())) {
				activity.setPayButtonEnabled(false);
			} else if (activity.protocolCheckBox.getVisibility() == View.VISIBLE
					&& !activity.protocolCheckBox.isChecked()) {
				activity.setPayButtonEnabled(false);
			} else {
				activity.setPayButtonEnabled(true);
			}
		}
	}

	/**
	 * @param activity
	 * @return 输入是否合法
	 * @Description: 校验可见输入框的内容，不合法时提示并定位到对应输入框
	 */
	static Boolean checkInput(YPUnbindCardActivity activity) {
		Boolean result;
		// Same order as updatePayButtonState, but it also requires expireYear and shows a toast
		// for the first failing field. Most branches also move focus to that field.
		if (activity.cardHolderNameRow.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.ownerNameEdit.getText().toString())) {
			activity.showToast("请输入持卡人姓名");
			activity.ownerNameEdit.requestFocus();
			result = false;
		} else if (activity.identifyRow.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.identifyNumberEdit.getText().toString())) {
			activity.showToast("证件号码不能为空");
			activity.identifyNumberEdit.requestFocus();
			result = false;
		} else if (activity.creditCardInfoRow.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.expireYear)) {
			activity.showToast("请选择信用卡有效期");
			result = false;
		} else if (activity.creditCardInfoRow.getVisibility() == View.VISIBLE
				&& TextUtils.isEmpty(activity.cvv2View.getText().toString())) {
			activity.showToast("请输入卡后三位安全码");
			result = false;
		} else {
			// The phone branch returns early, so SMS and protocol checks run only after the phone
			// passes.
			if (activity.phoneRow.getVisibility() == View.VISIBLE) {
				String phone = activity.phoneEdit.getText().toString();
				Boolean phoneValid;
				if (TextUtils.isEmpty(phone)) {
					activity.showToast("手机号码不能为空");
					activity.phoneEdit.requestFocus();
					phoneValid = false;
				} else if (!phone.substring(0, 1).equalsIgnoreCase("1")) {
					activity.showToast("请输入合法的手机号码");
					activity.phoneEdit.setText("");
					activity.phoneEdit.requestFocus();
					phoneValid = false;
				} else if (phone.length() != 11) {
					activity.showToast("手机号码长度必须为11位");
					activity.phoneEdit.requestFocus();
					phoneValid = false;
				} else {
					phoneValid = true;
				}
				if (!phoneValid) {
					activity.phoneEdit.requestFocus();
					return false;
				}
			}
			if (activity.smsValidRow.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(activity.smsCodeEdit.getText().toString())) {
				activity.showToast("短信验证码不能为空");
				activity.smsCodeEdit.requestFocus();
				result = false;
			} else if (activity.protocolCheckBox.getVisibility() == View.VISIBLE
					&& !activity.protocolCheckBox.isChecked()) {
				activity.showToast("请同意一键支付协议");
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * @param activity
	 * @Description: 收集可见输入框的支付参数并提交
	 */
	static void submitPay(YPUnbindCardActivity activity) {
		// Entries are appended to the paramList field in a fixed key order: Name, CDTType, CDTNum,
		// TimeAvailable, CVN2, PhoneNum, SmsCheckCode. Keys for hidden rows are skipped.
		if (activity.cardHolderNameRow.getVisibility() == View.VISIBLE) {
			PayParam param = new PayParam();
			param.key = "Name";
			param.value = activity.ownerNameEdit.getText().toString();
			activity.paramList.add(param);
		}
		if (activity.identifyRow.getVisibility() == View.VISIBLE) {
			PayParam param = new PayParam();
			param.key = "CDTType";
			param.value = activity.selectedIdentifyType;
			activity.paramList.add(param);
			PayParam numberParam = new PayParam();
			numberParam.key = "CDTNum";
			numberParam.value = activity.identifyNumberEdit.getText().toString();
			activity.paramList.add(numberParam);
		}
		if (activity.creditCardInfoRow.getVisibility() == View.VISIBLE) {
			PayParam param = new PayParam();
			param.key = "TimeAvailable";
			// Two-digit year plus month: expireYear "2027" and expireMonth "05" give "2705".
			// expireYear must be at least two characters long, or substring throws.
			param.value = activity.expireYear.substring(2) + activity.expireMonth;
			activity.paramList.add(param);
			PayParam cvnParam = new PayParam();
			cvnParam.key = "CVN2";
			cvnParam.value = activity.cvv2View.getText().toString();
			activity.paramList.add(cvnParam);
		}
		if (activity.phoneRow.getVisibility() == View.VISIBLE) {
			PayParam param = new PayParam();
			param.key = "PhoneNum";
			param.value = activity.phoneEdit.getText().toString();
			activity.paramList.add(param);
		}
		if (activity.smsValidRow.getVisibility() == View.VISIBLE) {
			PayParam param = new PayParam();
			param.key = "SmsCheckCode";
			param.value = activity.smsCodeEdit.getText().toString();
			activity.paramList.add(param);
		}
		// Only parameter names are traced, not the entered values. For the rows shown by onCreate
		// this gives "[TimeAvailable, CVN2, PhoneNum]".
		TraceUtil.trace(activity, describeParamKeys(activity.paramList));
		activity.controller.pay(activity.paramList);
	}

	/**
	 * @param params
	 * @return 参数名列表
	 * @Description: 列出待提交参数的名称
	 */
	private static String describeParamKeys(ArrayList params) {
		// Joins each PayParam key with ", " inside brackets; an empty list yields "[]".
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < params.size(); i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(((PayParam) params.get(i)).key);
		}
		return sb.append("]").toString();
	}

	@Override
	public void onBackPressed() {
		// Result code 3 tells the caller the form was closed with Back rather than submitted.
		setResult(3);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is looked up by name through ResourceHelper, so it must contain every id
		// found below.
		this.setContentView(ResourceHelper.getLayout(this, "fentenix_oneclickpay_layout_pay_dialog"));
		// 初始化控制器
		controller = new PayController(this, handler);

		// All three extras are cast without a null check; a missing GetItemsMessageResponse fails
		// at the parse call that follows.
		controller.cardNo = (String) getIntent().getSerializableExtra("CARD_NO");
		controller.itemsResponse = (GetItemsMessageResponse) getIntent()
				.getSerializableExtra("GetItemsMessageResponse");
		controller.orderResponse = (GetOrderMessageResponse) getIntent()
				.getSerializableExtra("GetOrderMessageResponse");

		controller.cardInfo = BankCardParser.parse(controller.itemsResponse.knownBankCardList);
		// Fixed list here, so the phone row and credit-card row become visible while the name,
		// identity and SMS rows stay hidden.
		controller.requiredParams = new String[] { "PhoneNum", "CVN2", "TimeAvailable" };

		// cardType is a 1-based number kept as text: "2" selects index 1 of the card_type array,
		// and that label is appended to the bank name.
		String cardType = getResources().getStringArray(ResourceHelper.getArray(this, "card_type"))[Integer
				.parseInt(controller.cardInfo.cardType) - 1];
		bankName = controller.cardInfo.bankName + cardType;
		maskedCardNo = StringUtil.maskCardNo(controller.cardNo);

		StringUtil.check(bankName);

		// UI初始化
		payAmountView = (TextView) findViewById(ResourceHelper.getId(this, "pay_amount"));
		// amount is in cents: 1234 becomes 12.34F and is formatted as "12.34". The pay_amount
		// string must contain a %s-style slot for this text.
		String amount = String.format("%2.2f", controller.orderResponse.amount.intValue() / 100F);
		String amountFormat = ResourceHelper.getString(this, "pay_amount");
		payAmountView.setText(String.format(amountFormat, amount));

		bankNameView = (TextView) findViewById(ResourceHelper.getId(this, "bank_name"));
		bankNameView.setText(bankName);

		cardNoView = (TextView) findViewById(ResourceHelper.getId(this, "card_no"));
		cardNoView.setText(maskedCardNo);

		cardHolderNameRow = findViewById(ResourceHelper.getId(this, "gp_card_holder_name"));
		ownerNameEdit = (EditText) findViewById(ResourceHelper.getId(this, "ownerNameEditText"));

		identifyRow = findViewById(ResourceHelper.getId(this, "gp_card_holder_identify"));
		identifyTypeSpinner = (Spinner) findViewById(ResourceHelper.getId(this, "identifyType"));
		identifyNumberEdit = (EditText) findViewById(ResourceHelper.getId(this, "identifyNumber"));

		creditCardInfoRow = findViewById(ResourceHelper.getId(this, "gp_credit_card_info"));
		validateView = (TextView) findViewById(ResourceHelper.getId(this, "validateTextView"));
		cvv2View = (TextView) findViewById(ResourceHelper.getId(this, "cvv2_id"));
		keyboard = new SafeKeyboard(this, cvv2View.getHint().toString());
		keyboard.bindTextView(cvv2View);
		// Password variation masks the typed security code. Turning off focus keeps the field from
		// taking focus by touch, so input goes through the SafeKeyboard.
		cvv2View.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cvv2View.setFocusable(false);

		cardPasswordRow = findViewById(ResourceHelper.getId(this, "gp_card_password"));
		phoneRow = findViewById(ResourceHelper.getId(this, "gp_card_holder_phone"));
		phoneEdit = (EditText) findViewById(ResourceHelper.getId(this, "phoneNumber"));
		smsValidRow = findViewById(ResourceHelper.getId(this, "gp_card_holder_phone_valid"));
		smsCodeEdit = (EditText) findViewById(ResourceHelper.getId(this, "smsCode"));
		payButton = (Button) findViewById(ResourceHelper.getId(this, "payButton"));
		// Starts disabled until the entered values meet the checks in updatePayButtonState.
		setPayButtonEnabled(false);

		protocolCheckBox = (CheckBox) findViewById(ResourceHelper.getId(this, "protocolCheckBox"));
		// 如果不在规定范围内，则隐藏。
		cardPasswordRow.setVisibility(View.GONE);
		cardHolderNameRow.setVisibility(View.GONE);
		phoneRow.setVisibility(View.GONE);
		smsValidRow.setVisibility(View.GONE);
		creditCardInfoRow.setVisibility(View.GONE);
		identifyRow.setVisibility(View.GONE);

		if (controller.requiredParams != null) {
			for (int i = 0; i < controller.requiredParams.length; i++) {
				// CardPwd is matched so that it reaches no other branch, leaving the password row
				// GONE.
				if (controller.requiredParams[i].equalsIgnoreCase("CardPwd")) {
					// 卡密码栏保持隐藏
				} else if (controller.requiredParams[i].equalsIgnoreCase("Name")) {
					cardHolderNameRow.setVisibility(View.VISIBLE);
				} else if (controller.requiredParams[i].equalsIgnoreCase("PhoneNum")) {
					phoneRow.setVisibility(View.VISIBLE);
				} else if (controller.requiredParams[i].equalsIgnoreCase("SmsCheckCode")) {
					smsValidRow.setVisibility(View.VISIBLE);
				} else if (controller.requiredParams[i].equalsIgnoreCase("CVN2")
						|| controller.requiredParams[i].equalsIgnoreCase("TimeAvailable")) {
					creditCardInfoRow.setVisibility(View.VISIBLE);
				} else if (controller.requiredParams[i].equalsIgnoreCase("CDTType")
						|| controller.requiredParams[i].equalsIgnoreCase("CDTNum")) {
					identifyRow.setVisibility(View.VISIBLE);
				}
			}
		}

		// 将光标置为空值，不然影响其他输入框可便输入
		if (creditCardInfoRow.getVisibility() == View.VISIBLE) {
			// none_et must exist in the layout whenever the credit-card row is visible, or the
			// cast result is null and requestFocus throws.
			EditText et = (EditText) this.findViewById(ResourceHelper.getId(this, "none_et"));
			et.requestFocus();
		}

		cvv2View.setOnClickListener(new CvvClickListener(this));

		validateView.addTextChangedListener(new ValidateTextWatcher(this));

		identifyNumberEdit.addTextChangedListener(new IdentifyNumberWatcher(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

		smsCodeEdit.addTextChangedListener(new SmsCodeTextWatcher(this));

		protocolCheckBox.setOnCheckedChangeListener(new ProtocolCheckListener(this));

		cvv2View.setOnFocusChangeListener(new CvvFocusListener(this));

		keyboard.setKeyboardListener(new KeyboardListener(this));

		payButton.setOnClickListener(new PayClickListener(this));

		validateView.setOnClickListener(new ValidateClickListener(this));

		// 初始化证件信息。
		identityTypes = getResources().getStringArray(ResourceHelper.getArray(this, "identity_type"));
		ArrayAdapter<String> identityTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, identityTypes);
		identityTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		identifyTypeSpinner.setAdapter(identityTypeAdapter);
		// The identity-type choice is turned into selectedIdentifyType by
		// IdentifyTypeSelectListener, and submitPay sends that value as CDTType.
		identifyTypeSpinner.setOnItemSelectedListener(new IdentifyTypeSelectListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every id, including 0, gets a plain ProgressDialog; its text is set in onPrepareDialog.
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = new ProgressDialog(this);
			break;
		default:
			dialog = new ProgressDialog(this);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 0:
			((ProgressDialog) dialog).setMessage("正在处理中,请稍候...");
			break;
		default:
			super.onPrepareDialog(id, dialog);
		}
	}
}
