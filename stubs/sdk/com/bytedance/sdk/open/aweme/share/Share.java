/*
 * Stand-in for the Douyin open SDK's share request and response (com.bytedance.sdk.open.aweme.share.Share). Response
 * error codes: 0 ok, -1 unknown, -2 cancelled, -3 failed, -4 no permission, -5 file parse error.
 */
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public final class Share {
    private Share() {
    }

    public static class Request extends BaseReq {
        public boolean newShare;
        public ShareParam shareParam;
        public MediaContent mMediaContent;
    }

    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return 4;
        }
    }
}
