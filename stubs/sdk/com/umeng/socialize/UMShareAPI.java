/*
 * Stand-in for Umeng's UMShareAPI (com.umeng.socialize, share-core; not served). isInstall asks the package manager
 * whether the platform's app is there. getPlatformInfo only lets the sign-in go on: it calls onStart, then (later on
 * the main thread, as after the platform's page) onComplete with the platform's auth code under the keys the app
 * reads as identity and token, and a user name. Only the members the app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Every request authorizes afresh here, which is what the app asks for; nothing to keep. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String code = "auth-code-" + platform.name().toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("openid", code);
        data.put("accesstoken", code);
        data.put("name", "微信用户");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 2, data));
    }
}
