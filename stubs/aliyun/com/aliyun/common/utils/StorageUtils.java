/*
 * Stand-in for the short-video SDK's storage helper (com.aliyun.common.utils).
 */
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * The app's external cache folder, or its internal one when there is no external storage.
     */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
