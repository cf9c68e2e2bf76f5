/*
 * Stand-in for the Kuaishou login SDK's entry point (com.kwai.auth.KwaiAuthAPI; kwai-opensdk-withauth, not served).
 * It only lets the sign-in go on: every request succeeds, later on the main thread (as after Kuaishou's page), with
 * the auth code "auth-code-kwai".
 */
package com.kwai.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();

    private KwaiAuthAPI() {
    }

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    public void sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new InternalResponse("auth-code-kwai")));
    }
}
