/*
 * Both checks judge success only by a non-zero uid: a null response or uid 0 means failure,
 * whatever error code the response carries.
 */
package com.fentenix.openid.http;

import com.fentenix.openid.http.protocol.resp.BaseResponse;
import com.fentenix.openid.http.protocol.resp.BindBaseResp;

public class ReturnUtils {
	public static boolean isBindSuccess(BindBaseResp response) {

		if (response == null) {
			return false;
		}
		long uid = response.getUid();
		if (uid != 0) {
			return true;
		}
		return false;
	}

	public static boolean isReturnSuccess(BaseResponse response) {

		if (response == null) {
			return false;
		}
		long uid = response.getUid();
		if (uid != 0) {
			return true;
		}
		return false;
	}
}
