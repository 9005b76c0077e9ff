/*
 * Holds the add-record response: a status code (the fragment treats 200 as success), a message, an
 * untyped result, a success flag and a timestamp. Its toString labels the object "BaseData".
 */
package com.pet.cnn.ui.pet.record.addrecord;

public class AddRecordModel {
    public int code;
    public String message;
    public Object result;
    public boolean success;
    public long timestamp;

    @Override
    public String toString() {
        return "BaseData{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", success=" + success +
                ", timestamp=" + timestamp +
                '}';
    }
}
