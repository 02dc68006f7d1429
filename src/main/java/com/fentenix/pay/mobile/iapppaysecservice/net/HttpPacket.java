/*
 * Holds a server response body and its Body-Sign signature, and checks that signature according to
 * the type set by setType. Some types pass without a check. Others compare a digest of the content
 * with a DES-decrypted signature, or with a digest of the content wrapped in the key.
 */
package com.fentenix.pay.mobile.iapppaysecservice.net;

import android.net.ParseException;
import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.response.JsonPacket;

import org.json.JSONException;

public final class HttpPacket {
	private String signature;
	private String content;
	private int type = 0;

	public HttpPacket(String content) {
		this.content = content;
	}

	/**
	 * Appends a space unless the signature already ends with one; a null signature throws
	 * NullPointerException here.
	 */
	public HttpPacket(String signature, String content) {
		if (signature.endsWith(" "))
			this.signature = signature;
		else {
			this.signature = (signature + " ");
		}
		this.content = content;
	}

	public final String getContent() {
		return this.content;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final boolean checkBodySign(String key) {
		boolean result = false;
		// Types 33041, 33793 and 33794 are accepted without any check, and the key argument is
		// used only by the final branch.
		if (33041 == this.type) {
			result = true;
		} else {
			String expected;
			if ((33793 == this.type) || (33794 == this.type)) {
				result = true;
			} else {
				if (32769 == this.type) {
					// Decrypts the signature with the configured DES key and IV, then compares the
					// result with the digest of the content.
					String digest = DesProxy.digest(this.content);
					
					expected = DesProxy.decrypt(this.signature, ConfigManager.getInstance().getDesKey(),
							ConfigManager.getInstance().getDesIv());
					if (digest.equals(expected)) {
						result = true;
					}else{
						result = false;
					}
				} else if (33537 == this.type) {
					JsonPacket jsonPacket = new JsonPacket();
					try {
						// The content must parse as JSON because its keyIndex selects the
						// decryption key; a parse failure returns false.
						jsonPacket.parse(this.content);
						int keyIndex = jsonPacket.keyIndex;
						expected = DesProxy.decryptWithIndex(this.signature, keyIndex);
						String digest = DesProxy.digest(this.content);
						if (!TextUtils.isEmpty(digest)) {
							if (digest
									.equals(expected)) {
								result = true;
							} else {
								result = false;
							}
						} else {
							result = false;
						}
					} catch (ParseException e) {
						Logger.log("HttpPkg", "checkBodySign() ParseException",
								e.toString());
						result = false;
					} catch (JSONException e) {
						Logger.log("HttpPkg", "checkBodySign() JSONException",
								e.toString());
						result = false;
					}
				} else {
					// The key wraps the content on both sides before hashing.
					String digest = DesProxy
							.digest(key + this.content + key);

					// Trims the trailing space that the two-argument constructor guarantees before
					// comparing.
					if (digest.equals(this.signature.trim())) {
						result = true;
					} else {
						result = false;
					}
				}
			}
		}
		return result;
	}
}
