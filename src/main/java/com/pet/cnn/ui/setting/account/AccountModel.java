/*
 * Holds the server's reply to the bind and unbind requests. The activity reads only code and
 * message, and toString feeds the presenter's log lines.
 */
package com.pet.cnn.ui.setting.account;

public class AccountModel {

    public boolean success;
    public String message;
    public int code;
    public Object result;
    public long timestamp;


    @Override
    public String toString() {
        return "AccountModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
