/*
 * Runs the forgot-password screen. The user enters a new password, and the screen sends an SMS to
 * a configured number. The SMS joins the channel flag, a RESETPWD command, the token and the
 * stored user id with '#'. Once the SMS is sent, the screen submits the new password, encrypted,
 * through RequestService. It polls again while the server answers 113, and asks the user to resend
 * after several tries. The request and the result listener live on mHandler, whose message 1
 * starts each attempt. A static counter tracks the retries across attempts.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.handler.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.activity.IFresh;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.BaseHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.handler.RequestHandler;
import com.fentenix.pay.mobile.iapppaysecservice.activity.tab.BaseTab;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressDialogTask;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.layout.TitleHelper;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ConfirmDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.ui.DialogButtonListener;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MyEditText;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;
import com.fentenix.pay.mobile.model.ModifyPwdParams;
import com.fentenix.pay.mobile.protocol.request.UserInfoRequest;
import com.fentenix.pay.mobile.response.BaseResponse;

/**
 * Forgot-password handler shown inside a BaseTab; its IFresh refresh hook does nothing.
 */
public class ForgetPassWord extends BaseHandler implements IFresh {

    MyEditText pay_pwd;
    BaseTab baseTab;
    PrefHelper mTmpHelper;
    private TextView email;
    private TextView phone;
    /**
     * Number of 113 answers tolerated before prompting. The check is sendCount > SENDCOUNT, so
     * answers 1 to 3 poll again and the fourth shows the dialog.
     */
    private final static int SENDCOUNT = 3;
    /**
     * Delay in milliseconds before polling again after a 113 answer.
     */
    private static final int SLEEPTIMES = 3000;
    /**
     * Static, so every instance shares it. It is reset to 0 on success, on any other failure, and
     * when the resend dialog appears.
     */
    static int sendCount = 0;

    public ForgetPassWord(BaseTab tab) {
        super(tab, ResourceIds.getString("pay_forget_password_title_50"), TitleHelper.createTitleBar(tab.mAct.mActivity));
        this.baseTab = tab;
    }

    /**
     * Set by the submit click before the SMS is sent; modifyPwd encrypts whatever value it holds.
     */
    String newPassword;

