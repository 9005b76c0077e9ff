/*
 * Holds a server reply whose result is a single boolean, beside success, message, code and
 * timestamp; toString formats them all as text.
 */
package com.pet.cnn.ui.main.home.recommend;

public class JoinActivityModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * Defaults to false when never assigned, so false alone can't tell a negative reply from a
     * missing value.
     */
    public boolean result;
    public long timestamp;

    @Override
    public String toString() {
        return "JoinActivityModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
