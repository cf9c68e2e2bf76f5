/*
 * Stand-in for the Douyin open SDK's response base (com.bytedance.sdk.open.aweme.common.model.BaseResp): 0 is
 * success.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;

    /** 2 authorization, 4 share */
    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
