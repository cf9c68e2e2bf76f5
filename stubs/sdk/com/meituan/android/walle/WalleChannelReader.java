/*
 * Stand-in for Walle's WalleChannelReader (com.meituan.android.walle:library), not served. The library reads a
 * channel id that the packaging tool writes into the APK's signing block; builds here write none, so there is no
 * channel to read and ChannelUtils falls back to the manifest's UMENG_CHANNEL.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
