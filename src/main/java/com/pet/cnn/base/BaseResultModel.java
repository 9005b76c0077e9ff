package com.pet.cnn.base;

/**
 * A reply whose result the caller does not read; success and message tell the outcome.
 */
public class BaseResultModel {

    public boolean success;
    public String message;
    public int code;
    public Object result;
    public long timestamp;

    @Override
    public String toString() {
        return "BaseResultModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
