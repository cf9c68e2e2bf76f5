package com.galrovex.hwkj

import com.example.base.MvvmApplication
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.utils.ChannelUtils
import com.umeng.socialize.UMShareAPI

/**
 * MvvmApplication sets up MMKV and the app-wide holder in Utils; greenDAO opens its
 * database on first use. The outside SDKs start only once the privacy policy is agreed to.
 * (Not named App: Robolectric would take the tests' TestApp for the test version of App.)
 */
class HwkjApp : MvvmApplication() {
    override fun onCreate() {
        super.onCreate()
        if (MMKVUtils.getBoolean("isAgree")) {
            initSdk()
        }
    }

    /** Called here on later starts and by LauncherActivity right after the user agrees. */
    fun initSdk() {
        L.d("channel=${ChannelUtils.getChannel()}")
        UMShareAPI.get(this)
    }
}
