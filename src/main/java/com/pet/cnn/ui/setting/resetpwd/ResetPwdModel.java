/*
 * Holds the server's reply to a password reset. ResetPwdActivity treats code 200 as success and
 * otherwise shows message, while toString feeds the presenter's log line.
 */
package com.pet.cnn.ui.setting.resetpwd;

public class ResetPwdModel {

    public boolean success;
    public String message;
    public int code;
    public Object result;
    public long timestamp;

    @Override
    public String toString() {
        return "ResetPwdModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
