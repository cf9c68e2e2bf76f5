/* Stand-in for the Douyin open SDK's share content holder (com.bytedance.sdk.open.aweme.base.MediaContent). */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public VideoObject mMediaObject;
}
