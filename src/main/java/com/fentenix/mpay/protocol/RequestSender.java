/*
 * Sends a ClientInfoRequest to the dyproxy path and returns the parsed UpdateResponse only when
 * the reply's signature checks out. send stamps the message with the next id from nextSeq.
 * doRequest then serializes it, signs it into a Body-Sign header, sends it through a new
 * HttpTransport, and parses and verifies the reply. Every failure yields null.
 */
package com.fentenix.mpay.protocol;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestSender {
    private static RequestSender instance;
    private static AtomicInteger msgId_seq = new AtomicInteger(1);
    
    public static synchronized RequestSender getInstance() {
        return instance;
    }

    public static UpdateResponse send(ClientInfoRequest request) {
        request.setMsgId(nextSeq());
        String url = "dyproxy";
        return doRequest(url, request);
    }

    private static UpdateResponse doRequest(String url, BaseMessage message) {
        try {
        	HttpTransport httpTransport = new HttpTransport();
            String jsonString = message.toJsonString();
            Logger.log("req="+jsonString,null);
            Hashtable extHeader = new Hashtable();
            
            String key = DesProxy.digest(jsonString);
            if (TextUtils.isEmpty(key)) {
            	key = "";
            }
            // The message must be a ClientInfoRequest, or the cast throws and null is returned.
            // Its seq plus one keys the encryption of the digest, so seq 0 uses 1.
            int seq = ((ClientInfoRequest)message).seq + 1;
            key = DesProxy.encrypt(key, seq);
            extHeader.put("Body-Sign", key);

            SignedPayload signedPayload = httpTransport.send(url, jsonString, extHeader);

            if (signedPayload != null) {
                String data = signedPayload.getBody();
                Logger.log("resp="+data,null);
                UpdateResponse response = new UpdateResponse();
            	response.parse(data);
            	
                // The reply is parsed first and dropped when verify fails, including for an error
                // packet.
                return signedPayload.verify() ? response : null;
            } else {
            	Logger.log("no response!!",null);
            	return null;
            }
        } catch (Exception e) {
			Logger.log(e.toString(),e.toString());
        }
        return null;
    }

    static {
        instance = new RequestSender();
    }

    /**
     * Returns ids from 1 to 10000. After 10000 is handed out the counter holds 10001, which the
     * next call resets to 1. The method is synchronized so the check and the increment act as one
     * step.
     */
    private static synchronized int nextSeq() {
        if (msgId_seq.get() > 10000 
        		|| msgId_seq.get() <= 0) {
            msgId_seq.set(1);
        }
        return msgId_seq.getAndIncrement();
    }
}
