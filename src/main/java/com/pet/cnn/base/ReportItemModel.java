/*
 * Plain data holder for a report reply, read through its public fields. toString lists all five
 * fields for logging.
 */
package com.pet.cnn.base;

/**
 * Reply of a submitted report: result is true when the report was taken.
 */
public class ReportItemModel {

    public boolean success;
    public String message;
    public int code;
    public boolean result;
    public long timestamp;

    @Override
    public String toString() {
        return "ReportItemModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
