/*
 * Stand-in for Ocean Engine's HumeSDK channel reader (com.bytedance.hume.readapk), a vendor AAR. The library reads a
 * channel id that the packaging tool writes into the APK's signing block; builds here write none, so there is no
 * channel to read and ChannelUtils falls back to the manifest's UMENG_CHANNEL.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
