package com.galrovex.hwkj.utils;

import com.example.base.utils.Utils;

import java.io.File;

/**
 * The app's cache folders (under the external cache, else the internal one), made on first use and
 * again by createFile after they were cleared.
 */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    public boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    private File dir(String name) {
        File root = Utils.getApp().getExternalCacheDir();
        File dir = new File(root != null ? root : Utils.getApp().getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    public File getCacheDownLoderDir() {
        return dir("download");
    }

    public File getCacheImageDir() {
        return dir("image");
    }

    public File getTtVideoCache() {
        return dir("ttvideo");
    }

    public File getCacheVideoDir() {
        return dir("video");
    }

    public File getCacheMusicDir() {
        return dir("music");
    }

    public void createFile() {
        getCacheDownLoderDir();
        getCacheImageDir();
        getTtVideoCache();
        getCacheVideoDir();
        getCacheMusicDir();
    }
}
