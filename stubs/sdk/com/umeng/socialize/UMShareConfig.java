/* Stand-in for Umeng's UMShareConfig (com.umeng.socialize); the stand-in always authorizes, so nothing is kept. */
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
