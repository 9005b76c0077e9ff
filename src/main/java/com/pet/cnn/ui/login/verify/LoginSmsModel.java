/*
 * Holds the send-code reply: success flag, message, numeric code and timestamp;
 * LoginPresenter.sendSms passes it straight to LoginView.sendSmS.
 */
package com.pet.cnn.ui.login.verify;

/**
 * Request  Sms_user_Model
 */

public class LoginSmsModel {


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
