/*
 * Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly:helper), not served. The library reads a channel
 * id that the packaging tool writes into the APK's signing block; builds here write none, so there is no channel to
 * read and ChannelUtils falls back to the manifest's UMENG_CHANNEL.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
