/*
 * Stand-in for the Douyin open SDK's API (com.bytedance.sdk.open.douyin.api.DouYinOpenApi). It only lets the code
 * run: authorize and share answer the way Douyin does, by starting the app's <package>.douyinapi.DouYinEntryActivity
 * with the response in its intent (authorize: the auth code "auth-code-douyin"; share: success), and handleIntent
 * reads that response back and hands it to the handler.
 */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinOpenApi {
    private static final String TYPE = "douyin_resp_type";
    private static final String ERROR_CODE = "douyin_resp_error_code";
    private static final String AUTH_CODE = "douyin_resp_auth_code";
    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        return respond(new Intent().putExtra(TYPE, 2).putExtra(ERROR_CODE, 0).putExtra(AUTH_CODE, "auth-code-douyin"));
    }

    public boolean share(Share.Request request) {
        return respond(new Intent().putExtra(TYPE, 4).putExtra(ERROR_CODE, 0));
    }

    private boolean respond(Intent intent) {
        intent.setClassName(activity, activity.getPackageName() + ".douyinapi.DouYinEntryActivity");
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        int type = intent.getIntExtra(TYPE, 0);
        BaseResp resp;
        if (type == 2) resp = new Authorization.Response(intent.getStringExtra(AUTH_CODE));
        else if (type == 4) resp = new Share.Response();
        else {
            handler.onErrorIntent(intent);
            return false;
        }
        resp.errorCode = intent.getIntExtra(ERROR_CODE, -1);
        handler.onResp(resp);
        return true;
    }
}
