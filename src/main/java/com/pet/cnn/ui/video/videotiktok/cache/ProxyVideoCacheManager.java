/*
 * Names the single folder under the app's cache directory that PreloadManager downloads into, and
 * empties it on request.
 */
package com.pet.cnn.ui.video.videotiktok.cache;

import android.content.Context;

import java.io.File;

/**
 * Where preloaded videos are kept: one file per address under the app's cache folder.
 */
public class ProxyVideoCacheManager {

    static File getCacheDir(Context context) {
        // Inside getCacheDir, so DataCleanUtils.cleanCache wipes it as well.
        return new File(context.getCacheDir(), "video-cache");
    }

    /**
     * Deletes every cached video.
     */
    public static void clearAllCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        // listFiles returns null when the folder has never been created. Only files directly
        // inside it are deleted, .part files included.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
