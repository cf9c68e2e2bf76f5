/* Stand-in for the Kuaishou open SDK's API interface (com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI). */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;

import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit;

public interface IKwaiOpenAPI {
    String getOpenAPISessionId();

    boolean sendReq(SingleVideoEdit.Req req, Activity activity);

    void removeKwaiAPIEventListerer();
}
