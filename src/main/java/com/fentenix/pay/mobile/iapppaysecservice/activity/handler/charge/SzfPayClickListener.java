/*
 * Validates the card number and password and, when they pass, starts a charge for the selected
 * denomination through the handler. Checks run in order and stop at the first failure with a
 * toast: empty fields, then length ranges, then the fixed lengths and pairs for card type 0, then
 * the handler's input-type check. The logic matches LandscapeSzfPayClickListener; here the
 * empty-field messages are literal strings, the type-0 messages come from ResourceIds, and only
 * the range messages use ResourceHelper.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.charge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.EditTextUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

class SzfPayClickListener implements View.OnClickListener {

    final ASZFChargeHandler handler;

    SzfPayClickListener(ASZFChargeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Tracking and hiding the keyboard happen before any check, so they run even when
        // validation fails.
        EventTracker.getInstance(handler.getActivity().mActivity).trackEvent(1602);
        DeviceUtils.hideSoftKeyboard(handler.getActivity().mActivity);
        String cardNum = EditTextUtils.getText(handler.cardNumET);
        String password = EditTextUtils.getText(handler.cardPwdET);
        // card type 0 skips the min/max length check and uses fixed length pairs instead
        boolean noCheckCard = handler.shenZhouCardType == 0;
        if (TextUtils.isEmpty(cardNum)) {
            Toast.makeText(handler.getActivity().mActivity, "请输入卡号", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(handler.getActivity().mActivity, "请输入卡密码", Toast.LENGTH_SHORT)
                    .show();
        } else if (cardNum.length() >= handler.cardNoMinLen
                && cardNum.length() <= handler.cardNoMaxLen || noCheckCard) {
            // Because && binds tighter than ||, both range tests read (min <= length <= max) ||
            // type 0. A type-0 card therefore passes them at any length and is checked by the
            // fixed lengths below.
            if (password.length() >= handler.cardPwdMinLen
                    && password.length() <= handler.cardPwdMaxLen || noCheckCard) {
                // Type 0 allows only numbers of 10, 16 or 17 characters and passwords of 8, 17, 18
                // or 21 characters.
                if (noCheckCard && cardNum.length() != 10
                        && cardNum.length() != 16 && cardNum.length() != 17) {
                    Toast.makeText(handler.getActivity().mActivity,
                            ResourceIds.getString("pay_error_cardno"),
                            Toast.LENGTH_SHORT).show();
                } else if (noCheckCard && password.length() != 8
                        && password.length() != 17 && password.length() != 18
                        && password.length() != 21) {
                    Toast.makeText(handler.getActivity().mActivity,
                            ResourceIds.getString("pay_error_cardpassword"),
                            Toast.LENGTH_SHORT).show();
                } else if (noCheckCard
                        && !(cardNum.length() == 17 && password.length() == 18)
                        && !(cardNum.length() == 10 && password.length() == 8)
                        && !(cardNum.length() == 16 && password.length() == 17)
                        && !(cardNum.length() == 16 && password.length() == 21)) {
                    // Each length is valid on its own, but the pair must be 10/8, 16/17, 16/21 or
                    // 17/18; for example, number 10 with password 21 ends here.
                    Toast.makeText(
                            handler.getActivity().mActivity,
                            ResourceIds.getString("pay_error_pwd_to_cardno"),
                            Toast.LENGTH_SHORT).show();
                } else if (handler.validateEditInput(handler.cardNoInputType,
                        cardNum, "卡号")
                        && handler.validateEditInput(handler.cardPwdInputType,
                        password, "密码")) {
                    // If either validateEditInput call returns false, this method does nothing
                    // more, and the password is not validated when the number fails. The amount
                    // string at shenZhouAmountIndex must parse as an int.
                    int denoValue = Integer
                            .valueOf((String) handler.shenzhoufuAmountList
                                    .get(handler.shenZhouAmountIndex));
                    handler.shenzhoufuCharge(denoValue, cardNum, password);
                }
            } else {
                // Both range messages are formatted with the maximum length of the field that
                // failed.
                ResourceHelper.init(handler.getActivity().mActivity);
                String pwdMaxErrorText = ResourceHelper
                        .getString("pay_card_pwd_min_error_1",
                                Integer.valueOf(handler.cardPwdMaxLen));
                Toast.makeText(
                        handler.getActivity().mActivity,
                        pwdMaxErrorText, Toast.LENGTH_SHORT).show();
            }
        } else {
            ResourceHelper.init(handler.getActivity().mActivity);
            String minMaxErrorText = ResourceHelper
                    .getString("pay_card_no_min_error_1",
                            Integer.valueOf(handler.cardNoMaxLen));
            Toast.makeText(handler.getActivity().mActivity,
                    minMaxErrorText, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
