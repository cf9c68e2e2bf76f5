/*
 * Measures and deletes app cache and data folders. getTotalCacheSize walks four media and download
 * folders from FileUtils recursively, sums their sizes and formats the total with a binary unit.
 * cleanApplicationData deletes those same four folders, and clearAllCache empties the internal
 * cache directory and, while storage is mounted, the external one. Every deletion goes through
 * deleteDir, which removes the children depth-first before the folder itself.
 */
package com.galrovex.hwkj.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.math.BigDecimal

/**
 * 清除缓存
 */
object CleanCacheUtil {

    //获取缓存大小
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = 0L
        cacheSize += getFolderSize(FileUtils.getInstance().getTtVideoCache())
        cacheSize += getFolderSize(FileUtils.getInstance().getCacheVideoDir())
        cacheSize += getFolderSize(FileUtils.getInstance().getCacheMusicDir())
        cacheSize += getFolderSize(FileUtils.getInstance().getCacheDownLoderDir())

        // Example: a total of 3,145,728 bytes is 3072 KB, which is 3 MB, so the result is
        // "3.00MB".
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除应用缓存 --> /data/data/com.xxx.xxx/cache
     *            --> 外部cache目录
     * @param context
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        // The external cache is touched only while external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 清除,删除在data/data/com.xxx.xxx/cache中的文件内容
     * @param context
     */
    private fun cleanInternalCache(context: Context) {
        Log.e("DataCleanManager", "cleanInternalCache")
        deleteDir(context.cacheDir)
    }

    /**
     * 清除,删除在data/data/com.xxx.xxx/databases下的文件内容
     * @param context
     */
    private fun cleanDatabases(context: Context) {
        Log.e("DataCleanManager", "cleanDatabases")
        // Builds the databases path from a fixed /data/data prefix and the package name, not from
        // a Context directory getter.
        deleteDir(File("/data/data/" + context.packageName + "/databases"))
    }

    /**
     * 说明 ：清除本应用SharedPreference
     * (/data/data/包名/shared_prefs目录)下内容
     *
     * @param context
     */
    private fun cleanSharedPreference(context: Context) {
        Log.e("DataCleanManager", "cleanSharedPreference")
        deleteDir(File("/data/data/" + context.packageName + "/shared_prefs"))
    }

    /**
     * 按名字清除本应用数据库
     * @param context
     * @param dbName
     */
    fun cleanDatabaseByName(context: Context, dbName: String?) {
        // Deletes through Context by name, and the boolean result is discarded.
        context.deleteDatabase(dbName)
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     * @param context
     */
    private fun cleanFiles(context: Context) {
        Log.e("DataCleanManager", "cleanFiles")
        deleteDir(context.filesDir)
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     * @param context
     */
    private fun cleanExternalCache(context: Context) {
        Log.e("DataCleanManager", "cleanExternalCache")
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 清除自定义路径下文件,使用需小心,请不要误删
     * @param filePath
     */
    private fun cleanCustomCache(filePath: String) {
        deleteDir(File(filePath))
    }

    /**
     * 清除应用数据
     */
    fun cleanApplicationData(){
         // These are the same four folders that getTotalCacheSize measures, so the size it reports
         // covers what this call removes.
         FileUtils.getInstance().getTtVideoCache().absolutePath.let { cleanCustomCache(it) }
         FileUtils.getInstance().getCacheVideoDir().absolutePath.let { cleanCustomCache(it) }
         FileUtils.getInstance().getCacheMusicDir().absolutePath.let { cleanCustomCache(it) }
         FileUtils.getInstance().getCacheDownLoderDir().absolutePath.let { cleanCustomCache(it) }
         FileUtils.getInstance().createFile()
    }


    /**
     * 删除方法 递归删除文件夹及其下所有文件，传入的是文件时直接删除
     * @param dir
     * @return
     */
    private fun deleteDir(dir: File?): Boolean {
        // A plain file skips this branch, and the final line deletes it directly.
        if (dir != null && dir.isDirectory) {
            var success = false
            try {
                // Children go first because File.delete fails on a directory that still has
                // entries.
                val children = dir.list()!!
                for (i in children.indices) {
                    success = deleteDir(File(dir, children[i])) //递归删除每一个文件
                    // The first failed child stops the walk at once, which leaves this folder and
                    // its remaining children in place.
                    if (!success) {
                        return false
                    }
                }
            } catch (e: Exception) {
                // After an exception the method still goes on to delete the folder, and that
                // delete fails if children remain.
                e.printStackTrace()
            }

        }
        // 目录此时为空，可以删除
        return dir?.delete() ?: true
    }

    //获取文件大小
    @Throws(Exception::class)
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // listFiles gives null for a plain file or a missing path. The exception this causes
            // is caught, and the sum reached so far is returned, so such input yields 0.
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                size = if (fileList[i].isDirectory) {
                    size + getFolderSize(fileList[i])
                } else {
                    size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     * @param size
     * @return
     */
    private fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit in which the value is at least 1.
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            // Below 1024 bytes the raw double is printed, so 500 bytes gives "500.0B".
            return size.toString() + "B"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Example: 1536 bytes is 1.5 KB, which is rounded half-up to two places as "1.50KB".
            return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        // Anything of 1024 GB or more is shown in TB, with no larger unit after it.
        return (BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB")
    }
}
