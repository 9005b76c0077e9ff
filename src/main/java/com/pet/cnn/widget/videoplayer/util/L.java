/*
 * Sends the player's debug and error messages to the Android log under one fixed tag, so they can
 * be filtered together.
 */
package com.pet.cnn.widget.videoplayer.util;

import android.util.Log;

/**
 * Log of the video player.
 */
public class L {

    private static final String TAG = "VideoPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
