/*
 * Response subclass with no body fields of its own; it only keeps the ErrorClickListener that
 * created it.
 */
package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.response.BaseResponse;

final class WrappedResponse extends BaseResponse {
    final ErrorClickListener parent;
    WrappedResponse(ErrorClickListener parent) {
        this.parent = parent;
    }
}
