/*
 * Stand-in for the Kuaishou open SDK's single-video-edit share request (com.kwai.opensdk.sdk.model.postshare);
 * the stand-in KwaiOpenAPI posts to no platform, so the platform list is not kept.
 */
package com.kwai.opensdk.sdk.model.postshare;

public final class SingleVideoEdit {
    private SingleVideoEdit() {
    }

    public static class Req {
        public String sessionId;
        public String transaction;
        public PostShareMediaInfo mediaInfo;

        public void setPlatformArray(String[] platformArray) {
        }
    }
}
