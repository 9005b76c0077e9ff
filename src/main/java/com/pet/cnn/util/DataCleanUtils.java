/*
 * Measures and empties both the internal and the external app cache directories by walking them
 * recursively. That includes the video-cache folder and the compressed images.
 */
package com.pet.cnn.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除
 */
public class DataCleanUtils {

    /**
     * 缓存大小，如 "1.25MB"
     */
    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Locale.US keeps the decimal point a dot. For example, 1310720 bytes gives "1.25MB".
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static void cleanCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // getExternalCacheDir may return null, for example when shared storage is unavailable;
        // that counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before being deleted, so directories are empty when delete is
            // called. The cache roots themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}
