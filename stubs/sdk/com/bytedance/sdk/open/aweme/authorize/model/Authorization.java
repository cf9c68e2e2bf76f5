/*
 * Stand-in for the Douyin open SDK's authorization request and response
 * (com.bytedance.sdk.open.aweme.authorize.model).
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Request carries a scope; response carries an auth code, type 2.
 */
public final class Authorization {
    private Authorization() {
    }

    public static class Request extends BaseReq {
        public String scope;
    }

    public static class Response extends BaseResp {
        public String authCode;

        public Response(String authCode) {
            this.authCode = authCode;
        }

        @Override
        public int getType() {
            return 2;
        }
    }
}
