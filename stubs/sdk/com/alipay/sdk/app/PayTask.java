/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask, com.alipay.sdk:alipaysdk-android). The served SDK
 * does not run here: it needs the platform's Apache HTTP library, which Robolectric's Android lacks, and Alipay's
 * servers or app. Billing answers unpaid: whatever the order, the user leaves the payment without paying
 * (resultStatus "6001"). Only the member PayUtils calls.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the order; blocks until the payment ends, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "payV2 " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
