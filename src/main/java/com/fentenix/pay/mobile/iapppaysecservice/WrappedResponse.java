package com.fentenix.pay.mobile.iapppaysecservice;

import com.fentenix.pay.mobile.response.BaseResponse2;

final class WrappedResponse extends BaseResponse2 {
    final ErrorClickListener parent;
    WrappedResponse(ErrorClickListener parent) {
        this.parent = parent;
    }
}
