/* Stand-in for the Kuaishou open SDK's response (com.kwai.opensdk.sdk.model.base.BaseResp); the app only logs it. */
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public final String transaction;
    public final int errorCode;

    public BaseResp(String transaction, int errorCode) {
        this.transaction = transaction;
        this.errorCode = errorCode;
    }
}
