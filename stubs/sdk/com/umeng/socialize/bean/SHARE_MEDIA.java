/* Stand-in for Umeng's platform enum (com.umeng.socialize.bean.SHARE_MEDIA); only the platform the app uses. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    /** The platform app's package, for UMShareAPI.isInstall. */
    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
