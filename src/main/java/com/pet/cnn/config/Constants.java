/*
 * Gives the folders where media and cache files go. It prefers the app's external storage and
 * falls back to internal storage when that is unavailable.
 */
package com.pet.cnn.config;

import android.content.Context;

import java.io.File;

public class Constants {

    /**
     * Where photos, composed videos and downloaded music are written.
     */
    public static class SDCardConstants {

        /**
         * The app's own media folder, ending with a separator.
         */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir("media");
            // getExternalFilesDir returns null when shared storage isn't available, which is why
            // the internal fallback is needed.
            if (dir == null) {
                dir = new File(context.getFilesDir(), "media");
            }
            // Creates the folder only if it is missing; on later calls it already exists and
            // nothing changes.
            dir.mkdirs();
            // The trailing separator lets callers append a file name directly; getCacheDir below
            // returns its path without one.
            return dir.getAbsolutePath() + File.separator;
        }

        public static String getCacheDir(Context context) {
            File dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
            dir.mkdirs();
            return dir.getAbsolutePath();
        }
    }
}
