/* Stand-in for the Kuaishou open SDK's response listener (com.kwai.opensdk.sdk.openapi); the app passes a lambda. */
package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.BaseResp;

public interface IKwaiAPIEventListener {
    void onRespResult(BaseResp resp);
}
