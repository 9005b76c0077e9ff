/*
 * Callback for emitting a log line; DEFAULT ignores the tag and hands the message and type to
 * OkHttp's Platform logger.
 */
package com.pet.cnn.http.logging;

import okhttp3.internal.platform.Platform;

public interface Logger {
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int type, String tag, String message) {
            Platform.get().log(message, type, null);
        }
    };

    void log(int type, String tag, String message);
}
