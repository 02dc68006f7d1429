/*
 * Handles the reply to the session-start request that StartTask.beginSession sends. A failed reply
 * shows a dialog that cannot be dismissed, and ErrorClickListener handles its button. A successful
 * reply may first offer an update. Otherwise, on the first-init path, it stores the user and token
 * ids on StartTask and the activity, refreshes the local fee and config state, and sends a silent
 * register or an auth request. On any other path it passes the reply straight to the listener.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import android.text.TextUtils;
import android.util.Log;

import com.fentenix.pay.analytics.EventTracker;
import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.ui.ConfirmDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.AuthRequest;
import com.fentenix.pay.mobile.protocol.request.UserTypeRequest;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.BegSessionResponse;

final class BegSessionCallback implements ProgressListener {
    final StartTask outer;
    /**
     * Holds StartTask's isFirstInit flag. When true, a successful reply drives registration or
     * auth here; when false, the reply goes straight to the listener.
     */
    final boolean fromLocalCache;
    final StartTask.BegSessionListener listener;
    /**
     * Set once an update offer is skipped, so the recursive onPostExecute call below takes the
     * normal session path instead of meeting the same update address again.
     */
    boolean updateDeclined;

    BegSessionCallback(StartTask outer, boolean fromLocalCache, StartTask.BegSessionListener listener) {
        this.outer = outer;
        this.fromLocalCache = fromLocalCache;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {

    }

    @Override
    public final void onPostExecute(BaseResponse response) {
        // A reply counts as failed when it is null, has a nonzero return code, or carries a null
        // or empty token id.
        if (response == null || response.getRetCode() != 0 || response.getTokenId() == null || "".equals(response.getTokenId())) {
            String retCode;
            if (response != null)
                retCode = response.getRetCode()+"";
            else
                retCode = "error";
            // Logs event 1103 with the return code, or with the word error when no reply came at
            // all.
            EventTracker.getInstance(this.outer.activity.mActivity).onEvent(1103, "beginsession#" + retCode);
            if (response == null) // 无应答(网络失败): 提示网络错误
                response = new BaseResponse();

            // A server-supplied message is kept. Only an empty one is replaced by the local
            // network-error string.
            if (TextUtils.isEmpty(response.errorMessage)) {
                ResourceHelper.init(this.outer.activity.mActivity);
                response.errorMessage = ResourceHelper.getString("pay_network_unconnent");
            }
            // ErrorClickListener decides whether to run init again or to report failure to the
            // listener.
            new MessageDialogBuilder(this.outer.activity.mActivity).setMessage(
                    response.errorMessage).setNotCancelable().setOnSureListener(
                    new ErrorClickListener(this, response)).show();
        } else {
            Logger.trace("StartTask", "begSession()", "begSession success");
            BegSessionResponse begSessionResponse = (BegSessionResponse) response;
            try {
                // The value from getUserName is used as the APK download address handed to
                // UpdateClickListener. A non-empty value means an update is on offer.
                String updateUrl = begSessionResponse.getUserName();
                if (!updateDeclined && updateUrl != null && !"".equals(updateUrl)) {
                    int updateType = begSessionResponse.getUpdateType();
                    // Cases: a service app with update type 0 goes to the outer else branch, which
                    // shows a confirm dialog with a cancel option. Type 1 shows a dialog with a
                    // single button. Any other type, for example a plugin app with type 0, skips
                    // the update.
                    if (updateType != 0 || !this.outer.isServiceApp) {
                        if (updateType == 1) {
                            if(this.outer.isServiceApp){
                                ResourceHelper.init(this.outer.activity.mActivity);
                                ResourceHelper.getString("pay_confirm_update");
                                //---------------服务应用跳转---------------
                                MessageDialogBuilder dialog = new MessageDialogBuilder(
                                        this.outer.activity.mActivity);
                                ResourceHelper.init(this.outer.activity.mActivity);
                                dialog.setMessage(
                                                ResourceHelper.getString("pay_client_update")).setNotCancelable()
                                        .setOnSureListener(
                                                new UpdateClickListener(this.outer,
                                                        updateUrl, this.listener))
                                        .show();
                            }else {
                                // A plugin app with type 1 is told it is outdated. Its button
                                // still continues with this reply through ContinueClickListener.
                                MessageDialogBuilder dialog = new MessageDialogBuilder(this.outer.activity.mActivity);
                                ResourceHelper.init(this.outer.activity.mActivity);
                                dialog.setMessage(ResourceHelper.getString("pay_is_overdue")).setNotCancelable()
                                        .setOnSureListener(
                                                new ContinueClickListener(this,
                                                        begSessionResponse)).show();

                            }
                        } else {
                            // 其他升级类型(如插件应用的可选升级): 不升级, 按正常的会话应答继续
                            this.updateDeclined = true;
                            // Re-enters with the same reply. Because updateDeclined is now true,
                            // this second pass takes the first-init branch or the listener branch.
                            onPostExecute(begSessionResponse);
                        }
                    } else {
                        // Service app with type 0: accepting starts the download. Cancelling
                        // continues with this reply and the first-init flag through
                        // AfterSessionDialogClickListener.
                        ResourceHelper.init(this.outer.activity.mActivity);
                        ResourceHelper.getString("pay_confirm_update");
                        //----------服务应用------------------------
                        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(
                                this.outer.activity.mActivity);
                        ResourceHelper.init(this.outer.activity.mActivity);
                        dialog.setMessage(
                                ResourceHelper.getString("pay_client_update")).setNotCancelable()
                                .setOnSureListener(
                                        new UpdateClickListener(this.outer,
                                                updateUrl, this.listener))
                                .setOnCancelListener(
                                        new AfterSessionDialogClickListener(this.outer,
                                                this.listener, begSessionResponse,
                                                this.fromLocalCache)).show();
                    }
                } else if (this.fromLocalCache) {
                    // The session started, so the failure flag is cleared and the new token id is
                    // published to the activity.
                    this.outer.activity.isFail2Begsession = false;
                    this.outer.userId = begSessionResponse.getUserId();
                    this.outer.tokenId = begSessionResponse.getTokenId();
                    Logger.debug("建立会话成功  userid "
                            + this.outer.userId);
                    this.outer.activity.TOKEN_ID = this.outer.tokenId;
                    String flag = this.outer.feeStore.getString("local_cache_flag", "");
                    // The stored fee flag is compared with the text of its own key. Any other
                    // value, including the empty default, counts as changed and wipes the fee
                    // store.
                    boolean isChange = !"local_cache_flag".equals(flag);
                    Logger.debug("检查本地计费策略是否发生变化  "
                            + isChange);
                    if (isChange) {
                        Logger.debug("清空本地计费策略 ");
                        this.outer.feeStore.clear();
                        this.outer.activity.isValidLocalFeeUserName();
                    }
                    String tempCfgVersion = begSessionResponse.getCfgVersion();
                    // The version defaults to 1.0 when reading the config store throws, and to 0.0
                    // when the store returns null, so the comparison below never sees null.
                    String cfgVersionConfig = "1.0";
                    try {
                        cfgVersionConfig = this.outer.configStore.getConfigString("CfgVersion",
                                "1.0");
                    } catch (Exception e) {
                    }

                    this.outer.cfgVersion = cfgVersionConfig == null ? "0.0"
                            : cfgVersionConfig;
                    // Example: a stored 1.0 and a server 1.1 start a CfgVersionThread. An equal or
                    // empty server version fetches nothing.
                    if ((!this.outer.cfgVersion.equals(tempCfgVersion))
                            && (!TextUtils.isEmpty(tempCfgVersion))) {
                        new CfgVersionThread(this.outer, begSessionResponse)
                                .start();
                    }
                    // With neither an open user name nor a user id, the device is registered
                    // silently and RegisterTaskListener carries on. Otherwise an auth request is
                    // sent to AuthTaskListener.
                    if ((TextUtils.isEmpty(this.outer.activity.mOpenUserName))
                            && (TextUtils.isEmpty(this.outer.userId))) {
                        Logger.debug("静默注册 ");
                        Logger.trace("StartTask",
                                "userRegisterByFenteNix()", "userRegister start");
                        UserTypeRequest request = new UserTypeRequest();
                        request.resetUserType();
                        request.resetParamNum();
                        RequestService.getInstance().sendRequest(this.outer.activity,
                                request, new RegisterTaskListener(this.outer,
                                        this.listener));
                    } else {
                        Logger.trace("StartTask", "userAuth()",
                                "userAuth start");
                        AuthRequest authRequest = new AuthRequest();
                        // Auth type 2 uses the user id just stored. Type 1 uses the activity's
                        // nameUid when one is set.
                        if (TextUtils.isEmpty(this.outer.activity.nameUid)) {
                            authRequest.setAuthType(2);
                            authRequest.setAuthName(this.outer.userId);
                            Logger.debug("静默登录 ");
                        } else {
                            Log.e("---", "用户鉴权使用名：" + this.outer.activity.nameUid);
                            authRequest.setAuthType(1);
                            authRequest.setAuthName(this.outer.activity.nameUid);
                            Logger.debug("用户名登录 ");
                        }
                        RequestService.getInstance().sendRequest(this.outer.activity,
                                authRequest, new AuthTaskListener(this.outer,
                                        this.listener));
                    }
                } else {
                    // Outside first init, the reply goes to the caller's listener without touching
                    // the stored ids or config.
                    this.listener.onAfterBegSession(begSessionResponse);
                }
            } catch (Exception e) {
                // An exception in this success path is only printed, and the listener gets no call
                // for it.
                e.printStackTrace();
            }
        }
    }
}
