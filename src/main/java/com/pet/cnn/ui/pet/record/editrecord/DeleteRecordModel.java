/*
 * Plain data holder for a reply with a numeric code, message, untyped result, success flag and
 * timestamp; toString joins all five into one string.
 */
package com.pet.cnn.ui.pet.record.editrecord;

public class DeleteRecordModel {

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
