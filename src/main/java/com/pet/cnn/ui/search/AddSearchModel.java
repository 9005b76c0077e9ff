/*
 * Server reply to SearchPresenter.addSearch: status code, message, success flag, timestamp and an
 * untyped result; SearchActivity receives it but does nothing with it.
 */
package com.pet.cnn.ui.search;

public class AddSearchModel {
    public int code;
    public String message;
    public Object result;
    public boolean success;
    public long timestamp;

    @Override
    public String toString() {
        return "AddSearchModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
