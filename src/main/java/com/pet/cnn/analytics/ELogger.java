package com.pet.cnn.analytics;

import android.util.Log;

/**
 * 埋点日志
 */
public class ELogger {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logWrite(String tag, String msg) {
        Log.d(tag, msg);
    }
}