    @Override
    protected void initView(View root) {
        // The user_id read from this store goes into the SMS body, defaulting to "0" when absent.
        mTmpHelper = new PrefHelper(baseTab.mAct.mActivity, "pay_tmpkeyfile");
        pay_pwd = (MyEditText) root.findViewById(ResourceIds.getId("pay_pwd"));
        email = (TextView) root.findViewById(ResourceIds.getId("email"));
        phone = (TextView) root.findViewById(ResourceIds.getId("phone"));
        String email_str = PayConfigHelper.getInstance(baseTab.mAct.mActivity).getEmailValue();
        if (!TextUtils.isEmpty(email_str)) {
            email.setText(email_str);
        }
        String phone_str = PayConfigHelper.getInstance(baseTab.mAct.mActivity).getPhoneValue();
        // With no configured phone, the placeholder text is shown and is also what the dial intent
        // uses.
        if (TextUtils.isEmpty(phone_str)) {
            phone_str = ResourceIds.getString("pay_phone_default_warn_50");
        }

        // Wrapped in an anchor only to look like a link; the click listener below does the
        // dialing.
        phone.setText(Html.fromHtml("<a href=\"\"> " + phone_str + "</a>"));
        // Final copy so the anonymous listener can capture the resolved number.
        final String tel = phone_str;
        phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent inetent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                baseTab.mAct.mActivity.startActivity(inetent);

            }
        });
        Button submit = (Button) root.findViewById(ResourceIds.getId("submit"));
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Stops here on invalid input, so no SMS is sent and no request is made.
                if (!UserAccountLogin.checkAccountValid(getActivity().mActivity, pay_pwd, false)) {
                    return;
                }

                DeviceUtils.hideInput(getActivity().mActivity);
                newPassword = pay_pwd.getText().toString().trim();
                //发送短信给服务器
                String channelflag = PayConfigHelper.getInstance(baseTab.mAct.mActivity).getChannelFlag();
                String str = "#";
                // For example, channel "c1", token "t9" and user id "42" give "c1#RESETPWD#t9#42".
                String context = channelflag + str + "RESETPWD" + str + baseTab.mAct.TOKEN_ID + str + mTmpHelper.getString("user_id", "0");
                // Kept in a field; the callback ignores result and reason and always goes on to
                // modifyPwd.
                sendSMSHandler = new SendSMSHandler(getActivity().mActivity, PayConfigHelper.getInstance(baseTab.mAct.mActivity).getSendSMSNumber(), context) {

                    @Override
                    public void onAfterHandler(String result, String reason) {
                        modifyPwd();
                    }
                };
                sendSMSHandler.handler();
            }
        });

        CheckBox b = (CheckBox) root.findViewById(ResourceIds.getId("display_pwd_check"));
        b.setChecked(false);
        // Starts masked, matching the unchecked box set just above.
        pay_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        UserAccountLogin.setEditTextTextStyle(pay_pwd, pay_pwd.getInputType());
        b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Length taken before the input type changes, so the caret can be put back at the
                // end of the text.
                int selectionStart = pay_pwd.getText().toString().length();
                if (isChecked) {
                    EventTracker.getInstance(getActivity().mActivity).trackEvent(2203);
                    pay_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pay_pwd.setSelection(selectionStart);
                    UserAccountLogin.setEditTextTextStyle(pay_pwd, pay_pwd.getInputType());
                } else {
                    pay_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pay_pwd.setSelection(selectionStart);
                    UserAccountLogin.setEditTextTextStyle(pay_pwd, pay_pwd.getInputType());
                }

            }
        });

    }

    SendSMSHandler sendSMSHandler;

    /**
     * Builds ModifyPwdParams with both fields encrypted under RANDOM_KEY and wraps them in a
     * UserInfoRequest with one parameter. It then hands the request and a result listener to
     * mHandler to start polling.
     */
    final void modifyPwd() {
        EventTracker.getInstance(baseTab.mAct.mActivity).trackEvent(2202);
        ModifyPwdParams params = new ModifyPwdParams();
        params.oldPwd = DesProxy.encrypt("", baseTab.mAct.RANDOM_KEY);
        params.password = DesProxy.encrypt(newPassword, baseTab.mAct.RANDOM_KEY);
        UserInfoRequest req = new UserInfoRequest();
        req.setParams(params);
        req.setParamNum(1);

        // The context is set again before each getString lookup, and the code does this
        // throughout.
        ResourceHelper.setContext(baseTab.mAct.mActivity);
        String pro = ResourceHelper.getString("pay_loading_update_info");
        ProgressDialogTask listener = new ProgressDialogTask(baseTab.mAct.mActivity, pro) {
            @Override
            public void onPostExecute(BaseResponse result) {
                // Code 0 means success: the dialog closes, the counter resets, and the tab returns
                // to its top page.
                if (result.getRetCode() == 0) {
                    dismissPD();
                    sendCount = 0;
                    ResourceHelper.setContext(baseTab.mAct.mActivity);
                    Toast.makeText(baseTab.mAct.mActivity, ResourceHelper.getString("pay_account_pwd_modify_succ"), Toast.LENGTH_SHORT)
                            .show();
                    baseTab.back2Top();

                } else if (result.getRetCode() == 113) {
                    // SMS not yet received: poll again, after SENDCOUNT attempts ask the user
                    sendCount++;
                    // Trace: fourth 113 gives sendCount 4 > 3, so the counter resets and a
                    // non-cancelable dialog asks whether to resend the SMS.
                    if (sendCount > SENDCOUNT) {
                        sendCount = 0;
                        ConfirmDialogBuilder dlg = new ConfirmDialogBuilder(baseTab.mAct.mActivity);
                        ResourceHelper.setContext(baseTab.mAct.mActivity);
                        dlg = dlg.setMessage(ResourceHelper.getString("pay_sms_not_reach_50")).setNotCancelable();
                        ResourceHelper.setContext(baseTab.mAct.mActivity);
                        dlg = dlg.setSureButton(ResourceHelper.getString("pay_sms_send_50"), new DialogButtonListener() {

                            @Override
                            public void onDlgClick(View v) {

                                //发送短信给服务器
                                String channelflag = PayConfigHelper.getInstance(baseTab.mAct.mActivity).getChannelFlag();
                                String str = "#";
                                // Same SMS body format as the first submit.
                                String context = channelflag + str + "RESETPWD" + str + baseTab.mAct.TOKEN_ID + str + mTmpHelper.getString(
                                        "user_id", "0");
                                sendSMSHandler = new SendSMSHandler(getActivity().mActivity, PayConfigHelper.getInstance(
                                        baseTab.mAct.mActivity).getSendSMSNumber(), context) {

                                    @Override
                                    public void onAfterHandler(String result, String reason) {
                                        // Resumes polling at once with the request and listener
                                        // mHandler already holds, so the same encrypted password
                                        // is resubmitted.
                                        mHandler.sendEmptyMessage(1);
                                    }
                                };
                                sendSMSHandler.handler();
                            }
                        });
                        ResourceHelper.setContext(baseTab.mAct.mActivity);
                        dlg.setCancelButton(ResourceHelper.getString("pay_sms_cancel_50"), new DialogButtonListener() {

                            @Override
                            public void onDlgClick(View v) {
                                // Cancelling clears the password field, closes the progress dialog
                                // and leaves the page.
                                pay_pwd.setText("");
                                dismissPD();
                                baseTab.dispatchOnBack();
                            }
                        }).show();
                        // Return skips the delayed poll below while the dialog is up.
                        return;
                    }

                    // After fewer than four 113 answers, the same request is sent again after 3000
                    // ms, with the progress dialog still showing.
                    mHandler.sendEmptyMessageDelayed(1, SLEEPTIMES);
                } else {
                    // Any other code ends polling with a failure toast and resets the counter.
                    dismissPD();
                    sendCount = 0;
                    ResourceHelper.setContext(baseTab.mAct.mActivity);
                    Toast.makeText(baseTab.mAct.mActivity, ResourceHelper.getString("pay_account_pwd_modify_fail"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Request and listener must be stored before the message is posted, because handleMessage
        // reads them from the handler.
        mHandler.setRequest(req);
        mHandler.setListener(listener);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Each poll goes through RequestService.loopRequest, which is passed the tab's activity
     * holder.
     */
    final void loopUserUpdate(UserInfoRequest request, ProgressDialogTask listener) {
        RequestService.getInstance().loopRequest(baseTab.mAct, request, listener);
    }

    /**
     * Only message 1 is handled; it casts the stored request to UserInfoRequest, so only that
     * request type may be set here.
     */
    RequestHandler mHandler = new RequestHandler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                loopUserUpdate((UserInfoRequest) request, listener);
                break;
            }
        }
    };

    @Override
    public void initRefresh() {

    }

}
