/*
 * Stand-in for Kuaishou's ad-attribution TurboHelper (com.kwai.monitor.payload), a vendor AAR. The library reads a
 * channel id that the packaging tool writes into the APK's signing block; builds here write none, so there is no
 * channel to read and ChannelUtils falls back to the manifest's UMENG_CHANNEL.
 */
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
