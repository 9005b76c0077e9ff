/*
 * Logs a video's width, height and duration in milliseconds, read with MediaMetadataRetriever, or
 * a one-line note when the source can't be read.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

public class VideoInfoUtils {

    public static void printVideoInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws a RuntimeException for a path it can't open, and the catch
            // below turns that into a log line.
            retriever.setDataSource(path);
            Log.d("VideoInfoUtils", path + " " + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    + "x" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    + " " + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + " ms");
        } catch (RuntimeException e) {
            Log.d("VideoInfoUtils", path + " unreadable: " + e.getMessage());
        } finally {
            // release runs on every path, and its own failure is ignored so it can't hide the
            // result already logged.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
