/*
 * Writes a message to a java.util.logging logger named by the tag, at INFO for Log.INFO and at
 * WARNING for every other type; the constructor throws, so the class is never instantiated.
 */
package com.pet.cnn.http.logging;

import android.util.Log;

class LogHelper {

    protected LogHelper() {
        throw new UnsupportedOperationException();
    }

    static void log(int type, String tag, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
        switch (type) {
            case Log.INFO:
                logger.log(java.util.logging.Level.INFO, msg);

                break;
            default:
                logger.log(java.util.logging.Level.WARNING, msg);
                break;
        }
    }



}
