/*
 * Thin wrappers over android.util.Log that all check the shared static isDebug flag first, so
 * setting it to false silences every method at once. debug joins its arguments into one line, and
 * debugRequest and debugResponse prefix them with a label.
 */
package com.pet.cnn.util.logs;

import android.util.Log;

/**
 * 日志：isDebug 为 false 时不输出
 */
public class PetLogs {

    private static final String TAG = "PetLogs";
    public static boolean isDebug = true;

    public static void s(String msg) {
        if (isDebug) {
            // String.valueOf turns a null msg into the text "null" before it reaches Log.
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void s(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * 各参数以空格连接后输出
     */
    public static void debug(Object... msg) {
        if (isDebug) {
            StringBuilder builder = new StringBuilder();
            for (Object o : msg) {
                // The separator depends on what is already built, so an empty first argument gets
                // no space after it: debug("request:", "x") gives "request: x", while debug("",
                // "a") gives "a".
                builder.append(builder.length() == 0 ? "" : " ").append(o);
            }
            Log.d(TAG, builder.toString());
        }
    }

    public static void debugRequest(String msg) {
        debug("request:", msg);
    }

    public static void debugResponse(String msg) {
        debug("response:", msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
