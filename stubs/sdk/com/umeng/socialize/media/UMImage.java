/* Stand-in for Umeng's share image (com.umeng.socialize.media.UMImage): a drawable resource or an image URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
