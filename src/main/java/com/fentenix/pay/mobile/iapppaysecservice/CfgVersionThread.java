/*
 * Fetches the server configuration on its own thread after BegSessionCallback sees a different
 * config version. It first records the server's version on StartTask. It then sends a
 * ConfigRequest carrying that version, and ConfigTaskListener handles the reply.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.iapppaysecservice.service.RequestService;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.protocol.request.ConfigRequest;
import com.fentenix.pay.mobile.response.BegSessionResponse;

final class CfgVersionThread extends Thread {
    final BegSessionResponse response;
    final StartTask outer;

    CfgVersionThread(StartTask outer, BegSessionResponse begSessionResponse) {
        this.outer = outer;
        this.response = begSessionResponse;
    }

    @Override
    public final void run() {
        // Overwrites the locally read version with the server's, so the request below carries the
        // server's value.
        this.outer.cfgVersion = this.response.getCfgVersion();
        Logger.trace("StartTask", "getConfig()", "getConfig start");
        //--getConfig
        ConfigRequest request = new ConfigRequest();
        request.setCfgVersion(this.outer.cfgVersion);
        RequestService.getInstance().sendRequest(this.outer.activity,
                request, new ConfigTaskListener(this.outer));
    }
}
