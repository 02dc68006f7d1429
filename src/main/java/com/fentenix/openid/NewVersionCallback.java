/*
 * Turns a version check result into an update prompt. When a version record comes back, the
 * message depends on whether the update is mandatory (getIfMust() equal to 1) and, off Wi-Fi,
 * whether getApkSize() exceeds 1. The chosen text is stored on the owner and shown through
 * UpdateManager's notice dialog. Every path dismisses the progress dialog, including a failed
 * check and a null record.
 */
package com.fentenix.openid;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fentenix.pay.api.android.statistics.AppVersionInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceUtils;

    class NewVersionCallback implements VersionCallback {
        final IpayAccountApi owner;
        final Activity activity;
        final ProgressDialog progress;

        NewVersionCallback(IpayAccountApi ipayAccountApi, Activity activity,
                             ProgressDialog progressDialog) {
            owner = ipayAccountApi;
            this.activity = activity;
            this.progress = progressDialog;
        }

        @Override
        public void onCallBack(int rCode, AppVersionInfo appVersionInfo) {
            if (rCode == RETCODE_SUCCESS) {
                if (appVersionInfo != null) {
                    if (appVersionInfo.getIfMust() == 1) {
                        // The network type must equal the exact string "wifi"; any other value
                        // counts as non-Wi-Fi. For example, a mandatory update of size 3 on
                        // another network gets the extra question about continuing the download,
                        // while size 1 or a "wifi" network gets only the short text.
                        if (!DeviceUtils.getNetworkType(this.activity).equals("wifi")) {
                            if (appVersionInfo.getApkSize() > 1) {
                                owner.updateMessage =
                                        "当前版本过低，需更新后才能继续使用！"
                                                + "当前下载文件大于1M，检测当前网络为非wifi，是否继续下载？";
                            } else {
                                owner.updateMessage = "当前版本过低，需更新后才能继续使用！";
                            }
                        } else {
                            owner.updateMessage = "当前版本过低，需更新后才能继续使用！";
                        }
                    } else {
                        // Optional updates follow the same network and size rule, with
                        // recommendation text instead of the mandatory notice.
                        if (!DeviceUtils.getNetworkType(this.activity).equals("wifi")) {
                            if (appVersionInfo.getApkSize() > 1) {
                                owner.updateMessage =
                                        "检测到新版本，建议更新后再使用。" + "当前下载文件大于1M，检测当前网络为非wifi，是否继续下载？";
                            } else {
                                owner.updateMessage = "检测到新版本，建议更新后再使用。";
                            }
                        } else {
                            owner.updateMessage = "检测到新版本，建议更新后再使用。";
                        }
                    }
                    progress.dismiss();
                    UpdateManager manager = new UpdateManager(activity);
                    // The message is read back from the owner, so the notice shows the text chosen
                    // by the branches above.
                    manager.showNoticeDialog(owner.updateMessage, activity,
                            appVersionInfo);
                    progress.dismiss();
                } else {
                    // A successful check that returns no version record only closes the progress
                    // dialog, with no prompt.
                    progress.dismiss();
                }
            } else {
                progress.dismiss();
            }
        }
    }
