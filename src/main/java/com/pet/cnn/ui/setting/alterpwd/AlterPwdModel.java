/*
 * Server response to a password change. The activity reads only code and message; the other fields
 * appear only in toString.
 */
package com.pet.cnn.ui.setting.alterpwd;

public class AlterPwdModel {

    public boolean success;
    public String message;
    public int code;
    public Object result;
    public long timestamp;

    @Override
    public String toString() {
        return "AlterPwdModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
