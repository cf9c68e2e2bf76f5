/*
 * Stand-in for the Kuaishou open SDK's API (com.kwai.opensdk.sdk.openapi.KwaiOpenAPI; not served). It only lets the
 * share go on: sendReq answers the registered listener later on the main thread with a success response (error code
 * 0) for the request's transaction, as after the user posted in Kuaishou.
 */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit;

import java.util.UUID;

public class KwaiOpenAPI implements IKwaiOpenAPI {
    private final String sessionId = UUID.randomUUID().toString();
    private IKwaiAPIEventListener listener;

    public KwaiOpenAPI(Context context) {
    }

    public void setOpenSdkConfig(OpenSdkConfig config) {
    }

    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeKwaiAPIEventListerer() {
        listener = null;
    }

    @Override
    public String getOpenAPISessionId() {
        return sessionId;
    }

    @Override
    public boolean sendReq(SingleVideoEdit.Req req, Activity activity) {
        BaseResp resp = new BaseResp(req.transaction, 0);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRespResult(resp);
        });
        return true;
    }
}
