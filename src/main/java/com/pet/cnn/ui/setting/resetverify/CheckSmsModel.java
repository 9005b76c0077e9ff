/*
 * Holds the server's reply to a code check. ResetVerifyPresenter forwards it to the view only when
 * code is 200, and toString is used for logging.
 */
package com.pet.cnn.ui.setting.resetverify;

public class CheckSmsModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;

    @Override
    public String toString() {
        return "LoginSmsModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                '}';
    }
}
