/*
 * Response of the feedback request: OpinionBackActivity treats code 200 as success and otherwise
 * shows message, and the presenter logs it through toString.
 */
package com.pet.cnn.ui.setting.opinionback;

public class OpinionBackModel {

    public boolean success;
    public String message;
    public int code;
    public boolean result;
    public long timestamp;

    @Override
    public String
    toString() {
        return "OpinionBackModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
