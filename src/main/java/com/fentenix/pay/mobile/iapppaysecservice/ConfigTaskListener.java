package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.iapppaysecservice.listener.ProgressListener;
import com.fentenix.pay.mobile.model.ConfigParam;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.ConfigResponse;

/**
 * 配置应答: 保存下发的参数和配置版本
 */
final class ConfigTaskListener implements ProgressListener {
    final StartTask outer;

    ConfigTaskListener(StartTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(BaseResponse response) {
        if (response.getRetCode() == 0) {
            for (ConfigParam param : ((ConfigResponse) response).params) {
                this.outer.configStore.putString(param.paramName, param.paramValue);
            }
            this.outer.configStore.putString("CfgVersion", this.outer.cfgVersion);
        }
    }
}
