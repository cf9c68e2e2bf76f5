/*
 * Resolves the app's distribution channel once and caches it in MMKV under "app_channel".
 * getChannel returns the cached value and fills it on first use from getChannelBy. getChannelBy
 * asks four APK channel readers in a fixed order, then falls back to the manifest's UMENG_CHANNEL
 * meta-data, and stores the first non-empty answer.
 */
package com.galrovex.hwkj.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.example.base.utils.MMKVUtils
import com.example.base.utils.Utils
import com.kwai.monitor.payload.TurboHelper
import com.meituan.android.walle.WalleChannelReader
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ChannelUtils {
    fun getChannel(): String {
        // The lookup runs only while the cache is empty, so later calls skip reading the APK.
        if (TextUtils.isEmpty(MMKVUtils.getString("app_channel"))) {
            MMKVUtils.put("app_channel", getChannelBy())
        }
        return MMKVUtils.getString("app_channel")+""
    }
    /**
     * The order decides the result: if more than one reader finds a channel, the earliest one in
     * this list is kept.
     */
    fun getChannelBy(): String? {
        val humeChannel = HumeSDK.getChannel(Utils.getApp())
        if (!TextUtils.isEmpty(humeChannel)) {
            MMKVUtils.put("app_channel", humeChannel)
            return humeChannel
        }
        val turboChannel = TurboHelper.getChannel(Utils.getApp())
        if (!TextUtils.isEmpty(turboChannel)) {
            MMKVUtils.put("app_channel", turboChannel)
            return turboChannel
        }
        val vasDollyChannel = ChannelReaderUtil.getChannel(Utils.getApp())
        if (!TextUtils.isEmpty(vasDollyChannel)) {
            MMKVUtils.put("app_channel", vasDollyChannel)
            return vasDollyChannel
        }
        val walleChannel = WalleChannelReader.getChannel(Utils.getApp())
        if (!TextUtils.isEmpty(walleChannel)) {
            MMKVUtils.put("app_channel", walleChannel)
            return walleChannel
        }
        // Reached only when all four readers return empty.
        return getChannel(Utils.getApp())
    }

    /**
     * 获取渠道名称
     * @param context 上下文参数
     * @return String 渠道名称
     */
    private fun getChannel(context: Context): String? {
        var channel: String? = null
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // metaData can be null when the manifest declares none; the resulting exception is
            // caught and null is returned.
            channel = appInfo.metaData.getString("UMENG_CHANNEL")
            if (!TextUtils.isEmpty(channel)) return channel
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
