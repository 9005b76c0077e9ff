package com.pet.cnn.base;

/**
 * The reply envelope that the server wraps around every result: code 200 means success.
 */
public class BaseData<T> {

    public boolean success;
    public String message;
    public int code;
    public T result;
    public long timestamp;

    @Override
    public String toString() {
        return "BaseData{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
