/*
 * Holds a reply body with the signature taken from its Body-Sign header and checks that the two
 * match.
 */
package com.fentenix.mpay.protocol;

import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

public final class SignedPayload {
	private String body;
	private String sign;
	private int status;

	public SignedPayload(String body) {
		this.body = body;
	}

	public SignedPayload(String digest, String body) {
		this.sign = digest;
		this.body = body;
	}

	public final String getBody() {
		return body;
	}

	/**
	 * 32768 equals 0x8000, the command id that HttpTransport treats as an error reply.
	 */
	public final void markErrorPacket() {
		status = 32768;
	}

	public final boolean verify() {
		if (32768 == status) {
			return false;
		}

		try {
			UpdateResponse response = new UpdateResponse();
			response.parse(body);
			// The key is the reply's own seq plus one, mirroring how RequestSender signs the
			// request. The decrypted sign must equal the digest of the body exactly, and any
			// exception gives false.
			int i = response.seq + 1;
			String digest = DesProxy.decrypt(sign,i);
			String realDigest = DesProxy.digest(body);
			if (TextUtils.isEmpty(realDigest) || !realDigest.equals(digest)) {
				return false;
			}
			return true;
		} catch (Exception e) {
			Logger.log(e.toString(), e.toString());
		}
		return false;
	}
}
