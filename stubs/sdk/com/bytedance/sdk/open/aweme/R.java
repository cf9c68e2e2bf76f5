/*
 * Stand-in for the Douyin open SDK's resource class (com.bytedance.sdk.open.aweme.R). DialogVipPayBinding looks up
 * its title view through it; in a merged APK the id is the app's R.id.tv_title, so it holds that pinned value.
 */
package com.bytedance.sdk.open.aweme;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int tv_title = 0x7f080488;

        private id() {
        }
    }
}
